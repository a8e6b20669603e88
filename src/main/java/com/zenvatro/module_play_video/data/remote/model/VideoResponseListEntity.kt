package com.zenvatro.module_play_video.data.remote.model

data class VideoResponseListEntity(
    val search_lists: List<VideoInfoEntity>? = null
)
