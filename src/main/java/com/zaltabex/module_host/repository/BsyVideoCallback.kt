/*
 * Turns a callback-based video list request into a coroutine result, where success gives the
 * search list and failure gives an empty list.
 */
package com.zaltabex.module_host.repository

import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.data.remote.model.VideoResponseListEntity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BsyVideoCallback(private val cont: CancellableContinuation<List<VideoInfoEntity>>) :
    BaseCallBackListener<VideoResponseListEntity>() {
    override fun onSuccess(data: VideoResponseListEntity) {
        // isActive guards against resuming twice, which would throw; a null search_lists becomes
        // an empty list.
        if (cont.isActive) cont.resume(data.search_lists ?: emptyList())
    }
    override fun onFailed(error: String) {
        // The error text is dropped, so callers cannot tell a failure from an empty result.
        if (cont.isActive) cont.resume(emptyList())
    }
    override fun onHandlerStart() {}
}
