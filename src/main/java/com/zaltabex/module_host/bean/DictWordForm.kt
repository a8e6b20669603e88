/*
 * Pairs a label with the related word form it names.
 */
package com.zaltabex.module_host.bean

data class DictWordForm(
    val label: String,
    val word: String
)
