/*
 * Builds the study screen and routes its taps. The start button opens WordNewActivity with the
 * current word count, and the calendar icon opens RiLiActivity. The size icon opens
 * ChangeSizeDialog, whose three options set that count. Three cards open video playlists through
 * ARouter after an AdUtil incentive step, and a "more" link opens VideoActivity. The count lives
 * in the field size, which the dialog listeners write and the start button reads at tap time.
 */
package com.zaltabex.module_host.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.libbasecoreui.utils.AdUtil;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.activity.RiLiActivity;
import com.zaltabex.module_host.activity.VideoActivity;
import com.zaltabex.module_host.activity.WordNewActivity;
import com.zaltabex.module_host.databinding.FragmentStudyBinding;
import com.zaltabex.module_host.dialog.ChangeSizeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StudyFragment extends BaseFragment {

    private FragmentStudyBinding binding;

    /**
     * Words per session: 10, 20 or 30 once set by the dialog. It starts at 30 for every new
     * instance of this fragment, whatever value was last saved.
     */
    int size = 30;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with the fragment's own inflater, not the one passed in, and
        // with no container. The root comes back unattached, for the fragment framework to add.
        binding = FragmentStudyBinding.inflate(getLayoutInflater());
        // Listeners are attached only after binding is assigned, because each one reads a view
        // from it.
        setOnClick();
        return binding.getRoot();
    }

    private void setOnClick() {
        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler except the one on tvMore first calls AdUtil.countClick with these
                // same arguments.
                AdUtil.countClick(requireActivity(), 1, null);
                // The extra carries size as it stands at the moment of the tap. For example,
                // picking 20 in the dialog and then tapping start sends 20.
                Intent intent = new Intent(getActivity(), WordNewActivity.class)
                        .putExtra("size",size);
                startActivity(intent);
            }
        });
        binding.ivRili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtil.countClick(requireActivity(), 1, null);
                Intent intent = new Intent(getActivity(), RiLiActivity.class);
                startActivity(intent);
            }
        });
        binding.ivChangeSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtil.countClick(requireActivity(), 1, null);
                // A new dialog is built on each tap. Its listeners only write and save size, and
                // the dialog is shown after all three are set.
                ChangeSizeDialog dialog = new ChangeSizeDialog(getActivity());
                dialog.setMl10Listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates the field the start button reads, then saves the same value
                        // under the key "size" so it outlives this fragment.
                        size=10;
                        ToastUtils.showShort("单词数量已设置为10个");
                        MmkvUtils.save("size",size);
                    }
                });
                dialog.setMl20Listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        size=20;
                        ToastUtils.showShort("单词数量已设置为20个");
                        MmkvUtils.save("size",size);
                    }
                });
                dialog.setMl30Listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        size=30;
                        ToastUtils.showShort("单词数量已设置为30个");
                        MmkvUtils.save("size",size);
                    }
                });
                dialog.show();
            }
        });
        binding.cl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtil.countClick(requireActivity(), 1, null);
                // Navigation happens inside the callback handed to AdUtil, so it runs only if and
                // when that utility invokes it.
                AdUtil.clickAdAndPayWithIncentiveMode(requireActivity(), 2, 2, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The three cards share this route, style and videoType and differ only in
                        // playListId.
                        ARouter.getInstance()
                                .build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                                .withString("playListId", "iqy_a_19rrh6pw81")
                                .withInt("style", 1) //播放页样式
                                .withInt("videoType", 0) //视频播放类型
                                .navigation();

                        // Function0<Unit> needs a return value, and this callback returns null.
                        return null;
                    }
                });
            }
        });
        binding.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtil.countClick(requireActivity(), 1, null);
                AdUtil.clickAdAndPayWithIncentiveMode(requireActivity(), 2, 2, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ARouter.getInstance()
                                .build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                                .withString("playListId", "iqy_playlist445668002")
                                .withInt("style", 1) //播放页样式
                                .withInt("videoType", 0) //视频播放类型
                                .navigation();

                        return null;
                    }
                });
            }
        });
        binding.cl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtil.countClick(requireActivity(), 1, null);
                AdUtil.clickAdAndPayWithIncentiveMode(requireActivity(), 2, 2, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ARouter.getInstance()
                                .build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                                .withString("playListId", "iqy_a_19rrh08klx")
                                .withInt("style", 1) //播放页样式
                                .withInt("videoType", 0) //视频播放类型
                                .navigation();

                        return null;
                    }
                });
            }
        });
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the video list screen directly, with no AdUtil calls.
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                startActivity(intent);
            }
        });
    }

}
