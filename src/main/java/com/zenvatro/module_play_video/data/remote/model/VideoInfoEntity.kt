package com.zenvatro.module_play_video.data.remote.model

/**
 * A video of a list: vid is what the real play path is asked for.
 */
data class VideoInfoEntity(
    val id: Int = 0,
    val vid: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val img: String? = null,
    val url: String? = null,
    val create_time: String? = null,
    val status: Int = 0
)
