/*
 * Builds fixed lists of home video tutorial cards from hard-coded titles, descriptions, pid
 * strings and mipmap images. Each call creates a new ArrayList, so a caller may change the
 * returned list without affecting later calls.
 */
package com.zaltabex.module_host.bean;

import com.zaltabex.module_host.R;

import java.util.ArrayList;
import java.util.List;

public class HomeSpjxData {

    /**
     * Returns three cards, identical in content and order to the first three entries of
     * getAllData.
     */
    public static List<HomeSpjxBean> getData(){
        List<HomeSpjxBean> list = new ArrayList<>();
        list.add(new HomeSpjxBean("学习日语基础入门","简单日语学习五十音","iqy_a_19rrh6pw81",R.mipmap.sy_spjx_img));
        list.add(new HomeSpjxBean("日语零基础学习","从零基础到N1,每天直播日语教程","iqy_playlist445668002",R.mipmap.sy_spjx_img1));
        list.add(new HomeSpjxBean("日语进阶","跟老师一对一学习","iqy_a_19rrh08klx",R.mipmap.sy_spjx_img2));

        return list;
    }

    /**
     * Returns the same three cards as getData followed by two more whose pid starts with
     * bilibili_, five in total.
     */
    public static List<HomeSpjxBean> getAllData(){
        List<HomeSpjxBean> list = new ArrayList<>();
        list.add(new HomeSpjxBean("学习日语基础入门","简单日语学习五十音","iqy_a_19rrh6pw81",R.mipmap.sy_spjx_img));
        list.add(new HomeSpjxBean("日语零基础学习","从零基础到N1,每天直播日语教程","iqy_playlist445668002",R.mipmap.sy_spjx_img1));
        list.add(new HomeSpjxBean("日语进阶","跟老师一对一学习","iqy_a_19rrh08klx",R.mipmap.sy_spjx_img2));

        list.add(new HomeSpjxBean("日语学习入门1","跟老师一对一学习","bilibili_BV1qs411q75i",R.mipmap.sy_spjx_xxrm1));
        list.add(new HomeSpjxBean("日语学习入门2","跟老师一对一学习","bilibili_BV17x411Z7PA",R.mipmap.sy_spjx_xxrm2));

        return list;
    }

}
