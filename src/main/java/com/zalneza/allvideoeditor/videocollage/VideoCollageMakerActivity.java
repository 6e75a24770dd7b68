/*
 * Builds a square editor of collage cells from the frame chosen by "position". Each cell is a
 * BorderFrameLayout holding an ImageView. Tapping an empty cell opens the video picker with the
 * cell index as request code, and onActivityResult stores the path and first-frame size and fits a
 * Matrix that the cell's ZoomRotateTouchListener holds. exportCollage turns each matrix into
 * ffmpeg scale, rotate and overlay steps, rescaled from the screen's side to SIZE, paints the
 * borders into a StrokeBrush bitmap and runs the command asynchronously. EditorState.frames is a
 * static list, cleared and refilled in cell order, so index i matches cells[i].
 */
package com.zalneza.allvideoeditor.videocollage;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.zalneza.allvideoeditor.ToolScreen;
import com.zalneza.allvideoeditor.videocollage.utils.BorderFrameLayout;

import app.ads.AdManager;
import app.editor.canvas.EditorState;
import app.editor.canvas.StrokeBrush;
import app.editor.canvas.ZoomRotateTouchListener;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import g.m.a.collage.CollageExportCallback;
import g.m.a.collage.StrokeWidthListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Fills the cells of the chosen frame ("position" 1..11) with a video each; a cell's content can be
 * moved, zoomed and turned, the border width is set on the seek bar, and save has ffmpeg render the
 * collage as seen, SIZE px square, with the border drawn by StrokeBrush.
 */
public class VideoCollageMakerActivity extends AppCompatActivity {
    /**
     * Output side in pixels; exportCollage converts from screen pixels with SIZE / side.
     */
    public static final int SIZE = 720;
    /**
     * The cells of each frame as {left, top, width, height} in sixths of the frame's side.
     */
    public static final int[][][] FRAMES = {
            {{0, 0, 3, 6}, {3, 0, 3, 6}},
            {{0, 0, 6, 3}, {0, 3, 6, 3}},
            {{0, 0, 2, 6}, {2, 0, 2, 6}, {4, 0, 2, 6}},
            {{0, 0, 6, 2}, {0, 2, 6, 2}, {0, 4, 6, 2}},
            {{0, 0, 3, 3}, {3, 0, 3, 3}, {0, 3, 3, 3}, {3, 3, 3, 3}},
            {{0, 0, 3, 6}, {3, 0, 3, 3}, {3, 3, 3, 3}},
            {{0, 0, 3, 3}, {0, 3, 3, 3}, {3, 0, 3, 6}},
            {{0, 0, 6, 3}, {0, 3, 3, 3}, {3, 3, 3, 3}},
            {{0, 0, 3, 3}, {3, 0, 3, 3}, {0, 3, 6, 3}},
            {{0, 0, 2, 3}, {2, 0, 2, 3}, {4, 0, 2, 3}, {0, 3, 2, 3}, {2, 3, 2, 3}, {4, 3, 2, 3}},
            {{0, 0, 2, 2}, {2, 0, 2, 2}, {4, 0, 2, 2}, {0, 2, 2, 2}, {2, 2, 2, 2}, {4, 2, 2, 2},
                    {0, 4, 2, 2}, {2, 4, 2, 2}, {4, 4, 2, 2}}};

    public Context context;
    public String outputPath;
    public Handler handler = new Handler();
    /**
     * The cells, paths, videoSizes and touchListeners arrays are all indexed by cell.
     */
    public int[][] cells;
    public int side;
    public String[] paths;
    /**
     * Width and height of each picked video's first frame, the size its matrix maps from.
     */
    public int[][] videoSizes;
    public ZoomRotateTouchListener[] touchListeners;

