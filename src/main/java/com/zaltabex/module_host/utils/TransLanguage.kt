/*
 * Holds language code constants and preset pairs, where first is the source language code and
 * second the target code.
 */
package com.zaltabex.module_host.utils

object TransLanguage {

    /**
     * key:原语言，value:目标语言
     *
     * 简体中文 zh，日语 jp
     */
    val CToJ = TransLanguage.CHINESE to TransLanguage.JAPANESE
    val JToC = TransLanguage.JAPANESE to TransLanguage.CHINESE

    const val CHINESE = "zh"
    const val JAPANESE = "jp"
    const val AUTO = "auto"
}
