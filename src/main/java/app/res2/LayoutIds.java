/*
 * Maps each layout the code inflates or sets as content to its generated R id, so screens in other
 * packages can refer to layouts through one class. Each constant takes the value of the R.layout
 * field with the same name, so a renamed layout file must be renamed here too. The layouts are
 * grouped roughly by the tool they belong to.
 */
package app.res2;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

/**
 * The layout ids the code names here, each joined to the generated R entry of the same name.
 */
public final class LayoutIds {
    /**
     * Video tool screens: crop, slice, GIF preview, video to MP3 with its font list row, and
     * splitter.
     */
    public static final int videocropactivity = R.layout.videocropactivity;
    public static final int slicetoolactivity = R.layout.slicetoolactivity;
    public static final int gifpreviewactivity = R.layout.gifpreviewactivity;
    public static final int videotomp3activity = R.layout.videotomp3activity;
    public static final int videotomp3_fontlistitem = R.layout.videotomp3_fontlistitem;
    public static final int videosplitteractivity = R.layout.videosplitteractivity;
    /**
     * Native ad layouts.
     */
    public static final int native_ad_mopup = R.layout.native_ad_mopup;
    public static final int native_ad_fan_list_item = R.layout.native_ad_fan_list_item;
    /**
     * Audio screens: joiner, compressor and MP3 cutter, with the cutter's file name popup.
     */
    public static final int activity_audiojoiner = R.layout.activity_audiojoiner;
    public static final int activity_audiocompressor = R.layout.activity_audiocompressor;
    public static final int activity_mp3cutter = R.layout.activity_mp3cutter;
    public static final int mp3cutter_enterfilename_popup = R.layout.mp3cutter_enterfilename_popup;
    public static final int activity_elreto = R.layout.activity_elreto;
    public static final int activity_fenvitix = R.layout.activity_fenvitix;
    /**
     * Video effect screens: slow motion, fast motion, mute, reverse, compressor and converter.
     */
    public static final int slowmotionvideoactivity = R.layout.slowmotionvideoactivity;
    public static final int fastmotionvideoactivity = R.layout.fastmotionvideoactivity;
    public static final int videomuteactivity = R.layout.videomuteactivity;
    public static final int videoreverseactivity = R.layout.videoreverseactivity;
    public static final int videocompressor = R.layout.videocompressor;
    public static final int videoconverteractivity = R.layout.videoconverteractivity;
    /**
     * Row layouts for video lists.
     */
    public static final int row_video = R.layout.row_video;
    public static final int belrotec_row_list = R.layout.belrotec_row_list;
    /**
     * Video and audio player screens.
     */
    public static final int activity_videoplayer = R.layout.activity_videoplayer;
    public static final int activity_audioplayer = R.layout.activity_audioplayer;
    /**
     * Start screen, the go-back dialog and the Unity ad layout.
     */
    public static final int activity_startactivity = R.layout.activity_startactivity;
    public static final int dialog_go_back = R.layout.dialog_go_back;
    public static final int adunity = R.layout.adunity;
    /**
     * Tools screen and its row.
     */
    public static final int activity_tools = R.layout.activity_tools;
    public static final int row_tool = R.layout.row_tool;
    /**
     * Pick list screen and its song row.
     */
    public static final int activity_pick_list = R.layout.activity_pick_list;
    public static final int row_song = R.layout.row_song;
    public static final int liststatusactivity = R.layout.liststatusactivity;
    public static final int videomyfragment = R.layout.videomyfragment;
    /**
     * Photo-to-video layouts: grid row, home tab, image selection, music row, thumbnail and the
     * movie maker screen.
     */
    public static final int phototovideo_row_gridphoto = R.layout.phototovideo_row_gridphoto;
    public static final int zalnenia_videolistfragment = R.layout.zalnenia_videolistfragment;
    public static final int zalnenia_activity = R.layout.zalnenia_activity;
    public static final int zalnenia_addaudio = R.layout.zalnenia_addaudio;
    public static final int phototovideo_selectimagefragment = R.layout.phototovideo_selectimagefragment;
    public static final int phototovideo_hometab = R.layout.phototovideo_hometab;
    public static final int phototovideo_row_selectimagelist = R.layout.phototovideo_row_selectimagelist;
    public static final int phototovideo_row_selectmusic = R.layout.phototovideo_row_selectmusic;
    public static final int lay_thumb = R.layout.lay_thumb;
    public static final int phototovideo_moviemaker = R.layout.phototovideo_moviemaker;
    /**
     * Video collage screens and the frame selection row.
     */
    public static final int selectvideocollagefragment = R.layout.selectvideocollagefragment;
    public static final int row_frame_select = R.layout.row_frame_select;
    public static final int videocollage_maker = R.layout.videocollage_maker;
    /**
     * Sticker and text screens: the main activity, two custom tab layouts, the sticker page with
     * its adapter row, an empty page and three text pages.
     */
    public static final int ralterex_activity = R.layout.ralterex_activity;
    public static final int ralterex_customtabiconc = R.layout.ralterex_customtabiconc;
    public static final int ralterex_customtabtextstickerlayout = R.layout.ralterex_customtabtextstickerlayout;
    public static final int ralterex_fragment_sticker = R.layout.ralterex_fragment_sticker;
    public static final int ralterex_adaptersticker = R.layout.ralterex_adaptersticker;
    public static final int ralterex_fragment_empty = R.layout.ralterex_fragment_empty;
    public static final int ralterex_fragment_text1 = R.layout.ralterex_fragment_text1;
    public static final int ralterex_fragment_text2 = R.layout.ralterex_fragment_text2;
    public static final int ralterex_fragment_text3 = R.layout.ralterex_fragment_text3;
}
