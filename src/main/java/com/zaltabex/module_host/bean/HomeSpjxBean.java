/*
 * Holds one home-page video tutorial card: a title, a description, a pid string and an int image
 * resource, all set together by the constructor and readable or replaceable through getters and
 * setters.
 */
package com.zaltabex.module_host.bean;

/**
 * 首页视频教程的item的实体类
 */
public class HomeSpjxBean {
    private String title;
    private String desc;
    //平台_视频专辑编码
    private String pid;
    /**
     * Drawable resource id for the card image; HomeSpjxData fills it with R.mipmap ids.
     */
    private int resId;

    public HomeSpjxBean(String title, String desc,String pid, int resId) {
        this.title = title;
        this.desc = desc;
        this.pid = pid;
        this.resId = resId;
    }

    public String getDesc() {
        return desc;
    }

    public String getPid() {
        return pid;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
