/*
 * Wraps TranslateRepository.getTranslate in a cold flow that runs on Dispatchers.IO. It also
 * remembers the last text and language pair so that playTransText can read them aloud. Before the
 * first translate call, playTransText does nothing.
 */
package com.example.module_yd_translate.model

import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.zaltabex.module_host.repository.TranslateRepository
import com.zaltabex.module_host.utils.TTS
import com.zaltabex.module_host.utils.TransLanguage
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Translates a text through TranslateRepository and reads it aloud through TTS.
 */
class TextTranslateModel {
    /**
     * Set as soon as translate is called, before its flow is collected, so playTransText uses the
     * newest request even if that request has not run yet.
     */
    private var text = ""
    private var config: TranslateConfig? = null

    /**
     * Emits the translation once, or "" when it fails.
     */
    fun translate(text: String, config: TranslateConfig): Flow<String> {
        this.text = text
        this.config = config
        return flow {
            // runCatching turns any exception thrown by getTranslate into one empty emission, so
            // collectors get exactly one value.
            emit(runCatching { TranslateRepository.getTranslate(text, code(config.from), code(config.to)) }
                .getOrDefault(""))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reads the text of the last translate call aloud in its own language.
     */
    fun playTransText() {
        val from = config?.from ?: return
        // Speaks with the source language's own code, not the TransLanguage value that code maps
        // it to.
        TTS.speak(text, Locale.forLanguageTag(from.code))
    }

    /**
     * TranslateRepository takes its own language codes.
     */
    private fun code(lang: SupportLang) = when (lang.code) {
        "ja" -> TransLanguage.JAPANESE
        "zh-CHS" -> TransLanguage.CHINESE
        else -> lang.code
    }
}
