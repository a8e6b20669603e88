package com.zaltabex.module_host.bean

/** 生词模型 */
data class BilingualVocab(
    val word: String
)
