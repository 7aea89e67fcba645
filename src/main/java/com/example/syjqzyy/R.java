package com.example.syjqzyy;

public final class R {
    public static final class anim {
        public static final int push_left_in=0x7f040000;
        public static final int push_left_out=0x7f040001;
        public static final int push_right_in=0x7f040002;
        public static final int push_right_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int tab_selector_tv_color=0x7f090000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bbtn_gradient_dark=0x7f020000;
        public static final int bbtn_gradient_light=0x7f020001;
        public static final int bbtn_select=0x7f020002;
        public static final int beijing=0x7f020003;
        public static final int btn_icon_bg_focused=0x7f020004;
        public static final int btn_icon_bg_pressed=0x7f020005;
        public static final int default_bg=0x7f020006;
        public static final int default_bgg=0x7f020007;
        public static final int fnav_01=0x7f020008;
        public static final int fnav_02=0x7f020009;
        public static final int fnav_03=0x7f02000a;
        public static final int fnav_04=0x7f02000b;
        public static final int fnav_05=0x7f02000c;
        public static final int grid_selector_background=0x7f02000d;
        public static final int home_btn_bg_d=0x7f02000e;
        public static final int home_btn_bg_n=0x7f02000f;
        public static final int home_btn_bg_s=0x7f020010;
        public static final int ic_launcher=0x7f020011;
        public static final int icon_1_n=0x7f020012;
        public static final int icon_2_n=0x7f020013;
        public static final int icon_3_lb=0x7f020014;
        public static final int icon_3_n=0x7f020015;
        public static final int icon_4_n=0x7f020016;
        public static final int icon_5_n=0x7f020017;
        public static final int icon_tc_n=0x7f020018;
        public static final int logo=0x7f020019;
        public static final int maintab_toolbar_bg=0x7f02001a;
        public static final int menu=0x7f02001b;
        public static final int menu_brand_pressed=0x7f02001c;
        public static final int menu_brand_released=0x7f02001d;
        public static final int menu_home_pressed=0x7f02001e;
        public static final int menu_home_released=0x7f02001f;
        public static final int menu_more_pressed=0x7f020020;
        public static final int menu_more_released=0x7f020021;
        public static final int menu_my_letao_pressed=0x7f020022;
        public static final int menu_my_letao_released=0x7f020023;
        public static final int menu_pressed=0x7f020024;
        public static final int menu_shopping_cart_pressed=0x7f020025;
        public static final int menu_shopping_cart_released=0x7f020026;
        public static final int mmfooter_bg=0x7f020027;
        public static final int paopao=0x7f020028;
        public static final int tab_address_normal=0x7f020029;
        public static final int tab_address_pressed=0x7f02002a;
        public static final int tab_bg_halo=0x7f02002b;
        public static final int tab_find_frd_normal=0x7f02002c;
        public static final int tab_find_frd_pressed=0x7f02002d;
        public static final int tab_selector_checked_bg=0x7f02002e;
        public static final int tab_selector_faxian=0x7f02002f;
        public static final int tab_selector_tongxunlu=0x7f020030;
        public static final int tab_selector_weixing=0x7f020031;
        public static final int tab_selector_wo=0x7f020032;
        public static final int tab_settings_normal=0x7f020033;
        public static final int tab_settings_pressed=0x7f020034;
        public static final int tab_weixin_normal=0x7f020035;
        public static final int tab_weixin_pressed=0x7f020036;
        public static final int titlebar_lightgray_bg=0x7f020037;
        public static final int top_bg2=0x7f020038;
    }
    public static final class id {
        public static final int action_settings=0x7f07000c;
        public static final int app_notification_id=0x7f070000;
        public static final int button3=0x7f070009;
        public static final int button4=0x7f070008;
        public static final int main_radio=0x7f070004;
        public static final int menu_settings=0x7f07000b;
        public static final int msg_title=0x7f070001;
        public static final int radio_button0=0x7f070005;
        public static final int radio_button1=0x7f070006;
        public static final int radio_button2=0x7f070007;
        public static final int tv_wb=0x7f070002;
        public static final int wvp=0x7f070003;
        public static final int update_progress=0x7f07000a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_star=0x7f030001;
        public static final int home_btn_bg=0x7f030002;
        public static final int softupdate_progress=0x7f030003;
    }
    public static final class menu {
        public static final int activity_main=0x7f0a0000;
        public static final int main=0x7f0a0001;
    }
    public static final class string {
        public static final int action_settings=0x7f060003;
        public static final int app_name=0x7f060001;
        public static final int appcodename=0x7f06000d;
        public static final int hello_world=0x7f060002;
        public static final int menu_settings=0x7f060000;
        public static final int onekeycall=0x7f06000e;
        public static final int onekeymessage=0x7f06000f;
        public static final int soft_update_cancel=0x7f06000c;
        public static final int soft_update_info=0x7f060008;
        public static final int soft_update_later=0x7f06000a;
        public static final int soft_update_no=0x7f060006;
        public static final int soft_update_title=0x7f060007;
        public static final int soft_update_updatebtn=0x7f060009;
        public static final int soft_updating=0x7f06000b;
        public static final int versionCode=0x7f060004;
        public static final int versionName=0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
        public static final int activityTheme=0x7f080000;
        public static final int main_tab_bottom=0x7f080004;
        public static final int tab_rb_style=0x7f080003;
    }
}
