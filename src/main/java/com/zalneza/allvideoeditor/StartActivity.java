/*
 * Shows the tools as a grid of tiles, each with an icon and a name, built from two parallel
 * arrays. A tap turns the tile's position into a tool index starting at 1, stores it in
 * PendingMediaInfo.index and opens the picker for that tool's input: the video list, the audio
 * list or one of the list-and-album screens. The picker later reads that same shared index to
 * choose the tool, so the index must be stored before the picker starts.
 */
package com.zalneza.allvideoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.PendingMediaInfo;
import app.res2.StringResourceIds;
import app.res2.ViewIds;

/**
 * The grid of tools. A tap stores the tool's index in PendingMediaInfo.index and opens the screen
 * that picks the tool's input; the picker's adapter then opens the tool by that index.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Tile names in tile order; entry i belongs to tool i + 1, so this order fixes the index each
     * tool receives.
     */
    public final int[] names = {
            StringResourceIds.BrinoMex, StringResourceIds.VideoCompressor, StringResourceIds.VideoToMP3,
            StringResourceIds.SlowMotionVideo, StringResourceIds.CalsaRelVideo, StringResourceIds.VideoConverter,
            StringResourceIds.VideoToImage, StringResourceIds.VideoCroper, StringResourceIds.VideoMute,
            StringResourceIds.VideoReverse, StringResourceIds.FenviTix, StringResourceIds.VideoToGIF,
            StringResourceIds.VideoSplitter, StringResourceIds.ElreTo, StringResourceIds.RalteRex,
            StringResourceIds.AudioCompressor, StringResourceIds.DormeTix, StringResourceIds.AudioJoiner,
            StringResourceIds.ZalneNia, StringResourceIds.VideoCollage, StringResourceIds.PhotoToVideo};
    /**
     * Icons in the same order as names. Both arrays must keep the same length, because the adapter
     * counts names but reads icons at the same position.
     */
    public final int[] icons = {
            DrawableRes2.brinomex, DrawableRes2.videocompressor, DrawableRes2.videotomp3,
            DrawableRes2.slowmotionvideo, DrawableRes2.fastmotionvideo, DrawableRes2.videoconverter,
            DrawableRes2.videotoimage, DrawableRes2.videocropper, DrawableRes2.videomute,
            DrawableRes2.videoresvers, DrawableRes2.fenvitix, DrawableRes2.videotogif,
            DrawableRes2.videosplitter, DrawableRes2.elreto, DrawableRes2.videowatermaker,
            DrawableRes2.audiocompressor, DrawableRes2.mp3cutter, DrawableRes2.audiojoiner,
            DrawableRes2.zalnenia, DrawableRes2.videocollage, DrawableRes2.slideshowmaker};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_tools);
        GridView grid = findViewById(ViewIds.gridView);
        grid.setAdapter(new ToolAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tile at position p is the tool of index p + 1.
                openTool(position + 1);
            }
        });
    }

    public void openTool(int index) {
        // Stored before anything starts, so the screen opened below can already read it.
        PendingMediaInfo.index = index;
        switch (index) {
            // Tools that take a single video go through VideoPickActivity; an index outside 1..21
            // is stored but opens nothing.
            case 1: case 2: case 3: case 4: case 5: case 6: case 8: case 9: case 10: case 11: case 13: case 14: case 15:
                startActivity(new Intent(this, VideoPickActivity.class));
                break;
            // Tools 7 and 12 share the list-and-album screen of the videotogif package.
            case 7: case 12:
                startActivity(new Intent(this, com.zalneza.allvideoeditor.videotogif.ListVideoAndMyAlbumActivity.class));
                break;
            // AudioPickActivity then maps 16, 17 and 18 to the compressor, the cutter and the
            // joiner.
            case 16: case 17: case 18:
                startActivity(new Intent(this, AudioPickActivity.class));
                break;
            case 19:
                startActivity(new Intent(this, com.zalneza.allvideoeditor.zalnenia.ListVideoAndMyAlbumActivity.class));
                break;
            case 20:
                startActivity(new Intent(this, com.zalneza.allvideoeditor.videocollage.ListCollageAndMyAlbumActivity.class));
                break;
            case 21:
                startActivity(new Intent(this, com.zalneza.allvideoeditor.phototovideo.ListPhotoAndMyAlbumActivity.class));
                break;
        }
    }

    /**
     * Feeds the grid from names and icons; getView reuses a recycled tile when the grid passes one
     * and inflates row_tool only when convertView is null.
     */
    public class ToolAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            // Resolves the string resource, so the item is the displayed name rather than the
            // resource id.
            return getString(names[position]);
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position, matching the id the grid's click listener receives.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(StartActivity.this).inflate(LayoutIds.row_tool, parent, false);
            }
            ((ImageView) convertView.findViewById(ViewIds.icon)).setImageResource(icons[position]);
            ((TextView) convertView.findViewById(ViewIds.title)).setText(names[position]);
            return convertView;
        }
    }
}
