package com.zaltabex.module_host.bean

/** 练习题模型 */
data class BilingualExercise(
    val id: Int,
    val question: String,
    val optionA: String,
    val optionB: String,
    val optionC: String,
    val optionD: String,
    val answer: String
)
