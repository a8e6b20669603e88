package com.zaltabex.module_host.repository

import com.zaltabex.module_host.utils.MaterialUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * 按分类 id 把某个 section 的原始材料列表一次性拉出来。
 *
 * Flow 没有发射任何数据时返回空列表。
 */
private suspend fun EnglishResourceRepository.loadMaterialsBySection(
    categoryId: String,
): List<MaterialUtils.Material> = coroutineScope {
    // Only the first emission is read, then collection stops; later list updates are ignored.
    MaterialUtils.getMaterialListByCategoryId(categoryId)
        .firstOrNull()
        ?: emptyList()
}
