/*
 * Drives the profile screen: onResume refreshes the user row and VIP badge each time the fragment
 * resumes, and onClick routes taps on seven views to help, about, customer-service, privacy,
 * user-info or login, and VIP screens. When SwitchKeyUtils.getPayStatus() is false, the user row
 * and the VIP badge are hidden and cannot be tapped. The cache-clean entry opens a confirm dialog
 * kept in one field, so at most one is open. Confirming only shows the inherited loading dialog
 * for 1500 ms and then a success toast.
 */
package com.zaltabex.module_host.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.databinding.FragmentMineBinding;
import com.zaltabex.module_user.mine.BaseMineFragment;
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity;

public class MineFragment extends BaseMineFragment implements View.OnClickListener {

    private FragmentMineBinding binding;
    /**
     * Holds the confirm dialog that is currently open, or null; hideCommTipDialog dismisses it and
     * clears the field.
     */
    private CommonTipsDialog commonTipsDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        // Listeners are attached to the freshly inflated binding views before the root is
        // returned.
        initListener();
        return binding.getRoot();
    }


    private void initListener() {
        binding.tvClean.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        binding.tvKf.setOnClickListener(this);
        binding.tvAbout.setOnClickListener(this);
        binding.tvYs.setOnClickListener(this);
        binding.llUser.setOnClickListener(this);
        binding.ivVip.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // This runs on every resume, so a login, logout or VIP change made on another screen shows
        // here when the user comes back.
        super.onResume();

        if (SwitchKeyUtils.getPayStatus()) {
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.llUser.setVisibility(View.VISIBLE);
            if (UserInfoUtils.getInstance().isLogin()) {
                binding.tvName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
                // The share id, not the user name, is shown after the "ID:" prefix.
                binding.tvId.setText("ID:" + UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getShare_id());
                binding.ivAvatar.setImageResource(R.drawable.ic_mine_avatar_login);
                if (UserInfoUtils.getInstance().isVip()) {
                    binding.ivVip.setImageResource(R.drawable.bg_mine_vip_on);
                } else {
                    binding.ivVip.setImageResource(R.drawable.bg_mine_vip_off);
                }
                // The local login avatar is already set, so a null or empty head URL leaves it in
                // place; with a URL, Glide shows the same drawable while loading and if loading
                // fails.
                String headUrl = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getHead_url();
                if (headUrl != null && !headUrl.isEmpty()) {
                    Glide.with(this)
                            .load(headUrl)
                            .placeholder(R.drawable.ic_mine_avatar_login)
                            .error(R.drawable.ic_mine_avatar_login)
                            .into(binding.ivAvatar);
                }
            } else {
                // Every user field is reset here because the views may still hold the previous
                // user's values after a logout.
                binding.tvName.setText("登录注册");
                binding.tvId.setText("立即登录，享受更多功能权益");
                binding.ivAvatar.setImageResource(R.drawable.ic_mine_avatar_default);
                binding.ivVip.setImageResource(R.drawable.bg_mine_vip_off);
            }
        } else {
            binding.ivVip.setVisibility(View.GONE);
            binding.llUser.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_feedback) {  // 反馈
            HelpCenterActivity.start(getActivity());
        } else if (view.getId() == R.id.tv_clean) {     // 清理缓存
            showCommTipDialog();
        } else if (view.getId() == R.id.tv_about) {     // 关于我们
            JumpActivityUtils.goAboutUsActivity(getContext());
        } else if (view.getId() == R.id.tv_kf) {        // 客服中心
            CustomerServiceActivity.start(getContext());
        } else if (view.getId() == R.id.tv_ys) {        // 隐私协议
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();
        } else if (view.getId() == R.id.ll_user) {      // 点击个人信息
            // Opens user info when logged in, or when the LOGIN_OUT flag is false or was never
            // saved (it defaults to false); the login screen opens only when the user is not
            // logged in and LOGIN_OUT is true.
            if (UserInfoUtils.getInstance().isLogin() || !MmkvUtils.get("LOGIN_OUT", false)) {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            }
        } else if (view.getId() == R.id.iv_vip) {       // 点击开通vip
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
        }


    }

    private void showCommTipDialog() {
        // Any dialog already open is dismissed before a new one is made, so repeated taps never
        // stack confirm dialogs.
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(getContext(), "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog closes first, so the loading dialog is the only one visible
                // during the delay.
                hideCommTipDialog();
                // 模拟清理
                showLoadingDialog();
                // Posting through tvClean's handler runs the hide and toast on the main thread
                // after 1500 ms.
                binding.tvClean.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                }, 1500);
            }
        });
        commonTipsDialog.show();
    }

    /**
     * Does nothing when no dialog is held; clearing the field lets the next showCommTipDialog
     * build a fresh dialog.
     */
    private void hideCommTipDialog() {
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }


}
