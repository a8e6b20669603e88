/*
 * Holds one video list entry: a title, a drawable resource id and a pid string, all supplied to
 * the constructor and exposed through getters and setters; VideoData builds these.
 */
package com.zaltabex.module_host.bean;

public class VideoBean {
    private String title;
    private int resId;
    private String pid;

    /**
     * Argument order is title, resId, pid, unlike HomeSpjxBean, which takes the resource id last.
     */
    public VideoBean(String title, int resId, String pid) {
        this.title = title;
        this.resId = resId;
        this.pid = pid;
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