    /**
     * After the export: the ad, then VideoPlayer with the collage.
     */
    public Runnable afterExportRunnable = new Runnable() {
        @Override
        public void run() {
            AdManager.getInstance().showInterstitial(VideoCollageMakerActivity.this, new AdManager.AdCallback() {
                @Override
                public void onAdFinished() {
                    ToolScreen.playResult(VideoCollageMakerActivity.this, outputPath);
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.videocollage_maker);
        context = this;
        ToolScreen.header(this, "Video Collage", new Runnable() {
            @Override
            public void run() {
                exportCollage();
            }
        });
        AdManager.getInstance().loadBanner(this, findViewById(ViewIds.banner));
        ((SeekBar) findViewById(ViewIds.seekBorderWidth)).setOnSeekBarChangeListener(new StrokeWidthListener(this));

        // position must be 1 to 11; it becomes an index from 0, and anything else is out of
        // bounds.
        cells = FRAMES[getIntent().getExtras().getInt("position") - 1];
        paths = new String[cells.length];
        videoSizes = new int[cells.length][];
        touchListeners = new ZoomRotateTouchListener[cells.length];
        // Screen width; the editor is made a square of this side.
        side = getResources().getDisplayMetrics().widthPixels;
        FrameLayout editor = findViewById(ViewIds.flEditor);
        editor.getLayoutParams().height = side;
        EditorState.frames.clear();
        for (int i = 0; i < cells.length; i++) {
            final int cell = i;
            BorderFrameLayout frame = new BorderFrameLayout(this);
            // Multiplying before dividing keeps the sizes close; e.g. side 1080 and {3, 0, 3, 6}
            // give a 540x1080 cell at margins 540,0.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cells[i][2] * side / 6, cells[i][3] * side / 6);
            params.leftMargin = cells[i][0] * side / 6;
            params.topMargin = cells[i][1] * side / 6;
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.MATRIX);
            image.setBackgroundColor(0xff333333);
            touchListeners[i] = new ZoomRotateTouchListener();
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cell index travels as the request code, so the result knows which cell
                    // to fill.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), cell);
                }
            });
            frame.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            editor.addView(frame, params);
            EditorState.frames.add(frame);
        }
    }

    /**
     * A picked video fills its cell: its first frame is shown cropped to the cell, and from then on
     * touches move, zoom and turn it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancels, empty results and codes outside the cell range are ignored.
        if (resultCode != RESULT_OK || data == null || requestCode < 0 || requestCode >= cells.length) {
            return;
        }
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            return;
        }
        String path = cursor.getString(0);
        cursor.close();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(path);
            // Time 0 asks for the first frame; a null frame or any failure is rejected below.
            frame = retriever.getFrameAtTime(0);
            retriever.release();
        } catch (Exception e) {
            frame = null;
        }
        if (frame == null) {
            Toast.makeText(this, "Please change video", Toast.LENGTH_SHORT).show();
            return;
        }
        paths[requestCode] = path;
        videoSizes[requestCode] = new int[]{frame.getWidth(), frame.getHeight()};
        ImageView image = (ImageView) EditorState.frames.get(requestCode).getChildAt(0);
        float cellWidth = cells[requestCode][2] * side / 6f, cellHeight = cells[requestCode][3] * side / 6f;
        // The larger ratio makes the frame cover the cell, and the centring crops the overflow;
        // e.g. a 540x1080 cell and a 1920x1080 frame give scales 0.28 and 1.0, so 1.0, shifted
        // left by (540-1920)/2 = -690.
        float scale = Math.max(cellWidth / frame.getWidth(), cellHeight / frame.getHeight());
        // This is the same Matrix object the touch listener holds and exportCollage reads, so
        // gestures and export share one transform.
        Matrix matrix = touchListeners[requestCode].matrix;
        matrix.setScale(scale, scale);
        matrix.postTranslate((cellWidth - frame.getWidth() * scale) / 2, (cellHeight - frame.getHeight() * scale) / 2);
        image.setImageBitmap(frame);
        image.setImageMatrix(matrix);
        // Removing the picker click hands the cell's touches to zoom and rotate; a filled cell
        // can't be picked again.
        image.setOnClickListener(null);
        image.setOnTouchListener(touchListeners[requestCode]);
    }

    /**
     * Renders <Movies or storage root>/<MainFolderName>/<VideoCollage>/Collage_<millis>.mp4, as
     * long as the shortest video: each cell's video placed by its matrix, then the borders.
     */
    public void exportCollage() {
        // Every cell needs a video before any command is built.
        for (String path : paths) {
            if (path == null) {
                Toast.makeText(this, "Please select all videos", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        outputPath = ToolScreen.outputPath(this, StringResourceIds.VideoCollage, "Collage_");

        // E.g. a 1080 px screen gives 720/1080 ≈ 0.667.
        float outputScale = SIZE / (float) side;
        StrokeBrush brush = new StrokeBrush(this, SIZE, SIZE);
        // The brush's stroke width is in screen pixels, so it is rescaled to output pixels like
        // everything else.
        brush.paint.setStrokeWidth(brush.paint.getStrokeWidth() * outputScale);
        Canvas canvas = new Canvas(brush.bitmap);
        ArrayList<String> cmd = new ArrayList<String>();
        cmd.add("-y");
        // t0 is an endless black SIZE square; each cell is overlaid onto the previous label,
        // producing t(i+1).
        StringBuilder filter = new StringBuilder("color=c=black:s=" + SIZE + "x" + SIZE + "[t0]");
        for (int i = 0; i < cells.length; i++) {
            int left = cells[i][0] * SIZE / 6, top = cells[i][1] * SIZE / 6;
            int width = cells[i][2] * SIZE / 6, height = cells[i][3] * SIZE / 6;
            // A zero width draws no borders, leaving the border picture transparent.
            if (brush.paint.getStrokeWidth() > 0) {
                canvas.drawRect(left, top, left + width, top + height, brush.paint);
            }
            // The cell's matrix maps the video's pixels onto the cell: scale, turn about the
            // video's centre, and place that centre.
            float[] values = new float[9];
            touchListeners[i].matrix.getValues(values);
            // For a scale-and-rotate matrix, the length of the first column is the uniform scale
            // and its direction is the angle; e.g. no zoom or turn gives scale 1 × outputScale and
            // angle 0.
            float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]) * outputScale;
            double angle = Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]);
            float[] centre = {videoSizes[i][0] / 2f, videoSizes[i][1] / 2f};
            // The video's centre mapped through the matrix gives where that centre sits inside the
            // cell, in screen pixels.
            touchListeners[i].matrix.mapPoints(centre);
            cmd.add("-i");
            cmd.add(paths[i]);
            // A black background the size of the cell, so content spilling past the cell is cut
            // off at its edges.
            filter.append(String.format(Locale.US, ";color=c=black:s=%dx%d[b%d]", width, height, i));
            // The video is scaled to output pixels, at least 1x1; e.g. 1920x1080 at scale 0.667
            // gives 1280x720. It is then turned with rotw/roth enlarging the output to fit, and
            // c=none after rgba keeps the new corners transparent.
            filter.append(String.format(Locale.US, ";[%d:v]scale=%d:%d,format=rgba,rotate=a=%f:ow=rotw(%f):oh=roth(%f):c=none[r%d]",
                    i, Math.max(1, Math.round(videoSizes[i][0] * scale)), Math.max(1, Math.round(videoSizes[i][1] * scale)),
                    angle, angle, angle, i));
            // The turned video's centre is placed on the mapped centre. shortest=1 ends the
            // endless colour source when the video ends.
            filter.append(String.format(Locale.US, ";[b%d][r%d]overlay=x=%f-overlay_w/2:y=%f-overlay_h/2:shortest=1[c%d]",
                    i, i, centre[0] * outputScale, centre[1] * outputScale, i));
            // Chaining shortest=1 through every cell makes the collage end with its shortest
            // video.
            filter.append(String.format(Locale.US, ";[t%d][c%d]overlay=x=%d:y=%d:shortest=1[t%d]", i, i, left, top, i + 1));
        }
        File border = new File(getCacheDir(), "collage_border.png");
        try (FileOutputStream out = new FileOutputStream(border)) {
            brush.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The videos take input indexes 0 to n-1, so the border picture is input n and is
        // referenced by cells.length.
        cmd.add("-i");
        cmd.add(border.getPath());
        // The borders go over everything, last, and yuv420p is set for the mpeg4 encoder.
        filter.append(";[t" + cells.length + "][" + cells.length + ":v]overlay=0:0,format=yuv420p[out]");
        cmd.add("-filter_complex");
        cmd.add(filter.toString());
        cmd.add("-map");
        cmd.add("[out]");
        cmd.add("-vcodec");
        cmd.add("mpeg4");
        cmd.add("-b:v");
        cmd.add("2500k");
        cmd.add(outputPath);

        // Runs asynchronously; the wait dialog and this activity go to CollageExportCallback.
        FFmpeg.executeAsync(cmd.toArray(new String[0]), new CollageExportCallback(this, ToolScreen.showWaitDialog(this)));
    }
}
