package com.example.lib_ydutil.bean

/**
 * The language pair of a translation.
 */
data class TranslateConfig(val from: SupportLang, val to: SupportLang)
