package com.zaltabex.module_host.bean

/** 详情页完整数据模型 */
data class BilingualDetail(
    val id: Int,
    val titleEn: String,
    val titleCn: String,
    val paragraphs: List<BilingualParagraph>,
    val vocabulary: List<BilingualVocab> = emptyList(),
    val exercises: List<BilingualExercise> = emptyList(),
    val coverUrl: String? = null,
    val coverRes: Int = 0,
    val audioUrl: String = "",
    val source: String = "双语精读",
    val payloadJson: String = "",
    val materialLink: String = ""
)
