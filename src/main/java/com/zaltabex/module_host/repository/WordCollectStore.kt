/*
 * Keeps favourite words as one JSON array under a single MMKV key, matching words by trimmed
 * lowercase text; toggle checks membership and then removes or adds, and every change reloads and
 * rewrites the whole list.
 */
package com.zaltabex.module_host.repository

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.bean.CollectedWord
import com.zaltabex.module_host.bean.DictLookupResult

/**
 * 收藏单词本，保存在本地 MMKV 中。
 *
 * 重复收藏同一个单词（忽略首尾空白和大小写）会自动去重。
 */
object WordCollectStore {
    private const val KEY_COLLECT_WORDS = "collect_word_list"

    /**
     * 当前收藏列表，默认按收藏时间倒序。
     */
    fun list(): List<CollectedWord> {
        val raw = MmkvUtils.get(KEY_COLLECT_WORDS, "")
        if (raw.isNullOrBlank()) return emptyList()
        // Corrupt stored data decodes to an empty list rather than throwing.
        return runCatching {
            GsonUtils.fromJson<List<CollectedWord>>(raw, GsonUtils.getListType(CollectedWord::class.java))
        }.getOrNull().orEmpty()
            .sortedByDescending { it.collectedAt }
    }

    fun contains(word: String): Boolean {
        val key = normalize(word)
        if (key.isBlank()) return false
        return list().any { normalize(it.word) == key }
    }

    fun add(item: CollectedWord) {
        val key = normalize(item.word)
        // A blank or whitespace-only word is ignored, so it is never stored.
        if (key.isBlank()) return
        val next = list()
            .filterNot { normalize(it.word) == key }
            .toMutableList()
        // Stamps the current time and trims the word, so adding " Apple " when "apple" is saved
        // leaves one entry, "Apple", at the top.
        next.add(0, item.copy(word = item.word.trim(), collectedAt = System.currentTimeMillis()))
        persist(next)
    }

    fun remove(word: String) {
        val key = normalize(word)
        persist(list().filterNot { normalize(it.word) == key })
    }

    /**
     * @return 操作后是否处于"已收藏"状态
     */
    fun toggle(result: DictLookupResult): Boolean {
        val word = result.word
        return if (contains(word)) {
            remove(word)
            false
        } else {
            add(CollectedWord.from(result))
            true
        }
    }

    private fun persist(items: List<CollectedWord>) {
        MmkvUtils.save(KEY_COLLECT_WORDS, GsonUtils.toJson(items))
    }

    /**
     * Only trimming and lowercasing are applied, so "Apple " and "apple" match but differing inner
     * spaces do not.
     */
    private fun normalize(word: String): String = word.trim().lowercase()
}
