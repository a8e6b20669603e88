/*
 * Holds one goods entry read from JSON. The field names are the JSON keys, and there are no
 * setters or constructor, so values come only from deserialisation. The prices are strings, kept
 * exactly as delivered.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

/**
 * One VIP goods entry as the goods list delivers it (filled from JSON by field name).
 */
public class GoodsEntity {
    private int id;
    private String goods_name;
    private String goods_price;
    private String original_price;
    private int vip_type;
    private String goods_badge;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getVip_type() {
        return vip_type;
    }

    public String getGoods_badge() {
        return goods_badge;
    }
}
