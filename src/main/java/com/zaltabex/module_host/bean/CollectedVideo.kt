/*
 * Stores a favourited video built from either a minute detail or an English video detail. Both
 * factories copy the same fields, differ only in the tag they set, and stamp collectedAt with the
 * current time. resolvedTagType gives a usable tag even for records whose tagType is 0.
 */
package com.zaltabex.module_host.bean

data class CollectedVideo(
    val id: Int,
    val titleCn: String?,
    val source: String?,
    val coverUrl: String? = null,
    val coverRes: Int = 0,
    val explanation: String? = "",
    val videoUrl: String? = "",
    val videoId: String? = "",
    val tagType: Int = HomeEnArticleItem.TAG_VIDEO,
    val payload: String? = "",
    val materialLink: String? = "",
    val collectedAt: Long = 0
) {
    // Without a stored tag, infer it from the source name.
    fun resolvedTagType(): Int {
        // Any nonzero tag, including the TAG_VIDEO default, is returned unchanged; only an
        // explicit 0 reaches the source check.
        if (tagType != 0) return tagType
        // A null source counts as empty, so it yields TAG_VIDEO.
        return if ((source ?: "").contains("一分钟")) HomeEnArticleItem.TAG_MINUTE else HomeEnArticleItem.TAG_VIDEO
    }

    companion object {
        /**
         * A blank videoId falls back to the id as text, so id 42 stores "42".
         */
        fun from(detail: MinuteDetail): CollectedVideo = CollectedVideo(
            id = detail.id,
            titleCn = detail.title,
            source = detail.source,
            coverUrl = detail.coverUrl,
            coverRes = detail.coverRes,
            explanation = detail.explanation,
            videoUrl = detail.videoUrl,
            videoId = detail.videoId.ifBlank { detail.id.toString() },
            tagType = HomeEnArticleItem.TAG_MINUTE,
            payload = detail.payloadJson,
            materialLink = detail.materialLink,
            collectedAt = System.currentTimeMillis()
        )

        /**
         * Same mapping as the minute overload, but tagged TAG_VIDEO.
         */
        fun from(detail: EnglishVideoDetail): CollectedVideo = CollectedVideo(
            id = detail.id,
            titleCn = detail.title,
            source = detail.source,
            coverUrl = detail.coverUrl,
            coverRes = detail.coverRes,
            explanation = detail.explanation,
            videoUrl = detail.videoUrl,
            videoId = detail.videoId.ifBlank { detail.id.toString() },
            tagType = HomeEnArticleItem.TAG_VIDEO,
            payload = detail.payloadJson,
            materialLink = detail.materialLink,
            collectedAt = System.currentTimeMillis()
        )
    }
}
