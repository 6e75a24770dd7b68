/*
 * Holds a fixed table of public static final int identifiers, one per named dimension entry, with
 * no methods and no mutable state. Most fields get their value in the declaration, which makes
 * them constant variables that the Java compiler copies into every class that reads them. The rest
 * are blank finals assigned once in the static initializer at the end, so reads of those go
 * through the field and first trigger class initialization. Callers need no setup and no call
 * order, because every value is fixed once the class has loaded.
 */
package app.resid;

/**
 * Declared final so no subclass can add or shadow entries. Within each name-prefix group the
 * values climb by one in declaration order: the abc_ entries run from 2131165853 up to 2131165930,
 * and the groups after them start only after gaps.
 */
public final class DimenIds {

    /**
     * Inline initializer: the value is a compile-time constant, so code referencing this field is
     * compiled with 2131165853 embedded, and a change here reaches those classes only when they
     * are recompiled as well.
     */
    public static final int abc_action_bar_content_inset_material = 2131165853;

    public static final int abc_action_bar_content_inset_with_nav = 2131165854;

    public static final int abc_action_bar_default_height_material = 2131165855;

    public static final int abc_action_bar_default_padding_end_material = 2131165856;

    public static final int abc_action_bar_default_padding_start_material = 2131165857;

    public static final int abc_action_bar_elevation_material = 2131165858;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165859;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165860;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165861;

    /**
     * Blank final: it has no value here, so the static block must assign it exactly once or
     * compilation fails. Its value 2131165862, with 2131165863 for the next field, fills the slots
     * between the overflow padding entry (2131165861) and the subtitle margin entry (2131165864).
     */
    public static final int abc_action_bar_stacked_max_height;

    public static final int abc_action_bar_stacked_tab_max_width;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165864;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165865;

    public static final int abc_action_button_min_height_material = 2131165866;

    public static final int abc_action_button_min_width_material = 2131165867;

    public static final int abc_action_button_min_width_overflow_material = 2131165868;

    public static final int abc_alert_dialog_button_bar_height = 2131165869;

    public static final int abc_alert_dialog_button_dimen = 2131165870;

    public static final int abc_button_inset_horizontal_material = 2131165871;

    public static final int abc_button_inset_vertical_material = 2131165872;

    public static final int abc_button_padding_horizontal_material = 2131165873;

    public static final int abc_button_padding_vertical_material = 2131165874;

    /**
     * Also assigned in the static block, with 2131165875, and the next field gets 2131165876;
     * together they keep the run from 2131165874 above to 2131165877 below unbroken.
     */
    public static final int abc_cascading_menus_min_smallest_width;

    public static final int abc_config_prefDialogWidth;

    public static final int abc_control_corner_material = 2131165877;

    public static final int abc_control_inset_material = 2131165878;

    public static final int abc_control_padding_material = 2131165879;

    public static final int abc_dialog_corner_radius_material = 2131165880;

    public static final int abc_dialog_fixed_height_major = 2131165881;

    public static final int abc_dialog_fixed_height_minor = 2131165882;

    public static final int abc_dialog_fixed_width_major = 2131165883;

    public static final int abc_dialog_fixed_width_minor = 2131165884;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165885;

    public static final int abc_dialog_list_padding_top_no_title = 2131165886;

    public static final int abc_dialog_min_width_major = 2131165887;

    public static final int abc_dialog_min_width_minor = 2131165888;

    public static final int abc_dialog_padding_material = 2131165889;

    public static final int abc_dialog_padding_top_material = 2131165890;

    public static final int abc_dialog_title_divider_material = 2131165891;

    public static final int abc_disabled_alpha_material_dark = 2131165892;

    public static final int abc_disabled_alpha_material_light = 2131165893;

    /**
     * Assigned later, to 2131165894 and 2131165895 for the next field, sitting between the light
     * disabled alpha entry at 2131165893 and the right padding entry at 2131165896.
     */
    public static final int abc_dropdownitem_icon_width;

    public static final int abc_dropdownitem_text_padding_left;

    public static final int abc_dropdownitem_text_padding_right = 2131165896;

    public static final int abc_edit_text_inset_bottom_material = 2131165897;

    public static final int abc_edit_text_inset_horizontal_material = 2131165898;

    public static final int abc_edit_text_inset_top_material = 2131165899;

    public static final int abc_floating_window_z = 2131165900;

    public static final int abc_list_item_height_large_material = 2131165901;

    public static final int abc_list_item_height_material = 2131165902;

    public static final int abc_list_item_height_small_material = 2131165903;

    public static final int abc_list_item_padding_horizontal_material = 2131165904;

    public static final int abc_panel_menu_list_width = 2131165905;

    public static final int abc_progress_bar_height_material = 2131165906;

    /**
     * Assigned later, to 2131165907, with 2131165908 for the width field, between the progress bar
     * height at 2131165906 and the seekbar track entry at 2131165909.
     */
    public static final int abc_search_view_preferred_height;

    public static final int abc_search_view_preferred_width;

    public static final int abc_seekbar_track_background_height_material = 2131165909;

    public static final int abc_seekbar_track_progress_height_material = 2131165910;

    public static final int abc_select_dialog_padding_start_material = 2131165911;

