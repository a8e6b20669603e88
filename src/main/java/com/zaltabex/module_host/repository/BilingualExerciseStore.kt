/*
 * Stores one Record of exercise answers per article, as JSON under its own MMKV key made of the
 * prefix plus the article id.
 */
package com.zaltabex.module_host.repository

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/**
 * 双语文章练习答案持久化（按文章ID存储）。
 */
object BilingualExerciseStore {

    private const val KEY_PREFIX = "bilingual_exercise_"

    data class Record(
        val completed: Boolean = false,
        val answers: Map<Int, String> = emptyMap()
    )

    fun get(articleId: Int): Record {
        /**
         * A missing, blank or unparseable value gives the default Record: not completed, no
         * answers.
         */
        val raw = MmkvUtils.get("$KEY_PREFIX$articleId", "")
        if (!raw.isNullOrBlank()) {
            return runCatching {
                GsonUtils.fromJson(raw, Record::class.java) ?: Record()
            }.getOrDefault(Record())
        }
        return Record()
    }

    fun isCompleted(articleId: Int): Boolean = get(articleId).completed

    fun save(articleId: Int, record: Record) {
        MmkvUtils.save("$KEY_PREFIX$articleId", GsonUtils.toJson(record))
    }

    fun markCompleted(articleId: Int, answers: Map<Int, String>) {
        // Overwrites the whole stored record, so answers missing from this map are lost.
        save(articleId, Record(completed = true, answers = answers))
    }
}
