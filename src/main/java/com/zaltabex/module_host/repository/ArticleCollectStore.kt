/*
 * Keeps the collected articles as a single JSON list under one MMKV key. Every call reads and
 * parses that whole list, and add, remove and toggle each rewrite it in full through persist.
 * Results of list come back sorted newest first by collectedAt.
 */
package com.zaltabex.module_host.repository

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.bean.CollectedArticle

/**
 * 文章收藏（本地持久化，按收藏时间倒序）。
 */
object ArticleCollectStore {

    private const val KEY_COLLECT_ARTICLES = "collect_article_list"

    fun list(): List<CollectedArticle> {
        // A missing, blank or unparseable value is read as an empty list, so stored data that
        // fails to parse counts as no collections.
        val raw = MmkvUtils.get(KEY_COLLECT_ARTICLES, "")
        if (!raw.isNullOrBlank()) {
            return runCatching {
                GsonUtils.fromJson<List<CollectedArticle>>(
                    raw,
                    GsonUtils.getListType(CollectedArticle::class.java)
                )?.sortedByDescending { it.collectedAt } ?: emptyList()
            }.getOrDefault(emptyList())
        }
        return emptyList()
    }

    fun contains(articleId: Int): Boolean = list().any { it.id == articleId }

    fun add(item: CollectedArticle) {
        // Any entry with the same id is dropped first, so adding an article again moves it to the
        // front instead of duplicating it.
        val current = list().filterNot { it.id == item.id }.toMutableList()
        current.add(0, item)
        persist(current)
    }

    fun remove(articleId: Int) {
        persist(list().filterNot { it.id == articleId })
    }

    fun toggle(item: CollectedArticle): Boolean {
        return if (contains(item.id)) {
            remove(item.id)
            false
        } else {
            add(item)
            true
        }
    }

    private fun persist(items: List<CollectedArticle>) {
        MmkvUtils.save(KEY_COLLECT_ARTICLES, GsonUtils.toJson(items))
    }
}
