/*
 * Pairs an English and a Chinese example sentence; the id defaults to 0.
 */
package com.zaltabex.module_host.bean

data class MinutePhraseExample(
    val id: Int = 0,
    val textEn: String,
    val textCn: String
)
