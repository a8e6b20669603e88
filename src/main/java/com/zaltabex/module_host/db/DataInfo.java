/*
 * Four string fields written only through setters, each null until set; the setters store the
 * given reference with no checks, so null and empty values are kept as passed.
 */
package com.zaltabex.module_host.db;

/**
 * One entry of DataYfProvider's list: a lesson title, its number, key words and article link.
 */
public class DataInfo {
    private String title;
    private String count;
    private String date;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
