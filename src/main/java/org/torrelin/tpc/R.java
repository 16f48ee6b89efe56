package org.torrelin.tpc;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int buttons_array=0x7f030000;

        public static final int buttons_mode_array=0x7f030001;
    }

    public static final class bool {
        private bool() {}

        public static final int ga_autoActivityTracking=0x7f050002;

        public static final int ga_reportUncaughtExceptions=0x7f050003;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin=0x7f070051;

        public static final int activity_vertical_margin=0x7f070052;
    }

    public static final class drawable {
        private drawable() {}

        public static final int actionicon=0x7f08004f;

        public static final int drawer_shadow=0x7f080058;

        public static final int ic_drawer=0x7f080059;

        public static final int ic_launcher=0x7f08005a;

        public static final int tvbanner=0x7f08006a;
    }

    public static final class id {
        private id() {}

        public static final int ScrollView01=0x7f090006;

        public static final int about=0x7f090007;

        public static final int clear_all=0x7f090048;

        public static final int content_frame=0x7f09004c;

        public static final int drawer_layout=0x7f090053;

        public static final int editText1=0x7f090054;

        public static final int howto=0x7f09005e;

        public static final int image=0x7f090062;

        public static final int left_drawer=0x7f090065;

        public static final int linearlayout_root_main=0x7f090068;

        public static final int load_image=0x7f09006b;

        public static final int load_profile=0x7f09006c;

        public static final int profiles_list=0x7f090079;

        public static final int radioButton1=0x7f09007d;

        public static final int radioButton2=0x7f09007e;

        public static final int save_profile=0x7f090081;

        public static final int scroll1=0x7f090083;

        public static final int scroll2=0x7f090084;

        public static final int seekBar1=0x7f090092;

        public static final int seekBar2=0x7f090093;

        public static final int stick_mode_layout=0x7f09009f;

        public static final int textView1=0x7f0900b4;

        public static final int textView2=0x7f0900b5;

        public static final int toolbar=0x7f0900ba;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_tpcmain=0x7f0c001c;

        public static final int drawer_list_item=0x7f0c001e;

        public static final int fragment_image=0x7f0c001f;

        public static final int load_profile_layout=0x7f0c0020;

        public static final int save_profile_layout=0x7f0c0027;

        public static final int sticks_mode_layout=0x7f0c002b;
    }

    public static final class menu {
        private menu() {}

        public static final int tpcmain=0x7f0d0000;
    }

    public static final class string {
        private string() {}

        public static final int about=0x7f0f001b;

        public static final int app_name=0x7f0f001d;

        public static final int clear_all=0x7f0f001e;

        public static final int default_web_client_id=0x7f0f0020;

        public static final int drawer_close=0x7f0f0021;

        public static final int drawer_open=0x7f0f0022;

        public static final int exit=0x7f0f0023;

        public static final int firebase_database_url=0x7f0f0024;

        public static final int ga_trackingId=0x7f0f0025;

        public static final int gcm_defaultSenderId=0x7f0f0026;

        public static final int google_api_key=0x7f0f0027;

        public static final int google_app_id=0x7f0f0028;

        public static final int google_crash_reporting_api_key=0x7f0f0029;

        public static final int google_storage_bucket=0x7f0f002a;

        public static final int howto=0x7f0f002b;

        public static final int load_image=0x7f0f002c;

        public static final int load_profile=0x7f0f002d;

        public static final int project_id=0x7f0f002e;

        public static final int save_profile=0x7f0f002f;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme=0x7f100005;
    }
}
