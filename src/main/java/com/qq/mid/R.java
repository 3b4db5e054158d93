package com.qq.mid;

public final class R {
    public static final class string {

        /**
         * APP名称
         */
        public static final int app_name = 2131296718;

    }

}
