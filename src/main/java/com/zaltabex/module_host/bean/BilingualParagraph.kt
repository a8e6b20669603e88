package com.zaltabex.module_host.bean

/** 段落数据模型 */
data class BilingualParagraph(
    val id: Int,
    val textEn: String,          // 英文原文
    val textCn: String           // 中文翻译
)
