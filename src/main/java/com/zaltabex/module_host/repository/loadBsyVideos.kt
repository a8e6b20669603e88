package com.zaltabex.module_host.repository

import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.data.remote.videoapi.VideoPlayList
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until BsyVideoCallback resumes it; failures arrive as an empty list.
 */
suspend fun loadBsyVideos(dirId: String): List<VideoInfoEntity> = suspendCancellableCoroutine { cont ->
    VideoPlayList.getBsyVideoList(dirId, 200, BsyVideoCallback(cont))
}
