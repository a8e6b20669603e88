/*
 * Binds article entries to item_kepu_art rows, loading each cover URL through GlideLoadUtils and
 * adding a viewer count; callers read an entry's title and link by position.
 */
package com.zaltabex.module_host.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_pictureselect.utils.GlideLoadUtils;
import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.bean.KepuArtBean;

import java.util.List;
import java.util.Random;

public class KepuArtAdapter extends BaseQuickAdapter<KepuArtBean.DataDTO.DataListDTO, BaseViewHolder> {


    public KepuArtAdapter(List<KepuArtBean.DataDTO.DataListDTO> data) {
        super(R.layout.item_kepu_art, data);
    }

    /**
     * Both lookups index the adapter's current data, so the position must be within its size.
     */
    public String getTitle(int position) {
        return getData().get(position).title;
    }
    public String getUrl(int position) {
        return getData().get(position).article_link;
    }

    @Override
    protected void convert(BaseViewHolder holder, KepuArtBean.DataDTO.DataListDTO item) {
        holder.setText(R.id.tv_title, item.title);
        RoundImageView imageView = holder.getView(R.id.iv_bg);
        GlideLoadUtils.load(getContext(), item.cover, imageView);
        holder.setText(R.id.tv_num, getRandom() + "人观看过");
    }

    /**
     * Gives 1000 to 1999, drawn afresh for each bind, so the count on a row changes when it is
     * rebound.
     */
    public int getRandom() {
        Random r = new Random();
        return r.nextInt(1000) + 1000;
    }
}
