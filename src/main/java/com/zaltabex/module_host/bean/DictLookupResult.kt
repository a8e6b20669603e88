/*
 * One dictionary lookup's data: US/UK phonetics and audio, meanings, labelled word forms and tags;
 * only word lacks a default.
 */
package com.zaltabex.module_host.bean

data class DictLookupResult(
    val word: String,
    val translation: String = "",
    val phoneticUs: String = "",
    val phoneticUk: String = "",
    val audioUs: String = "",
    val audioUk: String = "",
    val meanings: List<String> = emptyList(),
    val forms: List<DictWordForm> = emptyList(),
    val tags: List<String> = emptyList()
)
