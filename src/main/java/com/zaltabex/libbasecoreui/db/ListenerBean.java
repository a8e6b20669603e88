/*
 * Plain entity for one row of the main table, as mapped by ListenerBeanDao. rowid is the SQLite
 * key, and id, category, title, content, mp3 and duration are stored columns. The all-argument
 * constructor takes values in column order so that readEntity can build an entity from a cursor
 * row, while the empty one suits code that fills fields through the setters.
 */
package com.zaltabex.libbasecoreui.db;

public class ListenerBean {
    /**
     * rowid stays null for an entity made with the empty constructor until an insert or a read
     * sets it.
     */
    private Long rowid;
    public Long id;
    public String category;
    public String title;
    public String content;
    public String mp3;
    public String duration;

    public ListenerBean(Long rowid, Long id, String category, String title,
            String content, String mp3, String duration) {
        this.rowid = rowid;
        this.id = id;
        this.category = category;
        this.title = title;
        this.content = content;
        this.mp3 = mp3;
        this.duration = duration;
    }

    public ListenerBean() {
    }

    public Long getRowid() {
        return rowid;
    }

    public Long getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMp3() {
        return mp3;
    }

    public String getDuration() {
        return duration;
    }

    public void setRowid(Long rowid) {
        this.rowid = rowid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
