/*
 * Runs a flash-card session. It loads the words tagged "sentence" from the database, takes a run
 * of them from a random index, and shows one per page in a horizontally snapping list. WordAdapter
 * calls back here when the learner taps next. Each such tap scrolls on, stores a WordRecord dated
 * today and saves the progress index under "word". Tapping next on the last page opens a
 * completion dialog, which updates "day" and "date" before closing the screen. Meanwhile a Handler
 * reposts a message every second to show the elapsed study time.
 */
package com.zaltabex.module_host.activity;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_home.model.HomePageModel;
import com.zaltabex.module_host.adapter.WordAdapter;
import com.zaltabex.module_host.databinding.ActivityWordBinding;
import com.zaltabex.module_host.db.DanCi;
import com.zaltabex.module_host.db.MyDataBase;
import com.zaltabex.module_host.db.WordRecord;
import com.zaltabex.module_host.dialog.DaKaChengGongDialog;
import com.zaltabex.module_host.utils.TTS;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class WordActivity extends BaseViewModelActivity2<HomePageModel, ActivityWordBinding> {

    /**
     * Elapsed-realtime reading at which the study clock starts; the clock shows whole seconds
     * since this value.
     */
    private long baseTimer;
    private Handler handler;

    MyDataBase myDataBase;
    /**
     * Zero-based adapter index of the word in view, set by the scroll listener and by the next
     * callback, and saved under "word".
     */
    int currentPosition = 0;
    int oldPosition = 1;
    int nextPosition = 1;
    /**
     * Session length, read from MMKV key "size" with 30 as the default; it sets both the slice
     * length and the index that opens the completion dialog.
     */
    int wordSize;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Today's date as yyyy-MM-dd, computed once when the activity is created; every WordRecord and
     * the saved "date" use it, so a session that runs past midnight still stamps its start day.
     */
    String currentTime = simpleDateFormat.format(System.currentTimeMillis());
    @Override
    protected HomePageModel createViewModel() {
        return new HomePageModel();
    }

    @Override
    protected ActivityWordBinding createViewBinding() {
        return ActivityWordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {


        MyStatusBarUtils.setStatusBar(this, "#00000000");
        wordSize = MmkvUtils.get("size",30);
        binding.tvWordSizeAll.setText(String.valueOf(wordSize));
        // Streak count read once here; the dialog listener adds one to this captured value, not to
        // a fresh read.
        int day = MmkvUtils.get("day", 0);


        //1.创建布局管理器 2.管理器绑定到横向的recyclerView上
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            //适配横向显示的MATCH_PARENT属性
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvWord.setLayoutManager(linearLayoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each fling settle on one full-width page, so the first attached
        // child is the word on screen.
        pagerSnapHelper.attachToRecyclerView(binding.rvWord);


        myDataBase = MyDataBase.Companion.getInstance();

        List<DanCi> datas = myDataBase.getDanciDao().querySentenceWord("sentence");
        Random random = new Random();
        // Random start in [0, size); any draw above 1770 is moved to 500, so a draw of 1834 starts
        // at 500.
        int start = random.nextInt(datas.size());
        if(start>1770)
            start=500;
        // subList returns a view of datas, so the adapter works on the same DanCi objects; the
        // list needs at least start+wordSize entries, or subList throws. With start 500 and
        // wordSize 30 it covers indexes 500 to 529.
        List<DanCi> datas2  = datas.subList(start,start+wordSize);
        final WordAdapter wordAdapter = new WordAdapter(this, datas2);
        // Japanese text is spoken through TTS with the Japanese locale, while the adapter sends
        // Chinese and English to the TTS engine directly.
        wordAdapter.setSpeakInterface(text -> TTS.speak(text, Locale.JAPANESE));
        binding.rvWord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getChildCount() > 0) {
                    // The first attached child is the snapped page, so its adapter position is the
                    // word shown; the counter displays it one-based.
                    currentPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    binding.tvWordSizeNow.setText(String.valueOf(currentPosition+1));
                    LogUtils.d("currentPosition:"+currentPosition+"datas2.get(currentPosition).show"+datas2.get(currentPosition).show);
                    oldPosition = currentPosition;
                }
            }
        });
        binding.rvWord.setAdapter(wordAdapter);

        // Called by WordAdapter with the position of the page whose next button was tapped.
        wordAdapter.setNextCallbackInterface(new WordAdapter.NextCallbackInterface() {
            @Override
            public void onNextClick(View view, int position) {

                LogUtils.d("position:"+position);
                binding.tvWordSizeNow.setText(String.valueOf(position+1));
                binding.rvWord.smoothScrollToPosition(position+1);
                currentPosition = position+1;
                LogUtils.d("currentPosition:"+currentPosition);
                // The record is stored for the word just finished (position), not for the one
                // being scrolled to.
                DanCi endBean = wordAdapter.datas.get(position);
                WordRecord wordRecord = new WordRecord();
                wordRecord.setDanciId(endBean.id);
                wordRecord.setDate(currentTime);

                MyDataBase.Companion.getInstance().wordRecordDao().insert(wordRecord);

                // With wordSize 30, tapping next on the last page (position 29) makes
                // currentPosition 30 and opens the dialog; outside taps cannot dismiss it.
                if(currentPosition == wordSize){
                    DaKaChengGongDialog daKaChengGongDialog = new DaKaChengGongDialog(WordActivity.this);
                    daKaChengGongDialog.setCanceledOnTouchOutside(false);
                    daKaChengGongDialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The stored date defaults to today when absent, so a first session or
                            // a repeat on the same day saves day 1; a later day saves the count
                            // read at start plus one, so 4 becomes 5.
                            if(MmkvUtils.get("date", currentTime).equals(currentTime)){
                                MmkvUtils.save("day",1);
                            }else{
                                MmkvUtils.save("day", day+1);
                            }
                            // Today's date is saved after the count so the next session compares
                            // against it.
                            MmkvUtils.save("date",currentTime);
                            finish();
                        }
                    });
                    daKaChengGongDialog.show();
                    ToastUtils.showShort("已经学完啦~");
                }
                // Progress is saved on every next tap, the final one included.
                MmkvUtils.save("word",currentPosition);
            }
        });




        // 当前系统时间
        baseTimer = SystemClock.elapsedRealtime();
        // Each handled message posts a new one a second later, so the clock runs until onDestroy
        // clears the queue; the what value is never read.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (0 == baseTimer) {
                    baseTimer = SystemClock.elapsedRealtime();
                }

                // 记录时间差
                int time = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);

                // Minutes and seconds: 125 s shows "02:05".
                String minute = new DecimalFormat("00").format(time / 60);
                // Minutes are not wrapped at 60, so 3725 s shows "62:05".
                String second = new DecimalFormat("00").format(time % 60);
                if (binding.tvStudyTime != null) {
                    binding.tvStudyTime.setText(minute + ":" + second);
                }

                Message message = Message.obtain();
                message.what = 0;
                sendMessageDelayed(message, 1000);
            }
        };
        // Starts the loop; the first tick arrives after about a second and shows 00:01.
        Message message = Message.obtain(handler, 1);
        handler.sendMessageDelayed(message, 1000);




        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Ends the timer loop, which would otherwise repost itself for good.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



}
