/*
 * Shows WsytBean rows with three words each and marks at most one row as selected.
 */
package com.zaltabex.module_host.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.libbasecoreui.db.WsytBean;
import com.zaltabex.module_host.R;

import java.util.List;

public class StudyAdapter extends BaseQuickAdapter<WsytBean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is selected until a position is set.
     */
    private int selectPosition = -1;

    public StudyAdapter(List<WsytBean> data) {
        super(R.layout.item_study, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;

        // Redraws every row so the previously selected one loses its state too.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, WsytBean item) {
        holder.setText(R.id.tv_word1, item.word1);
        holder.setText(R.id.tv_word2, item.word2);
        holder.setText(R.id.tv_word3, item.word3);

        LinearLayout rootLayout = holder.getView(R.id.ll_root);

        // Rows are recycled, so the selected flag is set one way or the other on every bind.
        if(selectPosition==getItemPosition(item)){
            rootLayout.setSelected(true);
        }else{
            rootLayout.setSelected(false);
        }

    }
}
