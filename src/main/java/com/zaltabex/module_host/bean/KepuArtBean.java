/*
 * Plain mutable holders whose public field names match the response keys, snake_case included; any
 * field a parse leaves unset stays at its Java default, null or 0.
 */
package com.zaltabex.module_host.bean;

import java.util.List;

/**
 * The article API's answer: {code, data: {data_list: [article]}}.
 */
public class KepuArtBean {
    public int code;
    public DataDTO data;

    public static class DataDTO {
        public List<DataListDTO> data_list;

        public static class DataListDTO {
            public String title;
            public String article_link;
            public String cover;
        }
    }
}
