package com.zaltabex.module_host.repository

import com.zaltabex.module_host.utils.MaterialUtils
import kotlinx.coroutines.flow.firstOrNull

/**
 * Uses only the first emitted list; an empty flow yields emptyList.
 */
suspend fun rootCategoryList(): List<MaterialUtils.Category> =
    MaterialUtils.getRootCategoryList().firstOrNull() ?: emptyList()
