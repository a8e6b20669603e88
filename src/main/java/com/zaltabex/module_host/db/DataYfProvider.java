/*
 * Builds a fixed in-memory list of ten DataInfo entries once and returns that same list on every
 * later call. The first call creates the list and stores it in a static field. It then fills each
 * entry with a title, a count from "1" to "10", a text value passed to setDate, and a web address,
 * and appends it. Later calls return the field without touching the Context, so the list lasts as
 * long as the class is loaded and all callers share it.
 */
package com.zaltabex.module_host.db;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DataYfProvider {
    /**
     * Null until the first getDataYfList call; after that it holds the one shared list, so adding
     * or removing entries through any returned reference changes what every later caller sees.
     */
    private static List<DataInfo> mDataYfList = null;
    public static List<DataInfo> getDataYfList(Context context){
        // The early return skips building the list and never touches the context, so later calls
        // may pass any Context, even null.
        if(mDataYfList!=null){
            return mDataYfList;
        }
        mDataYfList = new ArrayList<>();
        // The context is used only here, and the result is discarded. On a first call with a null
        // context this throws NullPointerException after the field already holds an empty list, so
        // every later call returns that empty list.
        context.getResources();
        DataInfo data0 = new DataInfo();
        data0.setTitle("\u4f1a\u8bdd   \u51fa\u4f1a\u3044");
        // Count holds the entry's position as a String starting at "1", one above the variable's
        // suffix: data0 gets "1" and data9 gets "10".
        data0.setCount("1");
        // setDate receives escaped Unicode text here, not a formatted date value.
        data0.setDate("\u3067\u3042\u3044  \u305f\u3059\u304b\u308b  ");
        data0.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200106512&idx=1&sn=790cd02f7c1d0fa87d069d0c5b38ad72&scene=19#wechat_redirect");
        mDataYfList.add(data0);

        // Each block repeats the same four setters on a new DataInfo and appends it, so the list
        // keeps the order of these blocks.
        DataInfo data1 = new DataInfo();
        data1.setTitle("\u8bfe\u6587   \u65e5\u672c\u306e\u9244\u9053");
        data1.setCount("2");
        data1.setDate("\u3061\u3087\u3063\u3068  \u304a\u3058\u3055\u3093");
        data1.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200110330&idx=1&sn=7583efa9fce4a1f80190fddc2270f3d1&scene=19#wechat_redirect");
        mDataYfList.add(data1);

        DataInfo data2 = new DataInfo();
        data2.setTitle("\u4f1a\u8bdd   \u8d70\u8fdb\u4f1a\u8bae\u5ba4");
        data2.setCount("3");
        data2.setDate("\u304a\u304a\u3084\u307e  \u30d7\u30ed\u30b8\u30a7\u30af\u30c8");
        data2.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200112659&idx=1&sn=6ca4da7ecab47c35b7fd55dce4640da0&scene=19#wechat_redirect");
        mDataYfList.add(data2);

        DataInfo data3 = new DataInfo();
        data3.setTitle("\u8bfe\u6587   \u3042\u3044\u3055\u3064\u306e\u6642\u306e\u793c\u5100");
        data3.setCount("4");
        data3.setDate("\u308c\u3044\u304e  \u3053\u3057");
        data3.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200114586&idx=1&sn=70297c40065a3e8f2135176e1e251e99&scene=19#wechat_redirect");
        mDataYfList.add(data3);

        DataInfo data4 = new DataInfo();
        data4.setTitle("\u4f1a\u8bdd   \u9854\u5408\u308f\u305b");
        data4.setCount("5");
        data4.setDate("\u3057\u3057\u3083  \u3075\u304f\u3081\u308b");
        data4.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200116158&idx=1&sn=fd1b29df77b7c64d6d19e81e6cb2560e&scene=19#wechat_redirect");
        mDataYfList.add(data4);

        DataInfo data5 = new DataInfo();
        data5.setTitle("\u8bfe\u6587   \u540d\u5b57");
        data5.setCount("6");
        data5.setDate("\u307f\u3087\u3046\u3058  \u305b\u3044");
        data5.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200117856&idx=1&sn=691b04a77bfa9a2b906328a919c50c8b&scene=19#wechat_redirect");
        mDataYfList.add(data5);

        DataInfo data6 = new DataInfo();
        data6.setTitle("\u4f1a\u8bdd   \u6771\u4eac\u672c\u793e");
        data6.setCount("7");
        data6.setDate("\u307b\u3093\u3057\u3083  \u3042\u304a\u304d");
        data6.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200119248&idx=1&sn=bab89a0730c623457662a2fcd52d634d&scene=19#wechat_redirect");
        mDataYfList.add(data6);

        DataInfo data7 = new DataInfo();
        data7.setTitle("\u8bfe\u6587   \u8fd1\u5e74\u30b5\u30e9\u30ea\u30fc\u30de\u30f3\u4e8b\u60c5");
        data7.setCount("8");
        data7.setDate("\u304d\u3093\u306d\u3093  \u304b\u3063\u3066");
        data7.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200119250&idx=1&sn=0acdcb2bec3fc5c30a04d6848e275b73&scene=19#wechat_redirect");
        mDataYfList.add(data7);

        DataInfo data8 = new DataInfo();
        data8.setTitle("\u4f1a\u8bdd   \u674e\u79c0\u4e3d\u5411\u4f50\u85e4\u63d0\u95ee");
        data8.setCount("9");
        data8.setDate("\u30b3\u30f3\u30c6\u30b9\u30c8  \u3055\u3044\u3053\u3046\u3057\u3087\u3046");
        data8.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200119254&idx=1&sn=754936bf9487e209fc5c1a2cf5a4d0c9&scene=19#wechat_redirect");
        mDataYfList.add(data8);

        DataInfo data9 = new DataInfo();
        data9.setTitle("\u8bfe\u6587   \u65e5\u672c\u8a9e\u306e\u8a9e\u5f59");
        data9.setCount("10");
        data9.setDate("\u5358\u8a9e  \u5206\u985e");
        data9.setUrl("https://mp.weixin.qq.com/s?__biz=MjM5MDQ5NzkyMA==&mid=200119256&idx=1&sn=35528f8bf9f82720c38b48afa2866aea&scene=19#wechat_redirect");
        mDataYfList.add(data9);

        // Returns the cached list itself, not a copy.
        return mDataYfList;
    }
}
