// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.Config), which is not served here.
package com.arthenica.mobileffmpeg;

/** Return codes, log tag and the statistics callback of the FFmpeg stand-in. */
public class Config {
    public static final String TAG = "mobile-ffmpeg";
    public static final int RETURN_CODE_SUCCESS = 0;
    /** What ffmpeg exits with when it is stopped by a signal. */
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        Config.statisticsCallback = statisticsCallback;
    }
}
