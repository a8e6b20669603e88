package com.zaltabex.module_user.vip

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity

/**
 * A goods card drawn on the template's image of its kind, name and price over it, the limit icon
 * in the corner when the goods has a badge; a selected card has a thick orange border. A click
 * hands the goods to onPriceClick.
 */
@Composable
fun CustomTemplateGoodsWidget(
    selected: Boolean,
    goods: GoodsEntity,
    permanentImg: String,
    monthlyImg: String,
    limitIcon: String,
    onPriceClick: (GoodsEntity) -> Unit
) {
    Box(
        Modifier.fillMaxWidth().height(96.dp).padding(horizontal = 16.dp, vertical = 6.dp)
            .border(if (selected) 3.dp else 1.dp, if (selected) GoodsSelectedColor else GoodsNormalColor, RoundedCornerShape(8.dp))
            .clickable { onPriceClick(goods) }
    ) {
        TemplateImage(kindImage(goods, permanentImg, monthlyImg), Modifier.matchParentSize())
        Column(Modifier.align(Alignment.CenterStart).padding(16.dp)) {
            BasicText(goods.goods_name.orEmpty(), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
            BasicText("¥" + goods.goods_price.orEmpty(), style = TextStyle(color = GoodsPriceColor, fontSize = 18.sp))
        }
        if (!goods.goods_badge.isNullOrEmpty()) {
            TemplateImage(limitIcon, Modifier.align(Alignment.TopEnd).size(24.dp))
        }
    }
}
