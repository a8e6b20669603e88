/*
 * Binds article items from ArticleUtils to item_zx rows: the title, the cover URL loaded by Glide
 * into a rounded image, and a random browse count.
 */
package com.zaltabex.module_host.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_host.R;
import com.shangyi.lib_article.net.ArticleUtils;

import java.util.List;
import java.util.Random;

public class ZxAdapter extends BaseQuickAdapter<ArticleUtils.Article, BaseViewHolder> {


    public ZxAdapter(List<ArticleUtils.Article> data) {
        super(R.layout.item_zx, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleUtils.Article item) {
        holder.setText(R.id.tv_title, item.getTitle());

        RoundImageView imageView = holder.getView(R.id.iv_cover);

        Glide.with(getContext()).load(item.getCover()).into(imageView);

        holder.setText(R.id.tv_watch, getWatch() + "人浏览过");

    }

    /**
     * Returns 2000 to 3999, picked afresh on each bind, so the count shown changes whenever a row
     * is rebound.
     */
    private int getWatch() {
        Random random = new Random();
        return 2000 + random.nextInt(2000);
    }
}
