/*
 * Provides two fixed lists of video entries; each call builds a fresh ArrayList of three VideoBean
 * items with hard-coded titles, images from the libbasecoreui1 module's R class and pid strings.
 */
package com.zaltabex.module_host.bean;

import com.zaltabex.libbasecoreui1.R;

import java.util.ArrayList;
import java.util.List;

public class VideoData {

    public static List<VideoBean> getYufa(){
        List<VideoBean> list = new ArrayList<>();
        list.add(new VideoBean("日语初级N5核心语法70条", R.mipmap.img_1,"bilibili_BV1x24y1j7x7"));
        list.add(new VideoBean("N3必备基础语法！", R.mipmap.img_2,"bilibili_BV1qd4y1d7zu"));
        list.add(new VideoBean("【日语学习】这可能是最全的日语语法总结", R.mipmap.img_3,"bilibili_BV11z411i7VA"));

        return list;
    }

    public static List<VideoBean> getRichang(){
        List<VideoBean> list = new ArrayList<>();
        list.add(new VideoBean("常用日语100句带读  高频日常用语  日语口头禅 入门学习影子训练素材 王进", R.mipmap.img_3,"bilibili_BV1iJ41187MH"));
        list.add(new VideoBean("睡前记忆！日本人带读！77句超实用日语短语（3）",R.mipmap.img_6,"bilibili_BV1fG4y1t7J6"));
        // This entry has the same title and pid as the third getYufa entry but a different image.
        list.add(new VideoBean("【日语学习】这可能是最全的日语语法总结",R.mipmap.img_4,"bilibili_BV11z411i7VA"));

        return list;
    }


}
