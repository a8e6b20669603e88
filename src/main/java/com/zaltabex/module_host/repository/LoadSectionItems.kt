package com.zaltabex.module_host.repository

import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.utils.MaterialUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * 对某个 section 的所有材料并行调用 `materialToItem`，
 * 拼成 HomeEnArticleItem 列表，顺序与材料顺序一致。
 */
private suspend fun EnglishResourceRepository.loadSectionItems(
    section: EnglishResourceRepository.EnSection,
    materials: List<MaterialUtils.Material>,
): List<HomeEnArticleItem> {
    // If any materialToItem throws, the other tasks are cancelled and the error propagates; no
    // partial list is returned.
    val items = coroutineScope {
        materials.map { material ->
            async { materialToItem(material, section) }
        }.awaitAll()
    }
    return items
}
