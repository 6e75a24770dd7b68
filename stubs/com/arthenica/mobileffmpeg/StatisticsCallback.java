// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.StatisticsCallback), which is not served here.
package com.arthenica.mobileffmpeg;

/** Gets ffmpeg's progress while a command runs, on the thread that reads ffmpeg's output. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
