/*
 * Requires an id, title, explanation and phrases, while the cover, video, payload and link fields
 * default to null, 0 or empty, and the source defaults to a fixed label.
 */
package com.zaltabex.module_host.bean

data class MinuteDetail(
    val id: Int,
    val title: String,
    val explanation: String,
    val phrases: List<MinutePhrase>,
    val coverUrl: String? = null,
    val coverRes: Int = 0,
    val videoUrl: String = "",
    val videoId: String = "",
    val source: String = "一分钟英语",
    val payloadJson: String = "",
    val materialLink: String = ""
)
