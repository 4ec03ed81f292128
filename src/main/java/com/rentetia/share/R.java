package com.rentetia.share;

public final class R {
    private R() {}

    public static final class color {
        public static final int color_primary = 2131099890;
        public static final int color_primary_dark = 2131099891;

        private color() {}
    }

    public static final class drawable {
        public static final int retry_btn_default = 2131232247;
        public static final int retry_btn_press = 2131232248;
        public static final int retry_btn_selector = 2131232249;
        public static final int umeng_socialize_back_icon = 2131232447;
        public static final int umeng_socialize_btn_bg = 2131232448;
        public static final int umeng_socialize_copy = 2131232449;
        public static final int umeng_socialize_copyurl = 2131232450;
        public static final int umeng_socialize_delete = 2131232451;
        public static final int umeng_socialize_edit_bg = 2131232452;
        public static final int umeng_socialize_fav = 2131232453;
        public static final int umeng_socialize_menu_default = 2131232454;
        public static final int umeng_socialize_more = 2131232455;
        public static final int umeng_socialize_qq = 2131232456;
        public static final int umeng_socialize_qzone = 2131232457;
        public static final int umeng_socialize_share_music = 2131232458;
        public static final int umeng_socialize_share_video = 2131232459;
        public static final int umeng_socialize_share_web = 2131232460;
        public static final int umeng_socialize_sina = 2131232461;
        public static final int umeng_socialize_wechat = 2131232462;
        public static final int umeng_socialize_wxcircle = 2131232463;
        public static final int weibosdk_common_shadow_top = 2131232496;
        public static final int weibosdk_empty_failed = 2131232497;

        private drawable() {}
    }

    public static final class id {
        public static final int progress_bar_parent = 2131298041;
        public static final int root = 2131298328;
        public static final int socialize_image_view = 2131298520;
        public static final int socialize_text_view = 2131298521;
        public static final int umeng_back = 2131299961;
        public static final int umeng_del = 2131299962;
        public static final int umeng_image_edge = 2131299963;
        public static final int umeng_share_btn = 2131299964;
        public static final int umeng_share_icon = 2131299965;
        public static final int umeng_socialize_follow = 2131299966;
        public static final int umeng_socialize_follow_check = 2131299967;
        public static final int umeng_socialize_share_bottom_area = 2131299968;
        public static final int umeng_socialize_share_edittext = 2131299969;
        public static final int umeng_socialize_share_titlebar = 2131299970;
        public static final int umeng_socialize_share_word_num = 2131299971;
        public static final int umeng_socialize_titlebar = 2131299972;
        public static final int umeng_title = 2131299973;
        public static final int umeng_web_title = 2131299974;
        public static final int webView = 2131300072;

        private id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493742;
        public static final int umeng_socialize_oauth_dialog = 2131493782;
        public static final int umeng_socialize_share = 2131493783;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131820889;
        public static final int umeng_socialize_sharetodouban = 2131821817;
        public static final int umeng_socialize_sharetolinkin = 2131821818;
        public static final int umeng_socialize_sharetorenren = 2131821819;
        public static final int umeng_socialize_sharetosina = 2131821820;
        public static final int umeng_socialize_sharetotencent = 2131821821;
        public static final int umeng_socialize_sharetotwitter = 2131821822;

        private string() {}
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131886596;
        public static final int umeng_socialize_popup_dialog = 2131886904;

        private style() {}
    }

    public static final class xml {
        public static final int filepaths = 2132017154;

        private xml() {}
    }
}
