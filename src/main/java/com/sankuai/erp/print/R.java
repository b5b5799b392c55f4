package com.sankuai.erp.print;

public final class R {
    public static final class attr {
        public static final int font = 2130837631;
        public static final int fontProviderAuthority = 2130837633;
        public static final int fontProviderCerts = 2130837634;
        public static final int fontProviderFetchStrategy = 2130837635;
        public static final int fontProviderFetchTimeout = 2130837636;
        public static final int fontProviderPackage = 2130837637;
        public static final int fontProviderQuery = 2130837638;
        public static final int fontStyle = 2130837639;
        public static final int fontWeight = 2130837641;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968805;
        public static final int notification_icon_bg_color = 2130968806;
        public static final int notification_material_background_media_default_color = 2130968807;
        public static final int primary_text_default_material_dark = 2130968836;
        public static final int ripple_material_light = 2130968848;
        public static final int secondary_text_default_material_dark = 2130968858;
        public static final int secondary_text_default_material_light = 2130968859;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034187;
        public static final int compat_button_inset_vertical_material = 2131034188;
        public static final int compat_button_padding_horizontal_material = 2131034189;
        public static final int compat_button_padding_vertical_material = 2131034190;
        public static final int compat_control_corner_material = 2131034191;
        public static final int notification_action_icon_size = 2131034730;
        public static final int notification_action_text_size = 2131034731;
        public static final int notification_big_circle_margin = 2131034732;
        public static final int notification_content_margin_start = 2131034733;
        public static final int notification_large_icon_height = 2131034734;
        public static final int notification_large_icon_width = 2131034735;
        public static final int notification_main_column_padding_top = 2131034736;
        public static final int notification_media_narrow_margin = 2131034737;
        public static final int notification_right_icon_size = 2131034738;
        public static final int notification_right_side_padding_top = 2131034739;
        public static final int notification_small_icon_background_padding = 2131034740;
        public static final int notification_small_icon_size_as_large = 2131034741;
        public static final int notification_subtext_size = 2131034742;
        public static final int notification_top_pad = 2131034743;
        public static final int notification_top_pad_large_text = 2131034744;
    }

    public static final class drawable {
        public static final int diagnosis_ic_item_net = 2131099818;
        public static final int notification_action_background = 2131099895;
        public static final int notification_bg = 2131099896;
        public static final int notification_bg_low = 2131099897;
        public static final int notification_bg_low_normal = 2131099898;
        public static final int notification_bg_low_pressed = 2131099899;
        public static final int notification_bg_normal = 2131099900;
        public static final int notification_bg_normal_pressed = 2131099901;
        public static final int notification_icon_background = 2131099902;
        public static final int notification_template_icon_bg = 2131099903;
        public static final int notification_template_icon_low_bg = 2131099904;
        public static final int notification_tile_bg = 2131099905;
        public static final int notify_panel_notification_icon_bg = 2131099906;
    }

    public static final class id {
        public static final int action0 = 2131165190;
        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int async = 2131165227;
        public static final int blocking = 2131165233;
        public static final int cancel_action = 2131165279;
        public static final int chronometer = 2131165298;
        public static final int end_padder = 2131165355;
        public static final int forever = 2131165397;
        public static final int icon = 2131165425;
        public static final int icon_group = 2131165426;
        public static final int info = 2131165436;
        public static final int italic = 2131165445;
        public static final int line1 = 2131165476;
        public static final int line3 = 2131165477;
        public static final int media_actions = 2131165608;
        public static final int normal = 2131165633;
        public static final int notification_background = 2131165634;
        public static final int notification_main_column = 2131165635;
        public static final int notification_main_column_container = 2131165636;
        public static final int right_icon = 2131165701;
        public static final int right_side = 2131165703;
        public static final int status_bar_latest_event_content = 2131165784;
        public static final int tag_transition_group = 2131165806;
        public static final int text = 2131165809;
        public static final int text2 = 2131165810;
        public static final int time = 2131165819;
        public static final int title = 2131165822;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230724;
    }

    public static final class layout {
        public static final int notification_action = 2131296417;
        public static final int notification_action_tombstone = 2131296418;
        public static final int notification_media_action = 2131296419;
        public static final int notification_media_cancel_action = 2131296420;
        public static final int notification_template_big_media = 2131296421;
        public static final int notification_template_big_media_custom = 2131296422;
        public static final int notification_template_big_media_narrow = 2131296423;
        public static final int notification_template_big_media_narrow_custom = 2131296424;
        public static final int notification_template_custom_big = 2131296425;
        public static final int notification_template_icon_group = 2131296426;
        public static final int notification_template_lines_media = 2131296427;
        public static final int notification_template_media = 2131296428;
        public static final int notification_template_media_custom = 2131296429;
        public static final int notification_template_part_chronometer = 2131296430;
        public static final int notification_template_part_time = 2131296431;
    }

    public static final class string {
        public static final int app_name = 2131492919;
        public static final int status_bar_notification_info_overflow = 2131493187;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131558641;
        public static final int TextAppearance_Compat_Notification_Info = 2131558642;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558643;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558644;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558645;
        public static final int TextAppearance_Compat_Notification_Media = 2131558646;
        public static final int TextAppearance_Compat_Notification_Time = 2131558647;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558648;
        public static final int TextAppearance_Compat_Notification_Title = 2131558649;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558650;
        public static final int Widget_Compat_NotificationActionContainer = 2131558756;
        public static final int Widget_Compat_NotificationActionText = 2131558757;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130837633, 2130837634, 2130837635, 2130837636, 2130837637, 2130837638};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837631, 2130837639, 2130837640, 2130837641, 2130837839};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
