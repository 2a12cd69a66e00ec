package com.quasavel.daemon;

public final class R {


    /**
     * Drawable resources
     */
    public static final class drawable {
        /**
         * @drawable icon1
         */
        public static final int icon1;

        static {
            icon1 = 2131230838;
        }
    }


    /**
     * String resources
     */
    public static final class string {
        public static final int app_name = 2131689503;
    }


    /**
     * Raw resources
     */
    public static final class raw {
        /**
         * @raw no_notice
         */
        public static final int no_notice;

        static {
            no_notice = 2131623936;
        }
    }


    /**
     * Styles
     */
    public static final class style {
        public static final int SingleActivityStyle = 2131755216;
    }


}
