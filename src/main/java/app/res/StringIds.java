/*
 * Holds int constants that name compiled string resources; code passes them to Context.getString,
 * as the gesture listener does for its volume and brightness messages. The class is final and has
 * only static final fields, so it carries no state and nothing changes at run time. Each value
 * must equal the identifier in the compiled resource table, or getString returns some other string
 * or throws Resources.NotFoundException.
 */
package app.res;

/**
 * String identifiers for the compiled string resources
 */
public final class StringIds {
    /**
     * These are compile-time constants, so Java copies their values into every class that reads
     * them; changing a value here takes effect only after those classes are recompiled too.
     */
    public static final int abc_action_bar_home_description = 2131820588;
    public static final int abc_action_bar_up_description = 2131820589;
    public static final int abc_action_menu_overflow_description = 2131820590;
    public static final int abc_action_mode_done = 2131820591;
    public static final int abc_activity_chooser_view_see_all = 2131820592;
    public static final int abc_activitychooserview_choose_application = 2131820593;
    public static final int abc_capital_off = 2131820594;
    public static final int abc_capital_on = 2131820595;
    /**
     * Within this abc_ group the values rise by one per entry, in the alphabetical order of the
     * names, from 2131820588 to 2131820614.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820596;
    public static final int abc_menu_ctrl_shortcut_label = 2131820597;
    public static final int abc_menu_delete_shortcut_label = 2131820598;
    public static final int abc_menu_enter_shortcut_label = 2131820599;
    public static final int abc_menu_function_shortcut_label = 2131820600;
    public static final int abc_menu_meta_shortcut_label = 2131820601;
    public static final int abc_menu_shift_shortcut_label = 2131820602;
    public static final int abc_menu_space_shortcut_label = 2131820603;
    public static final int abc_menu_sym_shortcut_label = 2131820604;
    public static final int abc_prepend_shortcut_label = 2131820605;
    public static final int abc_search_hint = 2131820606;
    public static final int abc_searchview_description_clear = 2131820607;
    public static final int abc_searchview_description_query = 2131820608;
    public static final int abc_searchview_description_search = 2131820609;
    public static final int abc_searchview_description_submit = 2131820610;
    public static final int abc_searchview_description_voice = 2131820611;
    public static final int abc_shareactionprovider_share_with = 2131820612;
    public static final int abc_shareactionprovider_share_with_application = 2131820613;
    public static final int abc_toolbar_collapse_description = 2131820614;

    /**
     * Values keep rising with the alphabetical order of the names across groups, so a renamed or
     * new entry must take the identifier the resource table assigns, not the next free number.
     */
    public static final int app_name = 2131820620;

    public static final int battery_percent = 2131820625;
    /**
     * The brightness gesture reads this with getString(id, percent), so the text must take one
     * integer format argument; the percent is the window brightness clamped to [0.01, 1] times
     * 100, rounded, so it runs from 1 to 100.
     */
    public static final int brightness_changing = 2131820628;

    public static final int default_video_combined_time = 2131820650;
    public static final int default_video_time = 2131820651;

    /**
     * The exo_ constants run consecutively from 2131820658 to 2131820697 and keep the names of
     * ExoPlayer's user interface strings.
     */
    public static final int exo_controls_fastforward_description = 2131820658;
    public static final int exo_controls_fullscreen_description = 2131820659;
    public static final int exo_controls_hide = 2131820660;
    public static final int exo_controls_next_description = 2131820661;
    public static final int exo_controls_pause_description = 2131820662;
    public static final int exo_controls_play_description = 2131820663;
    public static final int exo_controls_previous_description = 2131820664;
    public static final int exo_controls_repeat_all_description = 2131820665;
    public static final int exo_controls_repeat_off_description = 2131820666;
    public static final int exo_controls_repeat_one_description = 2131820667;
    public static final int exo_controls_rewind_description = 2131820668;
    public static final int exo_controls_show = 2131820669;
    public static final int exo_controls_shuffle_off_description = 2131820670;
    public static final int exo_controls_shuffle_on_description = 2131820671;
    public static final int exo_controls_stop_description = 2131820672;
    public static final int exo_controls_vr_description = 2131820673;
    public static final int exo_download_completed = 2131820674;
    public static final int exo_download_description = 2131820675;
    public static final int exo_download_downloading = 2131820676;
    public static final int exo_download_failed = 2131820677;
    public static final int exo_download_notification_channel_name = 2131820678;
    public static final int exo_download_removing = 2131820679;
    public static final int exo_item_list = 2131820680;
    /**
     * Track description strings sit in the same unbroken run as the control and download strings
     * above.
     */
    public static final int exo_track_bitrate = 2131820681;
    public static final int exo_track_mono = 2131820682;
    public static final int exo_track_resolution = 2131820683;
    public static final int exo_track_role_alternate = 2131820684;
    public static final int exo_track_role_closed_captions = 2131820685;
    public static final int exo_track_role_commentary = 2131820686;
    public static final int exo_track_role_supplementary = 2131820687;
    public static final int exo_track_selection_auto = 2131820688;
    public static final int exo_track_selection_none = 2131820689;
    public static final int exo_track_selection_title_audio = 2131820690;
    public static final int exo_track_selection_title_text = 2131820691;
    public static final int exo_track_selection_title_video = 2131820692;
    public static final int exo_track_stereo = 2131820693;
    public static final int exo_track_surround = 2131820694;
    public static final int exo_track_surround_5_point_1 = 2131820695;
    public static final int exo_track_surround_7_point_1 = 2131820696;
    public static final int exo_track_unknown = 2131820697;

    /**
     * From here the values are no longer consecutive but still rise in name order.
     */
    public static final int player_error = 2131820808;
    public static final int search_menu_title = 2131820821;
    public static final int status_bar_notification_info_overflow = 2131820826;
    public static final int time_am = 2131820829;
    public static final int time_pm = 2131820830;
    /**
     * The volume gesture passes newPerVolume * 100 / maxVolume with integer division, so the text
     * takes one integer argument; for example volume 7 of 15 gives 700 / 15 = 46, shown as 46.
     */
    public static final int volume_changing = 2131820840;
}
