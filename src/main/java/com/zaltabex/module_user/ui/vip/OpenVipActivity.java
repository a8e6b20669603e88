/*
 * Two fields drive the payment: goods, the chosen goods, and payWay, the chosen method string.
 * Both get defaults in onCreate and change only through the adapter's item click and the two
 * pay-method buttons. The pay button passes both to BillingStandIn.pay and closes the screen only
 * when pay returns true.
 */
package com.zaltabex.module_user.ui.vip;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.stub.BillingStandIn;

import java.util.List;

/**
 * Opening VIP (route /usermodule/route/USER_OPEN_VIP_ACTIVITY): the chosen goods are paid for the
 * chosen way through the billing service.
 */
public class OpenVipActivity extends BaseActivity {

    private ActivityOpenVipBinding binding;
    private GoodsEntity goods;
    private String payWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());

        // The list must not be empty, because get(0) would throw. Its first item is the choice
        // until a row is tapped.
        List<GoodsEntity> goodsList = BillingStandIn.getGoodsList();
        goods = goodsList.get(0);
        VipPriceAdapter adapter = new VipPriceAdapter(this, goodsList);
        // A tap replaces goods with the tapped item; the position is not used.
        adapter.setOnItemClick((position, data) -> goods = data);
        binding.rclGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclGoods.setAdapter(adapter);

        // Set before any listener can fire, so pay never receives a null payWay and the check
        // icons start out matching.
        choosePayWay("wechat");
        binding.btnWechatPay.setOnClickListener(v -> choosePayWay("wechat"));
        binding.btnAliPay.setOnClickListener(v -> choosePayWay("alipay"));
        binding.btnPay.setOnClickListener(v -> {
            if (BillingStandIn.pay(goods, payWay)) {
                ToastUtils.showShort("开通成功");
                finish();
            } else {
                // A false result leaves the screen open with goods and payWay unchanged, so
                // pressing pay again retries the same choice.
                ToastUtils.showShort("支付未完成");
            }
        });
    }

    /**
     * Both icons are set from the same string, so exactly one shows as checked for "wechat" or
     * "alipay", and any other string leaves both unchecked.
     */
    private void choosePayWay(String way) {
        payWay = way;
        binding.ivWechatPayCheck.setImageResource("wechat".equals(way) ? R.drawable.ic_vip_pay_checked : R.drawable.ic_vip_pay_unchecked);
        binding.ivAliPayCheck.setImageResource("alipay".equals(way) ? R.drawable.ic_vip_pay_checked : R.drawable.ic_vip_pay_unchecked);
    }
}
