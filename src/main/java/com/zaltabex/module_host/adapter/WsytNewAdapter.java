/*
 * Binds WsytBean items to item_wsyt_new rows, putting the three words from their getters into
 * three text views.
 */
package com.zaltabex.module_host.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.libbasecoreui.db.WsytBean;
import com.zaltabex.module_host.R;

import java.util.List;

public class WsytNewAdapter extends BaseQuickAdapter<WsytBean, BaseViewHolder> {

    public WsytNewAdapter(List<WsytBean> data) {
        super(R.layout.item_wsyt_new, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WsytBean item) {
        holder.setText(R.id.tv_word1, item.getWord1());
        holder.setText(R.id.tv_word2, item.getWord2());
        holder.setText(R.id.tv_word3, item.getWord3());
    }
}
