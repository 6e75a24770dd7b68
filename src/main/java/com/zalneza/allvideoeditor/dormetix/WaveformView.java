/*
 * Draws a song's amplitude and a selected span over it. loadSong has ffmpeg decode the song to raw
 * 16-bit mono PCM, reduces each frame of samples to its peak and keeps those peaks. onDraw maps
 * every pixel column to one frame and draws a vertical line scaled to half the view's height, then
 * shades the area outside the markers. Touches move the nearer marker and report both positions.
 * The helper methods convert between frames, seconds and pixels.
 */
package com.zalneza.allvideoeditor.dormetix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import app.res2.ColorRes;

/**
 * The cutter's waveform: the song's peaks fitted to the view's width, with the start and end
 * markers at pixel positions. A touch moves the nearer marker there. A frame is
 * SAMPLES_PER_FRAME samples of the song decoded to mono at SAMPLE_RATE.
 */
public class WaveformView extends View {
    public static final int SAMPLE_RATE = 8000;
    /**
     * With these values a frame is 80 / 8000 s = 10 ms, so there are 100 frames per second.
     */
    public static final int SAMPLES_PER_FRAME = 80;

    /** Told of the markers' pixel positions after a touch moved one. */
    public interface MarkerListener {
        void onMarkersMoved(int start, int end);
    }

    /**
     * Empty until a load succeeds; it is replaced in a single assignment once all peaks are
     * computed.
     */
    public int[] frameGains = new int[0];
    /**
     * Marker positions in pixels, 0..width. Touches keep start <= end, but setMarkers stores
     * whatever it is given.
     */
    public int start;
    public int end;
    public MarkerListener markerListener;
    public final Paint wavePaint = new Paint();
    public final Paint overlayPaint = new Paint();
    public final Paint markerPaint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(getResources().getColor(ColorRes.waveform_unselected));
        overlayPaint.setColor(getResources().getColor(ColorRes.waveform_unselected_bkgnd_overlay));
        markerPaint.setColor(getResources().getColor(ColorRes.selection_border));
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Decodes the song with ffmpeg into pcmFile (16-bit mono) and keeps each frame's peak; false
     * when the song cannot be decoded. Blocks, so it runs off the main thread.
     */
    public boolean loadSong(String path, File pcmFile) {
        // FFmpeg.execute is synchronous. -ac 1 mixes down to mono, -ar resamples, and -f s16le
        // writes headerless signed 16-bit little-endian samples.
        int returnCode = FFmpeg.execute(new String[]{"-y", "-i", path, "-ac", "1", "-ar", String.valueOf(SAMPLE_RATE), "-f", "s16le", pcmFile.getPath()});
        if (returnCode != Config.RETURN_CODE_SUCCESS) {
            return false;
        }
        try {
            // Reads the whole file into memory, e.g. a 30-minute song is 8000 × 2 × 1800 = 28.8
            // MB; little-endian order matches the s16le output.
            ByteBuffer pcm = ByteBuffer.wrap(Files.readAllBytes(pcmFile.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            // An odd trailing byte is ignored.
            int samples = pcm.capacity() / 2;
            // Ceiling division so a partial last frame still counts, e.g. 8050 samples give (8050
            // + 79) / 80 = 101 frames.
            int[] gains = new int[(samples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME];
            for (int i = 0; i < samples; i++) {
                // Math.abs works on the int-promoted short, so -32768 becomes 32768, and peaks
                // span 0..32768, matching the divisor in onDraw.
                gains[i / SAMPLES_PER_FRAME] = Math.max(gains[i / SAMPLES_PER_FRAME], Math.abs(pcm.getShort(2 * i)));
            }
            frameGains = gains;
        } catch (IOException e) {
            return false;
        } finally {
            // The PCM file is deleted on success and on failure alike.
            pcmFile.delete();
        }
        // A decode that produced no samples counts as a failure.
        return frameGains.length > 0;
    }

    public double totalSeconds() {
        return framesToSeconds(frameGains.length);
    }

    public double positionToSeconds(int position) {
        // Linear scale over the view width, e.g. 540 on a 1080 px view of a 30 s song gives 15.0;
        // 0 before layout.
        return getWidth() == 0 ? 0 : position * totalSeconds() / getWidth();
    }

    public int secondsToFrames(double seconds) {
        // Rounds to the nearest frame, e.g. 1.234 s gives 123.4 + 0.5, truncated to 123.
        return (int) (seconds * SAMPLE_RATE / SAMPLES_PER_FRAME + 0.5);
    }

    public double framesToSeconds(int frames) {
        return frames * (double) SAMPLES_PER_FRAME / SAMPLE_RATE;
    }

    /**
     * No clamping, no ordering and no listener call.
     */
    public void setMarkers(int start, int end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        float middle = getHeight() / 2f;
        for (int x = 0; x < width && frameGains.length > 0; x++) {
            // Column x shows frame x·length/width, computed in long to avoid overflow; e.g. 3000
            // frames on 1080 px puts x = 540 at frame 1500. A peak of 16384 with middle 200 draws
            // 100 px above and below the middle.
            float half = frameGains[(int) ((long) x * frameGains.length / width)] * middle / 32768f;
            canvas.drawLine(x, middle - half, x, middle + half, wavePaint);
        }
        // Dims everything left of start and right of end.
        canvas.drawRect(0, 0, start, getHeight(), overlayPaint);
        canvas.drawRect(end, 0, width, getHeight(), overlayPaint);
        canvas.drawLine(start, 0, start, getHeight(), markerPaint);
        canvas.drawLine(end, 0, end, getHeight(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up and cancel are consumed without moving a marker.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        // Clamped so a drag past either edge stops at 0 or the width.
        int x = Math.max(0, Math.min(getWidth(), Math.round(event.getX())));
        // A tie goes to start, and neither marker can cross the other. Example: start 100, end 500
        // and a touch at 250 moves start to 250; a touch at 650 moves end there.
        if (Math.abs(x - start) <= Math.abs(x - end)) {
            start = Math.min(x, end);
        } else {
            end = Math.max(x, start);
        }
        invalidate();
        if (markerListener != null) {
            markerListener.onMarkersMoved(start, end);
        }
        return true;
    }
}
