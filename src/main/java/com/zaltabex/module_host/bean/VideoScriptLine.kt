/*
 * One numbered script line: speaking character, English text, optional Chinese.
 */
package com.zaltabex.module_host.bean

data class VideoScriptLine(
    val id: Int,
    val character: String,
    val textEn: String,
    val textCn: String = ""
)
