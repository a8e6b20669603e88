/*
 * Binds HomeSpjxBean items to item_sy_spjx rows: title, description, a background image from the
 * bean's resource id and a viewer count.
 */
package com.zaltabex.module_host.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.bean.HomeSpjxBean;

import java.util.List;
import java.util.Random;

public class HomeSpjxAdapter extends BaseQuickAdapter<HomeSpjxBean, BaseViewHolder> {


    public HomeSpjxAdapter(List<HomeSpjxBean> data) {
        super(R.layout.item_sy_spjx, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeSpjxBean item) {
        holder.setText(R.id.tv_title, item.getTitle());

        holder.setText(R.id.tv_desc, item.getDesc());

        holder.setText(R.id.tv_watch, getWatch()+"人观看过");

        ImageView imageView = holder.getView(R.id.iv_cover);
        imageView.setBackgroundResource(item.getResId());

    }

    /**
     * Returns a new random count from 2000 to 3999 on every call, so a row shows a different count
     * each time it is rebound, such as after scrolling back.
     */
    private int getWatch() {
        Random random = new Random();
        return 2000 + random.nextInt(2000);
    }
}
