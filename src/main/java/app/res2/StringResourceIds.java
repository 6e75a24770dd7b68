/*
 * Declares named int constants, one per line, with fixed numbers from 2131820544 (AudioCompressor)
 * to 2131820843 (yes). The class has no methods and no mutable state. Every field is a static
 * final int set from a literal, so each is a compile-time constant that javac copies into any
 * class reading it. A changed value therefore reaches those classes only after they are
 * recompiled. The 201 values are all distinct and strictly increase from top to bottom, but they
 * are not contiguous: the range spans 300 numbers, and 99 of them have no field.
 */
package app.res2;

/**
 * Because the members are constants, a read such as StringResourceIds.cancel costs nothing at run
 * time, and any of them can serve as a case label in a switch statement.
 */
public final class StringResourceIds {
  /**
   * This is the lowest value in the class. Every other id is larger, e.g. RalteRex is this
   * value plus 43 (2131820544 + 43 = 2131820587).
   */
  public static final int AudioCompressor = 2131820544;
  /**
   * In this uppercase block, values rise by exactly one per line in declaration order, not in name
   * order. DormeTix is 2131820545 (base + 1) and AudioJoiner is 2131820546 (base + 2), although
   * AudioJoiner sorts first by name.
   */
  public static final int DormeTix = 2131820545;
  public static final int AudioJoiner = 2131820546;
  public static final int AudioVideoMixer = 2131820547;
  public static final int BannerAd = 2131820548;
  public static final int CalsaRelVideo = 2131820549;
  public static final int InterstitialAd = 2131820550;
  public static final int MainFolderName = 2131820551;
  public static final int MediaControlView_ad_remaining_time = 2131820552;
  public static final int MediaControlView_ad_skip_wait_time = 2131820553;
  public static final int MediaControlView_ad_text = 2131820554;
  public static final int MediaControlView_audio_track_none_text = 2131820555;
  public static final int MediaControlView_audio_track_number_text = 2131820556;
  public static final int MediaControlView_audio_track_text = 2131820557;
  public static final int MediaControlView_custom_playback_speed_text = 2131820558;
  public static final int MediaControlView_playback_speed_normal = 2131820559;
  public static final int MediaControlView_playback_speed_text = 2131820560;
  public static final int MediaControlView_subtitle_off_text = 2131820561;
  public static final int MediaControlView_subtitle_track_number_and_lang_text = 2131820562;
  public static final int MediaControlView_subtitle_track_number_text = 2131820563;
  public static final int MediaControlView_time_placeholder = 2131820564;
  public static final int MediaControlView_video_quality_auto_text = 2131820565;
  public static final int MobpubBanner = 2131820566;
  public static final int MobpubIn = 2131820567;
  public static final int MobpubIn2 = 2131820568;
  public static final int MobpubNative1 = 2131820569;
  public static final int MobpubNative2 = 2131820570;
  public static final int PhotoToVideo = 2131820571;
  public static final int SlowMotionVideo = 2131820572;
  public static final int VideoCollage = 2131820573;
  public static final int VideoCompressor = 2131820574;
  public static final int VideoConverter = 2131820575;
  public static final int VideoCroper = 2131820576;
  public static final int BrinoMex = 2131820577;
  public static final int ZalneNia = 2131820578;
  public static final int ElreTo = 2131820579;
  public static final int VideoMute = 2131820580;
  public static final int VideoReverse = 2131820581;
  public static final int FenviTix = 2131820582;
  public static final int VideoSplitter = 2131820583;
  public static final int VideoToGIF = 2131820584;
  public static final int VideoToImage = 2131820585;
  public static final int VideoToMP3 = 2131820586;
  public static final int RalteRex = 2131820587;
  /**
   * Values rise in the same order as the names sort by character code. Uppercase names come before
   * lowercase ones, which is why this abc_ entry follows RalteRex and continues at
   * 2131820588.
   */
  public static final int abc_action_bar_home_description = 2131820588;
  /**
   * From here to the end, names ascend in character order. Values stay gap-free through
   * appbar_scrolling_view_behavior at 2131820621, a run of 34 consecutive ids starting at
   * 2131820588.
   */
  public static final int abc_action_bar_up_description = 2131820589;
  public static final int abc_action_menu_overflow_description = 2131820590;
  public static final int abc_action_mode_done = 2131820591;
  public static final int abc_activity_chooser_view_see_all = 2131820592;
  public static final int abc_activitychooserview_choose_application = 2131820593;
  public static final int abc_capital_off = 2131820594;
  public static final int abc_capital_on = 2131820595;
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
  public static final int ad_attribution = 2131820615;
  public static final int alert_ok_button = 2131820616;
  public static final int alert_title_failure = 2131820617;
  public static final int alert_title_success = 2131820618;
  public static final int app_folder_name2 = 2131820619;
  public static final int app_name = 2131820620;
  public static final int appbar_scrolling_view_behavior = 2131820621;
  /**
   * Gaps start here: 2131820622 is skipped. artist_name is the 79th constant (index 78), but its
   * offset from 2131820544 is 79. An id minus the base therefore cannot be used as a position in
   * this list from this point on.
   */
  public static final int artist_name = 2131820623;
  public static final int bad_extension_error = 2131820624;
  /**
   * bottom_sheet_behavior skips 2131820625, and cancel below it skips 2131820627 and 2131820628.
   * Each gap widens the difference between offset and position.
   */
  public static final int bottom_sheet_behavior = 2131820626;
  public static final int cancel = 2131820629;
  public static final int character_counter_content_description = 2131820630;
  public static final int character_counter_overflowed_content_description = 2131820631;
  public static final int character_counter_pattern = 2131820632;
  public static final int chip_text = 2131820633;
  public static final int clear_text_end_icon_content_description = 2131820634;
  public static final int close = 2131820635;
  public static final int close_button_default_text = 2131820636;
  public static final int close_button_type_face = 2131820637;
  /**
   * com_mopub_nativeads_sponsored_by comes before common_google_play_services_unknown_issue
   * because '_' (95) sorts below 'm' (109). This is the same rule that orders the next pair,
   * 2131820638 then 2131820639.
   */
  public static final int com_mopub_nativeads_sponsored_by = 2131820638;
  public static final int common_google_play_services_unknown_issue = 2131820639;
  /**
   * default_notification_channel_name is 2131820649, ten above the previous entry at 2131820639.
   * That leaves 2131820640 through 2131820648 with no field here.
   */
  public static final int default_notification_channel_name = 2131820649;
  public static final int delete_tmp_error = 2131820653;
  public static final int end_marker = 2131820656;
  public static final int error_icon_content_description = 2131820657;
  /**
   * This is the largest jump in the class. exposed_dropdown_menu_content_description at 2131820698
   * is 41 above error_icon_content_description at 2131820657, so the 40 numbers in between have no
   * field.
   */
  public static final int exposed_dropdown_menu_content_description = 2131820698;
  public static final int fab_transformation_scrim_behavior = 2131820699;
  public static final int fab_transformation_sheet_behavior = 2131820700;
  public static final int go_back_title = 2131820701;
  public static final int hide_bottom_view_on_scroll_behavior = 2131820702;
  public static final int icon_content_description = 2131820703;
  public static final int learn_more = 2131820705;
  public static final int manifast = 2131820707;
  /**
   * The mcv2_ entries take 22 consecutive ids, 2131820723 through 2131820744. The run continues
   * unbroken into the first two mtrl_ entries, ending at 2131820746. manifast sits 16 below the
   * start of this run, at 2131820707.
   */
  public static final int mcv2_back_button_desc = 2131820723;
  public static final int mcv2_cc_is_off = 2131820724;
  public static final int mcv2_cc_is_on = 2131820725;
  public static final int mcv2_error_dialog_button = 2131820726;
  public static final int mcv2_ffwd_button_desc = 2131820727;
  public static final int mcv2_full_screen_button_desc = 2131820728;
  public static final int mcv2_launch_button_desc = 2131820729;
  public static final int mcv2_music_artist_unknown_text = 2131820730;
  public static final int mcv2_music_title_unknown_text = 2131820731;
  public static final int mcv2_next_button_desc = 2131820732;
  public static final int mcv2_non_music_title_unknown_text = 2131820733;
  public static final int mcv2_overflow_left_button_desc = 2131820734;
  public static final int mcv2_overflow_right_button_desc = 2131820735;
  public static final int mcv2_pause_button_desc = 2131820736;
  public static final int mcv2_play_button_desc = 2131820737;
  public static final int mcv2_playback_error_text = 2131820738;
  public static final int mcv2_previous_button_desc = 2131820739;
  public static final int mcv2_replay_button_desc = 2131820740;
  public static final int mcv2_rewind_button_desc = 2131820741;
  public static final int mcv2_seek_bar_desc = 2131820742;
  public static final int mcv2_settings_button_desc = 2131820743;
  public static final int mcv2_video_quality_button_desc = 2131820744;
  public static final int mtrl_badge_numberless_content_description = 2131820745;
  public static final int mtrl_chip_close_icon_content_description = 2131820746;
  /**
   * 2131820747 is unused. From 2131820748, values are consecutive again through no at 2131820783,
   * a run of 36 ids.
   */
  public static final int mtrl_exceed_max_badge_number_suffix = 2131820748;
  public static final int mtrl_picker_a11y_next_month = 2131820749;
  public static final int mtrl_picker_a11y_prev_month = 2131820750;
  public static final int mtrl_picker_announce_current_selection = 2131820751;
  public static final int mtrl_picker_cancel = 2131820752;
  public static final int mtrl_picker_confirm = 2131820753;
  public static final int mtrl_picker_date_header_selected = 2131820754;
  public static final int mtrl_picker_date_header_title = 2131820755;
  public static final int mtrl_picker_date_header_unselected = 2131820756;
  public static final int mtrl_picker_day_of_week_column_header = 2131820757;
  public static final int mtrl_picker_invalid_format = 2131820758;
  public static final int mtrl_picker_invalid_format_example = 2131820759;
  public static final int mtrl_picker_invalid_format_use = 2131820760;
  public static final int mtrl_picker_invalid_range = 2131820761;
  public static final int mtrl_picker_navigate_to_year_description = 2131820762;
  public static final int mtrl_picker_out_of_range = 2131820763;
  public static final int mtrl_picker_range_header_only_end_selected = 2131820764;
  public static final int mtrl_picker_range_header_only_start_selected = 2131820765;
  public static final int mtrl_picker_range_header_selected = 2131820766;
  public static final int mtrl_picker_range_header_title = 2131820767;
  public static final int mtrl_picker_range_header_unselected = 2131820768;
  public static final int mtrl_picker_save = 2131820769;
  public static final int mtrl_picker_text_input_date_hint = 2131820770;
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820771;
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820772;
  public static final int mtrl_picker_text_input_day_abbr = 2131820773;
  public static final int mtrl_picker_text_input_month_abbr = 2131820774;
  public static final int mtrl_picker_text_input_year_abbr = 2131820775;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820776;
  public static final int mtrl_picker_toggle_to_day_selection = 2131820777;
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820778;
  public static final int mtrl_picker_toggle_to_year_selection = 2131820779;
  /**
   * The three native entries show underscore ordering again: native_main_image and
   * native_privacy_information_icon_image precede nativead. Comparing "native_" with "nativea"
   * puts '_' (95) before 'a' (97), giving 2131820780, 2131820781 and 2131820782.
   */
  public static final int native_main_image = 2131820780;
  public static final int native_privacy_information_icon_image = 2131820781;
  public static final int nativead = 2131820782;
  public static final int no = 2131820783;
  /**
   * no_extension_error at 2131820785 skips 2131820784, and no_sdcard at 2131820787 skips
   * 2131820786. Both hold although the names next to them share the "no" prefix.
   */
  public static final int no_extension_error = 2131820785;
  public static final int no_sdcard = 2131820787;
  public static final int no_space_error = 2131820788;
  public static final int no_unique_filename = 2131820789;
  /**
   * password_toggle_content_description at 2131820798 is nine above no_unique_filename at
   * 2131820789, leaving 2131820790 through 2131820797 unassigned.
   */
  public static final int password_toggle_content_description = 2131820798;
  public static final int path_password_eye = 2131820799;
  public static final int path_password_eye_mask_strike_through = 2131820800;
  public static final int path_password_eye_mask_visible = 2131820801;
  public static final int path_password_strike_through = 2131820802;
  public static final int pause_button_content_description = 2131820803;
  /**
   * play at 2131820805 leaves 2131820804 unused. play_button_content_description follows
   * play_error in value order only because "play_" sorts below "playb". Here play_button comes
   * first, at 2131820806, and play_error follows at 2131820807.
   */
  public static final int play = 2131820805;
  public static final int play_button_content_description = 2131820806;
  public static final int play_error = 2131820807;
  public static final int progress_dialog_loading = 2131820809;
  public static final int progress_dialog_saving = 2131820810;
  public static final int read_error = 2131820811;
  public static final int s1 = 2131820812;
  public static final int s2 = 2131820813;
  public static final int s3 = 2131820814;
  public static final int s4 = 2131820815;
  public static final int s5 = 2131820816;
  public static final int s6 = 2131820817;
  public static final int s7 = 2131820818;
  /**
   * sdcard_readonly at 2131820819 follows s7 at 2131820818 directly, since the digit '7' (55)
   * sorts below 'd' (100). Values then run unbroken through sure_close_app at 2131820828.
   */
  public static final int sdcard_readonly = 2131820819;
  public static final int sdcard_shared = 2131820820;
  public static final int search_menu_title = 2131820821;
  public static final int shipped_ffmpeg_version = 2131820822;
  public static final int skip_to_next_item_button_content_description = 2131820823;
  public static final int skip_to_previous_item_button_content_description = 2131820824;
  public static final int start_marker = 2131820825;
  public static final int status_bar_notification_info_overflow = 2131820826;
  public static final int stop = 2131820827;
  public static final int sure_close_app = 2131820828;
  /**
   * too_small_error at 2131820831 leaves 2131820829 and 2131820830 with no field.
   */
  public static final int too_small_error = 2131820831;
  /**
   * unity at 2131820838 is seven above too_small_error, so 2131820832 through 2131820837 are
   * unused.
   */
  public static final int unity = 2131820838;
  /**
   * write_error at 2131820842 leaves 2131820839 through 2131820841 unused between it and unity.
   */
  public static final int write_error = 2131820842;
  /**
   * yes at 2131820843 is the highest value, 299 above AudioCompressor. Every id in the class
   * therefore fits in an int, whose maximum is 2147483647, and none is negative. A new entry
   * sorting after yes would, by the ordering kept so far, need a value above 2131820843.
   */
  public static final int yes = 2131820843;
}
