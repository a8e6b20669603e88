/*
 * Binds VideoBean items to item_my_video rows, showing the title and a background from the bean's
 * resource id. getPid lets a click handler look up an item's pid by its position in the current
 * data.
 */
package com.zaltabex.module_host.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.bean.VideoBean;

import java.util.List;

public class MyVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public MyVideoAdapter(List<VideoBean> data) {
        super(R.layout.item_my_video, data);
    }

    public String getPid(int position) {
        return getData().get(position).getPid();
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        RoundImageView imageView = holder.getView(R.id.iv_bg);
        imageView.setBackgroundResource(item.getResId());
    }
}
