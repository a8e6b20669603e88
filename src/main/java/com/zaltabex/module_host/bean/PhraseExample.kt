/*
 * Pairs one example sentence in English with its Chinese counterpart.
 */
package com.zaltabex.module_host.bean

data class PhraseExample(val english: String, val chinese: String)
