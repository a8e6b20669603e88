/*
 * Keeps the query text and the translation direction as mutable state flows. It exposes a
 * translation StateFlow that recomputes whenever either one changes. Each call to translateContent
 * builds a new StateFlow in viewModelScope, which stays active until 3000 ms after its last
 * subscriber leaves.
 */
package com.zaltabex.module_host.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaltabex.module_host.repository.TranslateRepository
import com.zaltabex.module_host.utils.TransLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class TranslateModel: ViewModel() {

    private val transKind = MutableStateFlow(TransLanguage.CToJ)
    val query = MutableStateFlow("")

    // Emits a translation only for a non-empty query
    fun translateContent(): StateFlow<String> = combineTransform(query, transKind){ q, t ->
        if (q.isNotEmpty()) {
            // Runs on Dispatchers.IO through flowOn, and t.first and t.second are passed as the
            // pair from the direction. An empty query emits nothing, so the previous result stays.
            emit(TranslateRepository.getTranslate(q,t.first,t.second))
        }
    }.flowOn(Dispatchers.IO)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), "")

    /**
     * Returns the mutable flow itself, so callers can change the direction and trigger a new
     * translation.
     */
    fun getTransKind() = transKind

}
