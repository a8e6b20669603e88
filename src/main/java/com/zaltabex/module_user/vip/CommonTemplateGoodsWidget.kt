package com.zaltabex.module_user.vip

import android.widget.ImageView
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity

internal val GoodsSelectedColor = Color(0xFFFF9800)
internal val GoodsNormalColor = Color(0xFFDDDDDD)
internal val GoodsPriceColor = Color(0xFFE53935)

/** The template's picture of the goods' kind: permanent membership (vip_type above 100) or monthly. */
internal fun kindImage(goods: GoodsEntity, permanentImg: String, monthlyImg: String) =
    if (goods.vip_type > 100) permanentImg else monthlyImg

/** A template image (a URL) loaded with Glide. */
@Composable
internal fun TemplateImage(url: String, modifier: Modifier) {
    AndroidView({ ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } }, modifier) {
        Glide.with(it).load(url).into(it)
    }
}

/**
 * A goods row: the image of its kind, name and price, the limit icon when the goods has a badge;
 * a selected row has an orange border. A click hands the goods to onPriceClick.
 */
@Composable
fun CommonTemplateGoodsWidget(
    selected: Boolean,
    goods: GoodsEntity,
    permanentImg: String,
    monthlyImg: String,
    limitIcon: String,
    onPriceClick: (GoodsEntity) -> Unit
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
            .border(2.dp, if (selected) GoodsSelectedColor else GoodsNormalColor, RoundedCornerShape(8.dp))
            .clickable { onPriceClick(goods) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TemplateImage(kindImage(goods, permanentImg, monthlyImg), Modifier.size(48.dp))
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            BasicText(goods.goods_name.orEmpty(), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
            BasicText("¥" + goods.goods_price.orEmpty(), style = TextStyle(color = GoodsPriceColor, fontSize = 18.sp))
        }
        if (!goods.goods_badge.isNullOrEmpty()) {
            TemplateImage(limitIcon, Modifier.size(24.dp))
        }
    }
}
