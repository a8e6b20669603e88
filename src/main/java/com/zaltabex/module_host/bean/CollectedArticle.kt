/*
 * Turns phrase or bilingual detail records into one stored-favourite shape. Each factory copies
 * the display fields, sets tagType to the matching HomeEnArticleItem tag, and stamps collectedAt
 * with the current time. A link or payload passed by the caller wins unless it is blank; otherwise
 * the detail's materialLink or payloadJson is used.
 */
package com.zaltabex.module_host.bean

/**
 * Defaults apply when a record is built without a factory: coverRes 0, empty explanation and
 * examples, and the phrase tag.
 */
data class CollectedArticle(
    val id: Int,
    val titleCn: String?,
    val titleEn: String?,
    val source: String?,
    val coverUrl: String? = null,
    val coverRes: Int = 0,
    val explanation: String? = "",
    val examples: List<PhraseExample>? = emptyList(),
    val tagType: Int = HomeEnArticleItem.TAG_PHRASE,
    val articleLink: String? = "",
    val payload: String? = "",
    val collectedAt: Long = 0
) {
    companion object {
        /**
         * Only this overload copies explanation and examples. With ifBlank, an articleLink of " "
         * yields detail.materialLink.
         */
        fun from(
            detail: PhraseDetail,
            articleLink: String = "",
            payload: String = ""
        ): CollectedArticle = CollectedArticle(
            id = detail.id,
            titleCn = detail.chinese,
            titleEn = detail.english,
            source = detail.source,
            coverUrl = detail.coverUrl,
            coverRes = detail.coverRes,
            explanation = detail.explanation,
            examples = detail.examples,
            tagType = HomeEnArticleItem.TAG_PHRASE,
            articleLink = articleLink.ifBlank { detail.materialLink },
            payload = payload.ifBlank { detail.payloadJson },
            collectedAt = System.currentTimeMillis()
        )

        /**
         * Explanation and examples keep their defaults, and a blank detail.source is replaced by a
         * fixed label.
         */
        fun from(
            detail: BilingualDetail,
            articleLink: String = "",
            payload: String = ""
        ): CollectedArticle = CollectedArticle(
            id = detail.id,
            titleCn = detail.titleCn,
            titleEn = detail.titleEn,
            source = detail.source.ifBlank { "双语精读" },
            coverUrl = detail.coverUrl,
            coverRes = detail.coverRes,
            tagType = HomeEnArticleItem.TAG_BILINGUAL,
            articleLink = articleLink.ifBlank { detail.materialLink },
            payload = payload.ifBlank { detail.payloadJson },
            collectedAt = System.currentTimeMillis()
        )
    }
}
