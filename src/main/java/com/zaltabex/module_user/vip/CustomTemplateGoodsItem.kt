/*
 * Draws one lazy-list row by index through CustomTemplateGoodsWidget, passing whether it is the
 * current goods, the goods itself, three images from uiData and the price-click callback.
 */
package com.zaltabex.module_user.vip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.module_user.network.model.template.NetworkTemplate

class CustomTemplateGoodsItem(
    private val items: List<GoodsEntity>,
    private val currentGoods: GoodsEntity?,
    private val uiData: NetworkTemplate,
    private val onPriceClick: (GoodsEntity) -> Unit
) {

    @Composable
    fun LazyItemScope.call(index: Int) {
        // Throws if the index falls outside items.
        val goods = items[index]
        // With no currentGoods no row is marked; otherwise only rows sharing its id are.
        CustomTemplateGoodsWidget(
            currentGoods != null && goods.id == currentGoods.id,
            goods,
            uiData.images.user_img_permanentmember,
            uiData.images.user_img_monthlymembership,
            uiData.images.user_icon_limit,
            onPriceClick
        )
    }
}
