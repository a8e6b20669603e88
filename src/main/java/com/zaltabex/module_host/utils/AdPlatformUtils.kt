/*
 * Turns the callback-based video list request for a directory into a suspend function that returns
 * the list.
 */
package com.zaltabex.module_host.utils

import com.zaltabex.module_host.repository.BsyVideoCallback
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.data.remote.videoapi.VideoPlayList
import kotlinx.coroutines.suspendCancellableCoroutine

object AdPlatformUtils {

    /**
     * Suspends until BsyVideoCallback resumes it; failures arrive as an empty list.
     */
    suspend fun getVideoListByDirId(dirId: String): List<VideoInfoEntity> = suspendCancellableCoroutine { cont ->
        VideoPlayList.getBsyVideoList(dirId, 200, BsyVideoCallback(cont))
    }
}
