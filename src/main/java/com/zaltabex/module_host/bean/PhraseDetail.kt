/*
 * Bundles a phrase's English and Chinese text, explanation and examples with optional cover,
 * source and link fields.
 */
package com.zaltabex.module_host.bean

data class PhraseDetail(
    val id: Int,
    val english: String,
    val chinese: String,
    val explanation: String,
    val examples: List<PhraseExample>,
    val coverUrl: String? = null,
    val coverRes: Int = 0,
    val source: String = "今日短语",
    val payloadJson: String = "",
    val materialLink: String = ""
)
