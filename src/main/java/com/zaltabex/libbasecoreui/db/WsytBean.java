/*
 * Holds one row of the main table of wsyt.db for greenDAO: the key rowid and nine more columns, id
 * and word1 to word8. Every column except rowid is reachable both as a public field and through a
 * getter and setter.
 */
package com.zaltabex.libbasecoreui.db;

/**
 * Row of table "main" of wsyt.db, one kana of the chart. rowid is the primary key, and null means
 * the row has not been inserted yet. id is an ordinary column and not the key.
 */
public class WsytBean {
    /**
     * Private, unlike the other columns, so the key changes only through the constructor or
     * setRowid.
     */
    private Long rowid;
    /**
     * A public field and its accessors share the same storage, so a write through one shows
     * through the other.
     */
    public Long id;
    public String word1;
    public String word2;
    public String word3;
    public String word4;
    public String word5;
    public String word6;
    public String word7;
    public String word8;

    /**
     * Argument order follows the column order 0 to 9 that readEntity uses.
     */
    public WsytBean(Long rowid, Long id, String word1, String word2, String word3, String word4,
            String word5, String word6, String word7, String word8) {
        // Stores every value exactly as given, with no checks; a null rowid here also marks a row
        // that has not been inserted.
        this.rowid = rowid;
        this.id = id;
        this.word1 = word1;
        this.word2 = word2;
        this.word3 = word3;
        this.word4 = word4;
        this.word5 = word5;
        this.word6 = word6;
        this.word7 = word7;
        this.word8 = word8;
    }

    /**
     * Leaves every field null, including rowid, so the object counts as not inserted until a key
     * is set.
     */
    public WsytBean() {
    }

    public Long getRowid() {
        return rowid;
    }

    public void setRowid(Long rowid) {
        this.rowid = rowid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWord1() {
        return word1;
    }

    public void setWord1(String word1) {
        this.word1 = word1;
    }

    public String getWord2() {
        return word2;
    }

    public void setWord2(String word2) {
        this.word2 = word2;
    }

    public String getWord3() {
        return word3;
    }

    public void setWord3(String word3) {
        this.word3 = word3;
    }

    public String getWord4() {
        return word4;
    }

    public void setWord4(String word4) {
        this.word4 = word4;
    }

    public String getWord5() {
        return word5;
    }

    public void setWord5(String word5) {
        this.word5 = word5;
    }

    public String getWord6() {
        return word6;
    }

    public void setWord6(String word6) {
        this.word6 = word6;
    }

    public String getWord7() {
        return word7;
    }

    public void setWord7(String word7) {
        this.word7 = word7;
    }

    public String getWord8() {
        return word8;
    }

    public void setWord8(String word8) {
        this.word8 = word8;
    }
}
