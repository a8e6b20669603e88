/*
 * Binds ListenerBean items to item_listener rows with a title, a cover picked from six bundled
 * images, a random watch count and a duration.
 */
package com.zaltabex.module_host.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.libbasecoreui.db.ListenerBean;
import com.zaltabex.libbasecoreui.utils.TimeUtils;
import com.zaltabex.module_host.R;

import java.util.List;
import java.util.Random;

public class ListenerAdapter extends BaseQuickAdapter<ListenerBean, BaseViewHolder> {

    /**
     * Covers are chosen by row position modulo the array length, so they repeat every six rows.
     */
    private int[] covers = new int[]{R.mipmap.listener_cover_1, R.mipmap.listener_cover_2, R.mipmap.listener_cover_3,
    R.mipmap.listener_cover_4,R.mipmap.listener_cover_5,R.mipmap.listener_cover_6};

    public ListenerAdapter(List<ListenerBean> data) {
        super(R.layout.item_listener, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListenerBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView coverImg = holder.getView(R.id.iv_cover);

        // Position 7 gives 7 % 6 = 1, the second cover.
        coverImg.setBackgroundResource(covers[getItemPosition(item)%covers.length]);
        holder.setText(R.id.tv_watch, getWatch() + "");
        // Every row shows the same duration, formatted from one fixed millisecond value rather
        // than from the item.
        holder.setText(R.id.tv_duration, TimeUtils.msecToTime(59237375L));

    }

    /**
     * Returns 2000 to 3999, drawn again on each bind.
     */
    private int getWatch() {
        Random r = new Random();
        return 2000 + r.nextInt(2000);
    }
}
