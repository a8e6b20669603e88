/*
 * Declares three read queries that each return a list of DanCi, either all rows or only rows of
 * one type.
 */
package com.zaltabex.module_host.db;

import java.util.List;

public interface DanCiDao {
    List<DanCi> queryAllWord();
    List<DanCi> querySentenceWord(String type);
    List<DanCi> querySentenceRememberWord(String type);
}
