package com.example.lib_ydutil;

public final class R {

    private R() {
    }


    public static final class drawable {
        public static int chat_bg = 2131231659;
        public static int shape_bg_fff_16r = 2131232752;

        private drawable() {
        }
    }

}
