/*
 * Holds one row of the Lang table in public mutable fields, which DanCiDao_Impl fills through the
 * setters and, for remember, by assigning the field directly.
 */
package com.zaltabex.module_host.db;

public class DanCi {
    /**
     * Boxed so that a NULL id column can be stored as null, but getId unboxes it and throws
     * NullPointerException in that case, so read the field directly when it may be absent.
     */
    public Integer id;
    public String eng;
    public String chinese;
    public String chapter;
    /**
     * None of the queries in DanCiDao_Impl sets this, so rows read there keep the default false.
     */
    public boolean show;
    public String thirdLang;
    public String thirdAudio;
    public String thirdProu;
    public String type;
    /**
     * Has no accessor; the DAO writes it directly.
     */
    public Integer remember;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChapter() {
        return chapter;
    }

    public String getChinese() {
        return chinese;
    }

    public String getEng() {
        return eng;
    }


    public String getThirdAudio() {
        return thirdAudio;
    }

    public String getThirdLang() {
        return thirdLang;
    }

    public String getThirdProu() {
        return thirdProu;
    }

    public String getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    /**
     * A null argument binds to this overload, since null cannot convert to int.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setThirdAudio(String thirdAudio) {
        this.thirdAudio = thirdAudio;
    }

    public void setThirdLang(String thirdLang) {
        this.thirdLang = thirdLang;
    }

    public void setThirdProu(String thirdProu) {
        this.thirdProu = thirdProu;
    }

    public void setType(String type) {
        this.type = type;
    }
}
