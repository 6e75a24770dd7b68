/*
 * Holds integer constants, one per named drawable entry, as compile-time final fields so other
 * code can refer to them by name instead of repeating the numbers. The class declares no methods.
 * Its values form one unbroken run of consecutive integers in declaration order.
 */
package app.res2;

public final class DrawableRes2 {


    /**
     * Start of the sequence; each later constant is exactly one greater than the one above it,
     * ending at 2131689504 for the last.
     */
    public final static int audiocompressor = 2131689472;
    public final static int audiojoiner = 2131689473;
    public final static int audiovideomixer = 2131689474;
    public final static int cancel_icon = 2131689475;
    public final static int fastmotionvideo = 2131689476;
    public final static int flip_icon = 2131689477;
    public final static int ic_launcher = 2131689478;
    public final static int ic_save = 2131689479;
    public final static int icon_collage = 2131689480;
    public final static int icon_music = 2131689481;
    public final static int icon_myalbum = 2131689482;
    public final static int icon_video = 2131689483;
    public final static int move_icon = 2131689484;
    public final static int mp3cutter = 2131689485;
    public final static int music_border_line = 2131689486;
    public final static int music_icon = 2131689487;
    public final static int slideshowmaker = 2131689488;
    public final static int slowmotionvideo = 2131689489;
    public final static int videocollage = 2131689490;
    public final static int videocompressor = 2131689491;
    public final static int videoconverter = 2131689492;
    public final static int videocropper = 2131689493;
    /**
     * The values keep rising by one past this point, so giving a new entry a number already in use
     * would make two names share a value.
     */
    public final static int brinomex= 2131689494;
    public final static int zalnenia= 2131689495;
    public final static int elreto= 2131689496;
    public final static int videomute= 2131689497;
    public final static int videoresvers= 2131689498;
    public final static int fenvitix= 2131689499;
    public final static int videosplitter= 2131689500;
    public final static int videotogif= 2131689501;
    public final static int videotoimage= 2131689502;
    public final static int videotomp3= 2131689503;
    public final static int videowatermaker= 2131689504;


}
