/*
 * Binds a list of goods entries to equally wide, fixed-height price cards in a RecyclerView and
 * tracks one selected card. Each bind fills in the name, the current price, a struck-through
 * original price and an optional badge. It then paints the selected or normal background by
 * comparing the row with currentPosition. A tap stores the new position through
 * setCurrentPosition, which redraws every row, and then passes the row and its entity to the
 * listener set with setOnItemClick. Card widths come from the parent width and getItemCount, so
 * replacing the list through refreshData also changes each card's width.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {
    private List<GoodsEntity> goodsEntityList;
    private Context mContext;
    /**
     * Adapter position of the highlighted card; it starts at 0, so the first entry shows as
     * selected before any tap, and it is never checked against the list size.
     */
    private int currentPosition = 0;
    /**
     * Optional callback; a tap with no listener still moves the selection.
     */
    private OnListClickListener<GoodsEntity> onItemClick;

    /**
     * The list is stored as passed, so later changes to it show only after a notify call such as
     * refreshData.
     */
    public VipPriceAdapter(Context context, List<GoodsEntity> list) {
        this.mContext = context;
        this.goodsEntityList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // view to the hierarchy.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        // Sizes the card now from whatever width is known; if the parent has not been laid out yet
        // (width 0), post runs the same sizing again after the current layout work, once getWidth
        // can return a real value.
        applyEqualWidth(itemView, parent);
        if (parent.getWidth() <= 0) {
            parent.post(() -> applyEqualWidth(itemView, parent));
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebinding applies the width again because the item count may have changed since the
        // holder was created; a holder whose view has no parent keeps its earlier size.
        if (holder.itemView.getParent() instanceof ViewGroup) {
            applyEqualWidth(holder.itemView, (ViewGroup) holder.itemView.getParent());
        }

        GoodsEntity goodsData = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsData.getGoods_name());
        // Double.valueOf hands formatPrice a Double, so its Number path applies here: a price of
        // 30 shows as "¥30" and 29.9 as "¥29.9".
        holder.tvFirstPrice.setText("¥" + formatPrice(Double.valueOf(goodsData.getGoods_price())));
        holder.tvOriginPrice.setText(buildOriginPriceText(formatPrice(Double.valueOf(goodsData.getOriginal_price()))));


        // Entries with vip_type above 100 hide the original price with INVISIBLE, which keeps its
        // space in the card, and show the tip instead; other entries do the reverse and collapse
        // the tip with GONE.
        if (goodsData.getVip_type() > 100) {
            holder.tvOriginPrice.setVisibility(View.INVISIBLE);
            holder.tvTip.setVisibility(View.VISIBLE);
        } else {
            holder.tvTip.setVisibility(View.GONE);
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility because a recycled holder keeps whatever visibility its
        // last bind left.
        if (!TextUtils.isEmpty(goodsData.getGoods_badge())) {
            holder.ivSelectedTips.setVisibility(View.VISIBLE);
            holder.tvSelectedTips.setVisibility(View.VISIBLE);
            holder.tvSelectedTips.setText(goodsData.getGoods_badge());
        } else {
            holder.ivSelectedTips.setVisibility(View.GONE);
            holder.tvSelectedTips.setVisibility(View.GONE);
        }

        if (currentPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_vip_goods_selected);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_vip_goods_normal);
        }

        // The position is read from the holder at tap time because rows can move after binding;
        // goodsData is the entity captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentPosition(holder.getAbsoluteAdapterPosition());
                if (onItemClick != null) {
                    onItemClick.itemClick(holder.getAbsoluteAdapterPosition(), goodsData);
                }
            }
        });
    }

    /**
     * Gives each card a width of (parentWidth - gap * (count - 1)) / count and a fixed height, so
     * the cards fill one row with 12dp gaps. Example at 3 px per dp: a 1080 px parent, 3 items and
     * a 36 px gap give (1080 - 72) / 3 = 336 px each.
     */
    private void applyEqualWidth(View itemView, ViewGroup parent) {
        if (parent == null) return;

        // Clamped to at least 1 so that an empty list does not divide by zero.
        int itemCount = Math.max(getItemCount(), 1);
        int gapPx = ConvertUtils.dp2px(CARD_GAP_DP);
        int parentWidth = parent.getWidth();
        // The width falls back from the laid-out width to the measured width, and then to the
        // screen width minus 32dp.
        if (parentWidth <= 0) {
            parentWidth = parent.getMeasuredWidth();
        }
        if (parentWidth <= 0) {
            parentWidth = mContext.getResources().getDisplayMetrics().widthPixels - ConvertUtils.dp2px(32);
        }

        int itemWidth = (parentWidth - gapPx * (itemCount - 1)) / itemCount;
        // Keeps the width at least 1dp when the gaps alone exceed the parent width, for example
        // with many items in a narrow parent.
        itemWidth = Math.max(itemWidth, ConvertUtils.dp2px(1));

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Existing params are changed in place and then set again, so the view requests a new
        // layout.
        if (params == null) {
            params = new RecyclerView.LayoutParams(itemWidth, ConvertUtils.dp2px(CARD_HEIGHT_DP));
        } else {
            params.width = itemWidth;
            params.height = ConvertUtils.dp2px(CARD_HEIGHT_DP);
        }
        itemView.setLayoutParams(params);
    }

    /**
     * Turns a price into text without a trailing ".0" for whole values; null or blank input gives
     * an empty string. Numbers: 30.0 gives "30" and 29.9 gives "29.9". Other objects are parsed
     * from their trimmed text: "30.00" gives "30", while a non-whole value such as "29.90", or
     * text that does not parse, is returned trimmed but otherwise unchanged.
     */
    private static String formatPrice(Object priceObj) {
        if (priceObj == null) {
            return "";
        }
        if (priceObj instanceof Number) {
            double value = ((Number) priceObj).doubleValue();
            // Math.rint equals the value only when it has no fractional part, so the cast to long
            // loses nothing.
            if (value == Math.rint(value)) {
                return String.valueOf((long) value);
            }
            return String.valueOf(value);
        }

        String priceText = String.valueOf(priceObj).trim();
        // The literal text "null", in any case, is treated like a missing price.
        if (priceText.isEmpty() || "null".equalsIgnoreCase(priceText)) {
            return "";
        }

        try {
            double value = Double.parseDouble(priceText);
            if (value == Math.rint(value)) {
                return String.valueOf((long) value);
            }
            return priceText;
        } catch (Exception ignored) {
            return priceText;
        }
    }

    /**
     * Puts a fixed label and currency sign before the price and strikes through the whole string;
     * a null price leaves only the prefix.
     */
    private static CharSequence buildOriginPriceText(String originPrice) {
        String text = "\u539f\u4ef7\uffe5" + (originPrice == null ? "" : originPrice);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return goodsEntityList.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * notifyDataSetChanged rebinds every row so that both the old and the new card redraw their
     * backgrounds; the index is not bounds-checked.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    /**
     * currentPosition is not reset, so the same index stays highlighted in the new list.
     */
    public void refreshData(List<GoodsEntity> list) {
        goodsEntityList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Looks up the card's child views once per holder so that binds do not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBg;
        public TextView tvVipName;
        public TextView tvFirstPrice;
        public TextView tvOriginPrice;
        public ImageView ivSelectedTips;
        public TextView tvSelectedTips;
        public TextView tvTip;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.ivBg);
            tvVipName = itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = itemView.findViewById(R.id.tvFirstPrice);
            tvOriginPrice = itemView.findViewById(R.id.tvOriginPrice);
            ivSelectedTips = itemView.findViewById(R.id.ivSelectedTips);
            tvSelectedTips = itemView.findViewById(R.id.tvSelectedTips);
            tvTip = itemView.findViewById(R.id.tvTip);
        }
    }

    /**
     * Card size in dp, converted to pixels each time applyEqualWidth runs.
     */
    private static final int CARD_HEIGHT_DP = 136;
    private static final int CARD_GAP_DP = 12;
}
