package com.zaltabex.module_host.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun loadHomeData(forceRefresh: Boolean): EnglishResourceRepository.EnglishHomeData = coroutineScope {
    // Sections load concurrently; a failure in one cancels the others and propagates.
    val bilingualDeferred = async {
        EnglishResourceRepository.loadSectionItems(EnglishResourceRepository.EnSection.BILINGUAL, forceRefresh)
    }
    val phraseDeferred = async {
        EnglishResourceRepository.loadSectionItems(EnglishResourceRepository.EnSection.PHRASE, forceRefresh)
    }
    val minuteDeferred = async {
        EnglishResourceRepository.loadSectionItems(EnglishResourceRepository.EnSection.MINUTE, forceRefresh)
    }
    val bilingual = bilingualDeferred.await()
    val phrase = phraseDeferred.await()
    val minute = minuteDeferred.await()
    // A null daily excludes nothing; if filtering leaves nothing, the first three bilingual items,
    // daily included, are used.
    val daily = EnglishResourceRepository.pickDailyItem(bilingual)
    // Leave the daily item out of the other bilingual items
    val others = bilingual.filter { daily?.article?.let { article -> it.article.id == article.id } != true }.take(3)
        .ifEmpty { bilingual.take(3) }
    val result = EnglishResourceRepository.EnglishHomeData(
        dailyBilingual = daily,
        bilingualItems = others,
        phraseItems = phrase.take(3),
        minuteItems = minute.take(3)
    )
    // With no content, cached home data is returned when present.
    if (result.hasContent()) result else EnglishResourceRepository.peekHomeCache() ?: result
}
