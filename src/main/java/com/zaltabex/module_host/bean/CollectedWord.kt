/*
 * A saved word built from a lookup result, timestamped when built.
 */
package com.zaltabex.module_host.bean

data class CollectedWord(
    val word: String,
    val phoneticUs: String = "",
    val audioUs: String = "",
    val meanings: List<String> = emptyList(),
    val collectedAt: Long = 0L
) {
    companion object {
        /**
         * Blank US audio falls back to UK; empty meanings become the translation alone, or nothing
         * if blank.
         */
        fun from(result: DictLookupResult): CollectedWord = CollectedWord(
            word = result.word.trim(),
            phoneticUs = result.phoneticUs,
            audioUs = result.audioUs.ifBlank { result.audioUk },
            meanings = result.meanings.ifEmpty { listOfNotNull(result.translation.ifBlank { null }) },
            collectedAt = System.currentTimeMillis()
        )
    }
}
