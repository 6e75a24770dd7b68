/*
 * Lists every video in the device's external media table, newest row first, in a list whose
 * thumbnails come from Universal Image Loader. onCreate first configures the shared ImageLoader
 * with memory and disk caching and RGB_565 bitmaps. It then reads path, id, display name and
 * duration of each row into VideoItem objects. Finally it hands that list and the loader to
 * VideoPickAdapter, so the loader has to be initialised before the adapter is set.
 */
package com.zalneza.allvideoeditor;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.PathBuilder;
import app.videolist.VideoItem;
import app.videolist.VideoPickAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Lists the device's videos; VideoPickAdapter opens the tool of PendingMediaInfo.index on a tap.
 */
public class VideoPickActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate; the adapter is given this same list.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_pick_list);

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder optionsBuilder = PathBuilder.newDisplayOptions(configBuilder);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        configBuilder.defaultDisplayImageOptions(PathBuilder.withBitmapConfig(optionsBuilder, Bitmap.Config.RGB_565, 400));
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is a process-wide singleton, so the configuration built above applies to
        // every later image request, not only to this list.
        imageLoader.init(configBuilder.build());

        // No selection, so every row of the table is read; sorting by _ID descending puts the most
        // recently added videos first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media._ID + " DESC");
        while (cursor.moveToNext()) {
            // Builds the row's own content Uri by appending the id to the table Uri, e.g. id 42
            // becomes the table Uri followed by "/42".
            Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
            // DATA is the file path; DURATION is kept as the string the cursor returns, in the
            // table's milliseconds.
            videos.add(new VideoItem(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)),
                    uri, cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))));
        }
        // Closed before the adapter is set, since the VideoItems hold the values read out of the
        // cursor rather than the cursor itself.
        cursor.close();
        ((ListView) findViewById(ViewIds.listView)).setAdapter(new VideoPickAdapter(this, videos, imageLoader));
    }
}
