package com.zaltabex.module_host.repository

import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.MinutePhrase
import com.zaltabex.module_host.bean.PhraseExample
import com.zaltabex.module_host.bean.VideoScriptLine

class EnglishResourceRepository {

    // Nested data holders used for the English home screen and for the minute,
    // phrase and video payloads.
    data class EnglishHomeData(
        val daily: HomeEnArticleItem?,
        val bilingual: List<HomeEnArticleItem>,
        val phrase: List<HomeEnArticleItem>,
        val minute: List<HomeEnArticleItem>,
    ) {
        /**
         * True if any one section has data. False only when daily is null and all three lists are
         * empty.
         */
        fun hasContent(): Boolean = daily != null || bilingual.isNotEmpty() || phrase.isNotEmpty() || minute.isNotEmpty()
    }

    /**
     * Every field has a default, so Kotlin also generates a no-argument constructor and missing
     * fields come out empty rather than null.
     */
    private data class MinutePayload(
        val titleCn: String = "",
        val titleEn: String = "",
        val explanation: String = "",
        val phrases: List<MinutePhrase> = emptyList(),
        val source: String = "",
        val videoId: String = "",
        val videoUrl: String = "",
    )

    private data class PhrasePayload(
        val titleCn: String = "",
        val titleEn: String = "",
        val explanation: String = "",
        val examples: List<PhraseExample> = emptyList(),
        val source: String = "",
    )

    /**
     * Same defaults rule as the minute payload, with scripts in place of phrases.
     */
    private data class VideoPayload(
        val title: String = "",
        val explanation: String = "",
        val scripts: List<VideoScriptLine> = emptyList(),
        val source: String = "",
        val videoId: String = "",
        val videoUrl: String = "",
    )
}
