package com.example.glidesupport;

public final class R {
    public static final class styleable {
        public static final int[] FontFamily={0x7f020081, 0x7f020082, 0x7f020083, 0x7f020084, 0x7f020085, 0x7f020086};
        public static final int[] FontFamilyFont={0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f02007f, 0x7f020087, 0x7f020088, 0x7f020089, 0x7f02014f};
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification=0x7f0d00f1;
        public static final int TextAppearance_Compat_Notification_Info=0x7f0d00f2;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0d00f3;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f0d00f4;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0d00f5;
        public static final int TextAppearance_Compat_Notification_Media=0x7f0d00f6;
        public static final int TextAppearance_Compat_Notification_Time=0x7f0d00f7;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0d00f8;
        public static final int TextAppearance_Compat_Notification_Title=0x7f0d00f9;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0d00fa;
        public static final int Widget_Compat_NotificationActionContainer=0x7f0d0164;
        public static final int Widget_Compat_NotificationActionText=0x7f0d0165;
    }

    public static final class string {
        public static final int app_name=0x7f0c0037;
        public static final int status_bar_notification_info_overflow=0x7f0c0143;
    }

    public static final class layout {
        public static final int notification_action=0x7f0900a1;
        public static final int notification_action_tombstone=0x7f0900a2;
        public static final int notification_media_action=0x7f0900a3;
        public static final int notification_media_cancel_action=0x7f0900a4;
        public static final int notification_template_big_media=0x7f0900a5;
        public static final int notification_template_big_media_custom=0x7f0900a6;
        public static final int notification_template_big_media_narrow=0x7f0900a7;
        public static final int notification_template_big_media_narrow_custom=0x7f0900a8;
        public static final int notification_template_custom_big=0x7f0900a9;
        public static final int notification_template_icon_group=0x7f0900aa;
        public static final int notification_template_lines_media=0x7f0900ab;
        public static final int notification_template_media=0x7f0900ac;
        public static final int notification_template_media_custom=0x7f0900ad;
        public static final int notification_template_part_chronometer=0x7f0900ae;
        public static final int notification_template_part_time=0x7f0900af;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha=0x7f080002;
        public static final int status_bar_notification_info_maxnum=0x7f080004;
    }

    public static final class id {
        public static final int action0=0x7f070006;
        public static final int action_container=0x7f07000e;
        public static final int action_divider=0x7f070010;
        public static final int action_image=0x7f070011;
        public static final int action_text=0x7f070017;
        public static final int actions=0x7f070018;
        public static final int async=0x7f07002b;
        public static final int blocking=0x7f070031;
        public static final int cancel_action=0x7f07005f;
        public static final int chronometer=0x7f070072;
        public static final int end_padder=0x7f0700ab;
        public static final int forever=0x7f0700d5;
        public static final int icon=0x7f0700f1;
        public static final int icon_group=0x7f0700f2;
        public static final int info=0x7f0700fc;
        public static final int italic=0x7f070105;
        public static final int line1=0x7f070124;
        public static final int line3=0x7f070125;
        public static final int media_actions=0x7f0701a8;
        public static final int normal=0x7f0701c1;
        public static final int notification_background=0x7f0701c2;
        public static final int notification_main_column=0x7f0701c3;
        public static final int notification_main_column_container=0x7f0701c4;
        public static final int right_icon=0x7f070205;
        public static final int right_side=0x7f070207;
        public static final int status_bar_latest_event_content=0x7f070258;
        public static final int tag_transition_group=0x7f07026e;
        public static final int text=0x7f070271;
        public static final int text2=0x7f070272;
        public static final int time=0x7f07027b;
        public static final int title=0x7f07027e;
    }

    public static final class drawable {
        public static final int notification_action_background=0x7f0600f7;
        public static final int notification_bg=0x7f0600f8;
        public static final int notification_bg_low=0x7f0600f9;
        public static final int notification_bg_low_normal=0x7f0600fa;
        public static final int notification_bg_low_pressed=0x7f0600fb;
        public static final int notification_bg_normal=0x7f0600fc;
        public static final int notification_bg_normal_pressed=0x7f0600fd;
        public static final int notification_icon_background=0x7f0600fe;
        public static final int notification_template_icon_bg=0x7f0600ff;
        public static final int notification_template_icon_low_bg=0x7f060100;
        public static final int notification_tile_bg=0x7f060101;
        public static final int notify_panel_notification_icon_bg=0x7f060102;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material=0x7f05004b;
        public static final int compat_button_inset_vertical_material=0x7f05004c;
        public static final int compat_button_padding_horizontal_material=0x7f05004d;
        public static final int compat_button_padding_vertical_material=0x7f05004e;
        public static final int compat_control_corner_material=0x7f05004f;
        public static final int notification_action_icon_size=0x7f05026a;
        public static final int notification_action_text_size=0x7f05026b;
        public static final int notification_big_circle_margin=0x7f05026c;
        public static final int notification_content_margin_start=0x7f05026d;
        public static final int notification_large_icon_height=0x7f05026e;
        public static final int notification_large_icon_width=0x7f05026f;
        public static final int notification_main_column_padding_top=0x7f050270;
        public static final int notification_media_narrow_margin=0x7f050271;
        public static final int notification_right_icon_size=0x7f050272;
        public static final int notification_right_side_padding_top=0x7f050273;
        public static final int notification_small_icon_background_padding=0x7f050274;
        public static final int notification_small_icon_size_as_large=0x7f050275;
        public static final int notification_subtext_size=0x7f050276;
        public static final int notification_top_pad=0x7f050277;
        public static final int notification_top_pad_large_text=0x7f050278;
    }

    public static final class color {
        public static final int notification_action_color_filter=0x7f0400e5;
        public static final int notification_icon_bg_color=0x7f0400e6;
        public static final int notification_material_background_media_default_color=0x7f0400e7;
        public static final int primary_text_default_material_dark=0x7f040104;
        public static final int ripple_material_light=0x7f040110;
        public static final int secondary_text_default_material_dark=0x7f04011a;
        public static final int secondary_text_default_material_light=0x7f04011b;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f030000;
    }

    public static final class attr {
        public static final int font=0x7f02007f;
        public static final int fontProviderAuthority=0x7f020081;
        public static final int fontProviderCerts=0x7f020082;
        public static final int fontProviderFetchStrategy=0x7f020083;
        public static final int fontProviderFetchTimeout=0x7f020084;
        public static final int fontProviderPackage=0x7f020085;
        public static final int fontProviderQuery=0x7f020086;
        public static final int fontStyle=0x7f020087;
        public static final int fontWeight=0x7f020089;
    }
}
