/*
 * Renders the goods row at a given list index, handing CommonTemplateGoodsWidget a selected flag,
 * the goods, three template images and the price-click callback.
 */
package com.zaltabex.module_user.vip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.module_user.network.model.template.NetworkTemplate

/**
 * 商品item
 */
class CommonTemplateGoodsItem(
    private val items: List<GoodsEntity>,
    private val currentGoods: GoodsEntity?,
    private val uiData: NetworkTemplate,
    private val onPriceClick: (GoodsEntity) -> Unit
) {

    @Composable
    fun LazyItemScope.call(index: Int) {
        // The index must lie within items, or this throws.
        val goods = items[index]
        // Selected only when currentGoods is non-null and its id equals this row's id, so a null
        // currentGoods leaves every row unselected.
        CommonTemplateGoodsWidget(
            currentGoods != null && goods.id == currentGoods.id,
            goods,
            uiData.images.user_img_permanentmember,
            uiData.images.user_img_monthlymembership,
            uiData.images.user_icon_limit,
            onPriceClick
        )
    }
}
