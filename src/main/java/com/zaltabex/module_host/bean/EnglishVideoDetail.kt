/*
 * Data for one video lesson: title, explanation, script lines, cover by URL or resource id, and
 * video link fields.
 */
package com.zaltabex.module_host.bean

data class EnglishVideoDetail(
    val id: Int,
    val title: String,
    val explanation: String,
    val scripts: List<VideoScriptLine>,
    val coverUrl: String? = null,
    val coverRes: Int = 0,
    val videoUrl: String = "",
    val videoId: String = "",
    val source: String = "双语视频",
    val payloadJson: String = "",
    val materialLink: String = ""
)
