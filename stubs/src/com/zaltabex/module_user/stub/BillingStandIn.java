package com.zaltabex.module_user.stub;

import com.blankj.utilcode.util.GsonUtils;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;

import java.util.List;

/**
 * Stand-in for the billing service (VIP goods, WeChat and Alipay payment), which is not part of
 * this build: it lists the VIP goods, and every payment answers unpaid, so no one is VIP.
 */
public final class BillingStandIn {

    private static final String GOODS = "["
            + "{\"id\":1,\"goods_name\":\"月度会员\",\"goods_price\":\"18\",\"original_price\":\"30\",\"vip_type\":30},"
            + "{\"id\":2,\"goods_name\":\"季度会员\",\"goods_price\":\"45\",\"original_price\":\"90\",\"vip_type\":90},"
            + "{\"id\":3,\"goods_name\":\"永久会员\",\"goods_price\":\"98\",\"original_price\":\"198\",\"vip_type\":999,\"goods_badge\":\"限时特惠\"}]";

    public static List<GoodsEntity> getGoodsList() {
        return GsonUtils.fromJson(GOODS, GsonUtils.getListType(GoodsEntity.class));
    }

    /** Whether the payment went through: never. */
    public static boolean pay(GoodsEntity goods, String payWay) {
        return false;
    }

    public static boolean isPaid() {
        return false;
    }
}
