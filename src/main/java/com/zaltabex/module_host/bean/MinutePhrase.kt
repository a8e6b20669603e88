/*
 * Holds a phrase, its translation and its example sentences, as listed in MinuteDetail.phrases.
 */
package com.zaltabex.module_host.bean

data class MinutePhrase(
    val phrase: String,
    val translation: String,
    val examples: List<MinutePhraseExample>
)