    public static final int abc_switch_padding = 2131165912;

    public static final int abc_text_size_body_1_material = 2131165913;

    public static final int abc_text_size_body_2_material = 2131165914;

    public static final int abc_text_size_button_material = 2131165915;

    public static final int abc_text_size_caption_material = 2131165916;

    public static final int abc_text_size_display_1_material = 2131165917;

    public static final int abc_text_size_display_2_material = 2131165918;

    public static final int abc_text_size_display_3_material = 2131165919;

    public static final int abc_text_size_display_4_material = 2131165920;

    public static final int abc_text_size_headline_material = 2131165921;

    public static final int abc_text_size_large_material = 2131165922;

    public static final int abc_text_size_medium_material = 2131165923;

    public static final int abc_text_size_menu_header_material = 2131165924;

    public static final int abc_text_size_menu_material = 2131165925;

    public static final int abc_text_size_small_material = 2131165926;

    public static final int abc_text_size_subhead_material = 2131165927;

    public static final int abc_text_size_subtitle_material_toolbar = 2131165928;

    public static final int abc_text_size_title_material = 2131165929;

    public static final int abc_text_size_title_material_toolbar = 2131165930;

    /**
     * The compat_ group starts at 2131165959, 29 above the last abc_ value 2131165930, so
     * identifiers in this table do not form one dense range and cannot be found by offset from the
     * first field.
     */
    public static final int compat_button_inset_horizontal_material = 2131165959;

    public static final int compat_button_inset_vertical_material = 2131165960;

    public static final int compat_button_padding_horizontal_material = 2131165961;

    public static final int compat_button_padding_vertical_material = 2131165962;

    public static final int compat_control_corner_material = 2131165963;

    public static final int compat_notification_large_icon_max_height = 2131165964;

    public static final int compat_notification_large_icon_max_width = 2131165965;

    /**
     * Starts another separate run at 2131166023; the alpha entries below continue at 2131166041
     * through 2131166047.
     */
    public static final int disabled_alpha_material_dark = 2131166023;

    public static final int disabled_alpha_material_light = 2131166024;

    public static final int highlight_alpha_material_colored = 2131166041;

    public static final int highlight_alpha_material_dark = 2131166042;

    public static final int highlight_alpha_material_light = 2131166043;

    public static final int hint_alpha_material_dark = 2131166044;

    public static final int hint_alpha_material_light = 2131166045;

    public static final int hint_pressed_alpha_material_dark = 2131166046;

    public static final int hint_pressed_alpha_material_light = 2131166047;

    /**
     * The notification group is fifteen consecutive values, 2131166291 through 2131166305, all set
     * inline.
     */
    public static final int notification_action_icon_size = 2131166291;

    public static final int notification_action_text_size = 2131166292;

    public static final int notification_big_circle_margin = 2131166293;

    public static final int notification_content_margin_start = 2131166294;

    public static final int notification_large_icon_height = 2131166295;

    public static final int notification_large_icon_width = 2131166296;

    public static final int notification_main_column_padding_top = 2131166297;

    public static final int notification_media_narrow_margin = 2131166298;

    public static final int notification_right_icon_size = 2131166299;

    public static final int notification_right_side_padding_top = 2131166300;

    public static final int notification_small_icon_background_padding = 2131166301;

    public static final int notification_small_icon_size_as_large = 2131166302;

    public static final int notification_subtext_size = 2131166303;

    public static final int notification_top_pad = 2131166304;

    public static final int notification_top_pad_large_text = 2131166305;

    /**
     * The tooltip group runs 2131166315 through 2131166322; four of its eight fields are blank
     * finals filled in by the static block.
     */
    public static final int tooltip_corner_radius = 2131166315;

    public static final int tooltip_horizontal_padding = 2131166316;

    public static final int tooltip_margin = 2131166317;

    /**
     * Assigned later, to 2131166318, with 2131166319 for the threshold field, between the margin
     * at 2131166317 and the vertical padding at 2131166320.
     */
    public static final int tooltip_precise_anchor_extra_offset;

    public static final int tooltip_precise_anchor_threshold;

    public static final int tooltip_vertical_padding = 2131166320;

    /**
     * Assigned later, to 2131166321, and the touch field to 2131166322, the highest value in this
     * table.
     */
    public static final int tooltip_y_offset_non_touch;

    public static final int tooltip_y_offset_touch;

    static {
        // Runs once, when the class is first initialized; these twelve statements are the only
        // assignments the blank finals above may receive. None of them reads another field, so
        // their order has no effect on the results.
        abc_action_bar_stacked_max_height = 2131165862;
        abc_action_bar_stacked_tab_max_width = 2131165863;
        abc_cascading_menus_min_smallest_width = 2131165875;
        abc_config_prefDialogWidth = 2131165876;
        abc_dropdownitem_icon_width = 2131165894;
        abc_dropdownitem_text_padding_left = 2131165895;
        abc_search_view_preferred_height = 2131165907;
        abc_search_view_preferred_width = 2131165908;
        tooltip_precise_anchor_extra_offset = 2131166318;
        tooltip_precise_anchor_threshold = 2131166319;
        tooltip_y_offset_non_touch = 2131166321;
        tooltip_y_offset_touch = 2131166322;
    }

}
