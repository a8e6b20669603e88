/*
 * Builds the home screen: onCreateView inflates the binding, starts a fetch of an article list and
 * routes six tappable views through one click handler. Each of those taps, and each article tap,
 * goes first through AdUtil.clickAdAndPayWithIncentiveMode. Only inside its callback is the click
 * counted and the target screen opened, so navigation happens only when that callback is invoked.
 * The fetched JSON is parsed into KepuArtBean and, on code 200, up to three articles are shown in
 * a vertical RecyclerView whose item taps open ArticleWebActivity.
 */
package com.zaltabex.module_host.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.libbasecoreui.utils.AdUtil;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.activity.MyPlayVideoActivity;
import com.zaltabex.module_host.activity.WenzhangActivity;
import com.zaltabex.module_host.activity.WsytActivity;
import com.zaltabex.module_host.adapter.KepuArtAdapter;
import com.zaltabex.module_host.bean.KepuArtBean;
import com.zaltabex.module_host.databinding.FragmentHomeBinding;
import com.zaltabex.module_host.utils.MyOkHttpUtil;
import com.shangyi.lib_article.ui.web.ArticleWebActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private FragmentHomeBinding binding;
    /**
     * Stays null until a successful response creates it in getData.
     */
    private KepuArtAdapter artAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());

        // The list stays empty until the response callback in getData fills it.
        initData();
        initListener();


        return binding.getRoot();
    }

    private void initListener() {
        binding.tvWsyt.setOnClickListener(this);
        binding.tvTjwz.setOnClickListener(this);
        binding.tvRcdy.setOnClickListener(this);
        binding.tvYfxx.setOnClickListener(this);
        binding.llKc1.setOnClickListener(this);
        binding.llKc2.setOnClickListener(this);
    }

     private void initData() {

        getData();
     }

    @Override
    public void onClick(View v) {
        // The callback captures v, so the branch below chooses the target from the id of the view
        // that was tapped; an id not listed opens nothing.
        AdUtil.clickAdAndPayWithIncentiveMode(requireActivity(), 1, 1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AdUtil.countClick(requireActivity(),1,null);
                if (v.getId() == R.id.tv_wsyt) {
                    startActivity(new Intent(HomeFragment.this.getActivity(), WsytActivity.class));
                } else if (v.getId() == R.id.tv_tjwz) {
                    startActivity(new Intent(HomeFragment.this.getActivity(), WenzhangActivity.class));
                } else if (v.getId() == R.id.tv_rcdy) {
                    // Both of these text views open MyPlayVideoActivity and differ only in the
                    // title extra.
                    goActivity("日常短语");
                } else if (v.getId() == R.id.tv_yfxx) {
                    goActivity("语法学习");
                } else if (v.getId() == R.id.ll_kc1) {
                    // Both course rows open the same video-list route and differ only in the fixed
                    // playlist id.
                    playVideo("bilibili_BV1qs411q75i");
                } else if (v.getId() == R.id.ll_kc2) {
                    playVideo("bilibili_BV17x411Z7PA");
                }
                return null;
            }
        });

    }

    private void goActivity(String title) {
        Intent intent = new Intent(getActivity(), MyPlayVideoActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Navigates by ARouter path rather than by class, so the target only needs to be registered
     * under that path; style and videoType are both fixed at 1.
     */
    private void playVideo(String pid) {
        ARouter.getInstance()
                .build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                .withString("playListId", pid)
                .withInt("style", 1)
                .withInt("videoType", 1)
                .navigation();
    }


    private void getData() {

        // The category is a fixed value appended to the query; page 1 with page_size 50 asks for
        // up to 50 articles, and at most three are kept below.
        MyOkHttpUtil.doGet(getActivity(), "http://api.example/api/v1/article?page=1&page_size=50&category=" + "日语4", new MyOkHttpUtil.onResponseListener() {
            @Override
            public void onError() {
                ToastUtils.showLong("请求错误");
            }

            @Override
            public void onSucess(String response) {

                Log.e("onResponse---", response);
                // An empty response, or one that parses to null, ends here with no message; only a
                // parsed bean with a code other than 200 shows a toast.
                if (!TextUtils.isEmpty(response)) {
                    KepuArtBean bean = GsonUtils.fromJson(response, KepuArtBean.class);
                    if (bean != null) {
                        if (bean.code == 200) {

                            // Show at most the first three articles
                            List<KepuArtBean.DataDTO.DataListDTO> data_list = bean.data.data_list.subList(0, Math.min(3, bean.data.data_list.size()));

                            // Each successful response installs a new adapter and layout manager,
                            // replacing any earlier ones.
                            artAdapter = new KepuArtAdapter(data_list);
                            binding.rvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            binding.rvData.setAdapter(artAdapter);

                            artAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    AdUtil.clickAdAndPayWithIncentiveMode(requireActivity(), 1, 1, new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            AdUtil.countClick(requireActivity(),1,null);
                                            // position is the index of the tapped row among the at
                                            // most three shown, and the adapter supplies that
                                            // row's url and title.
                                            ArticleWebActivity.Companion.start(requireActivity(),artAdapter.getUrl(position),artAdapter.getTitle(position));
                                            return null;
                                        }
                                    });

                                }
                            });


                        } else {
                            ToastUtils.showLong("错误码:" + bean.code);
                        }
                    }
                }
            }
        });


    }
}
