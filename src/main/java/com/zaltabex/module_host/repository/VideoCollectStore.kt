/*
 * Keeps favourite videos as one JSON array under a single MMKV key; each call reloads and decodes
 * the whole list, and each change rewrites it whole, so no state is held in memory between calls.
 */
package com.zaltabex.module_host.repository

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.bean.CollectedVideo

/**
 * 影视收藏仓库，保存完整的 [CollectedVideo]。
 */
object VideoCollectStore {
    private const val KEY_COLLECT_VIDEOS = "collect_video_list"

    fun list(): List<CollectedVideo> {
        val raw = MmkvUtils.get(KEY_COLLECT_VIDEOS, "")
        if (raw.isNullOrBlank()) return emptyList()
        // Unparseable stored data is treated as an empty list instead of throwing, and the next
        // write overwrites it.
        return runCatching {
            GsonUtils.fromJson<List<CollectedVideo>>(raw, GsonUtils.getListType(CollectedVideo::class.java))
        }.getOrNull().orEmpty()
            .sortedByDescending { it.collectedAt }
    }

    fun contains(videoId: Int): Boolean = list().any { it.id == videoId }

    fun add(item: CollectedVideo) {
        val next = list().filterNot { it.id == item.id }.toMutableList()
        // The new entry goes first but keeps its own collectedAt, so its position in list()
        // depends on that value.
        next.add(0, item)
        persist(next)
    }

    fun remove(videoId: Int) {
        persist(list().filterNot { it.id == videoId })
    }

    /**
     * @return 操作后是否处于"已收藏"状态
     */
    fun toggle(item: CollectedVideo): Boolean {
        return if (contains(item.id)) {
            remove(item.id)
            false
        } else {
            add(item)
            true
        }
    }

    private fun persist(items: List<CollectedVideo>) {
        MmkvUtils.save(KEY_COLLECT_VIDEOS, GsonUtils.toJson(items))
    }
}
