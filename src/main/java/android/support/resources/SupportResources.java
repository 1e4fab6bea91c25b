/*
 * Holds fixed integer constants sorted into nested holder classes by kind: drawables, integers,
 * layouts, dimensions, ids, strings, colors and styleable attributes. Nothing is computed or
 * changed at run time, and callers only read the values. Every scalar field is a static final int
 * set from a literal, so it is a compile-time constant that javac copies into each class that
 * reads it. A change to a value here therefore reaches those callers only after they are
 * recompiled. The two int arrays in Styleable are not compile-time constants, and callers read
 * them through the field at run time.
 */
package android.support.resources;

public final class SupportResources {

    /**
     * Entries are listed by name, not by value: the two notification_template_* values sit
     * numerically after notification_tile_bg. Don't derive one constant from another by adding
     * offsets.
     */
    public static final class Drawable {
        public static final int notification_action_background = 2130837635;
        public static final int notification_bg = 2130837636;
        public static final int notification_bg_low = 2130837637;
        public static final int notification_bg_low_normal = 2130837638;
        public static final int notification_bg_low_pressed = 2130837639;
        public static final int notification_bg_normal = 2130837640;
        public static final int notification_bg_normal_pressed = 2130837641;
        public static final int notification_icon_background = 2130837642;
        public static final int notification_template_icon_bg = 2130837662;
        public static final int notification_template_icon_low_bg = 2130837663;
        public static final int notification_tile_bg = 2130837643;
        public static final int notify_panel_notification_icon_bg = 2130837644;
    }

    /**
     * The Res suffix, here and on StringRes, means these holders do not clash with
     * java.lang.Integer or java.lang.String when both are in scope.
     */
    public static final class IntegerRes {
        public static final int status_bar_notification_info_maxnum = 2131558411;
    }

    public static final class Layout {
        public static final int notification_action = 2130903093;
        public static final int notification_action_tombstone = 2130903094;
        public static final int notification_template_custom_big = 2130903101;
        public static final int notification_template_icon_group = 2130903102;
        public static final int notification_template_part_chronometer = 2130903106;
        public static final int notification_template_part_time = 2130903107;
    }

    /**
     * Values fall into two separate runs, one low group near the ...1818 to ...1822 range and one
     * from ...1899 upward, while the list itself stays in name order.
     */
    public static final class Dimen {
        public static final int compat_button_inset_horizontal_material = 2131361899;
        public static final int compat_button_inset_vertical_material = 2131361900;
        public static final int compat_button_padding_horizontal_material = 2131361901;
        public static final int compat_button_padding_vertical_material = 2131361902;
        public static final int compat_control_corner_material = 2131361903;
        public static final int notification_action_icon_size = 2131361965;
        public static final int notification_action_text_size = 2131361966;
        public static final int notification_big_circle_margin = 2131361967;
        public static final int notification_content_margin_start = 2131361820;
        public static final int notification_large_icon_height = 2131361968;
        public static final int notification_large_icon_width = 2131361969;
        public static final int notification_main_column_padding_top = 2131361821;
        public static final int notification_media_narrow_margin = 2131361822;
        public static final int notification_right_icon_size = 2131361970;
        public static final int notification_right_side_padding_top = 2131361818;
        public static final int notification_small_icon_background_padding = 2131361971;
        public static final int notification_small_icon_size_as_large = 2131361972;
        public static final int notification_subtext_size = 2131361973;
        public static final int notification_top_pad = 2131361974;
        public static final int notification_top_pad_large_text = 2131361975;
    }

    /**
     * All 25 values shown are distinct, so a caller can tell any two of these ids apart by value
     * alone. New entries need to stay distinct too.
     */
    public static final class Id {
        public static final int action_container = 2131689713;
        public static final int action_divider = 2131689720;
        public static final int action_image = 2131689714;
        public static final int action_text = 2131689715;
        public static final int actions = 2131689729;
        public static final int async = 2131689599;
        public static final int blocking = 2131689600;
        public static final int chronometer = 2131689725;
        public static final int forever = 2131689601;
        public static final int icon = 2131689633;
        public static final int icon_group = 2131689730;
        public static final int info = 2131689726;
        public static final int italic = 2131689602;
        public static final int line1 = 2131689499;
        public static final int line3 = 2131689500;
        public static final int normal = 2131689565;
        public static final int notification_background = 2131689728;
        public static final int notification_main_column = 2131689722;
        public static final int notification_main_column_container = 2131689721;
        public static final int right_icon = 2131689727;
        public static final int right_side = 2131689723;
        public static final int text = 2131689516;
        public static final int text2 = 2131689517;
        public static final int time = 2131689724;
        public static final int title = 2131689521;
    }

    public static final class StringRes {
        public static final int status_bar_notification_info_overflow = 2131230747;
    }

    public static final class Color {
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624163;
        public static final int ripple_material_light = 2131624232;
        public static final int secondary_text_default_material_light = 2131624234;
    }

    /**
     * Each array lists attributes in slot order, and the matching index constants give each
     * attribute's slot. FontFamily_* use 0 to 5 for the six entries of FontFamily, and
     * FontFamilyFont_* use 0 to 2 for its three entries.
     */
    public static final class Styleable {
        /**
         * Indices are listed by name, not by slot: fontStyle is slot 0, font is slot 1 and
         * fontWeight is slot 2.
         */
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        /**
         * Reordering this array shifts every slot, so all six FontFamily_* index constants below
         * must be updated with it or they point at the wrong entries.
         */
        public static final int[] FontFamily = {2130772303, 2130772304, 2130772305, 2130772306, 2130772307, 2130772308};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamilyFont = {2130772309, 2130772310, 2130772311};
    }

}
