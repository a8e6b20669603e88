package com.example.lib_ydutil.bean

/**
 * A language the translator offers: English name, Chinese name and its code (e.g. "ja", "zh-CHS").
 */
data class SupportLang(val name: String, val nameZh: String, val code: String)
