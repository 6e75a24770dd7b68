// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.Statistics), which is not served here.
package com.arthenica.mobileffmpeg;

/** One progress report of a running command. */
public class Statistics {
    /**
     * Only the time is kept, while mobile-ffmpeg's Statistics also carries frame number, size,
     * bitrate and speed.
     */
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    /** Output time reached so far, in milliseconds (ffmpeg's "time=" field). */
    public int getTime() {
        return time;
    }
}
