// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.ExecuteCallback), which is not served here.
package com.arthenica.mobileffmpeg;

/** Gets the end of a command started with FFmpeg.executeAsync, on the main looper. */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
