/*
 * Queries MediaStore for every external audio track, sorted by title, and shows the tracks through
 * SongListAdapter. The cursor is kept in a field because the click handler reuses it. On a tap,
 * the handler moves to the tapped row, copies the file path and title into PendingMediaInfo, and
 * then picks the tool from PendingMediaInfo.index, which the tool grid set before opening this
 * screen.
 */
package com.zalneza.allvideoeditor;

import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.res2.LayoutIds;
import app.res2.PendingMediaInfo;

import com.zalneza.allvideoeditor.dormeLia.AudioJoinerActivity;
import com.zalneza.allvideoeditor.dormetix.MP3CutterActivity;
import com.zalneza.allvideoeditor.velvara.AudioCompressorActivity;
import app.res2.SongListAdapter;
import app.res2.ViewIds;

/**
 * Lists the device's songs for the audio tool of PendingMediaInfo.index. A tap stores the song in
 * PendingMediaInfo.path / title, where the audio tools read it, and opens the tool.
 */
public class AudioPickActivity extends AppCompatActivity {
    /**
     * Shared by the list adapter and the click handler, so a list position and a cursor row always
     * refer to the same song.
     */
    public Cursor cursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_pick_list);
        // With no selection, arguments or filter, every track is listed. The projection must keep
        // DATA and TITLE, because the click handler reads both.
        cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DATA},
                null, null, MediaStore.Audio.Media.TITLE);
        ListView list = findViewById(ViewIds.listView);
        // The column and view arrays are empty, so no column mapping is passed to SongListAdapter.
        list.setAdapter(new SongListAdapter(this, LayoutIds.row_song, cursor, new String[0], new int[0]));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter shows this same cursor, so list position 0 is row 0, the first title
                // in order.
                cursor.moveToPosition(position);
                // Stored before the tool starts, so the tool finds the song in PendingMediaInfo;
                // getColumnIndexOrThrow throws if a column is missing from the projection.
                PendingMediaInfo.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                PendingMediaInfo.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                // 16 opens the audio compressor, 17 the MP3 cutter and 18 the joiner, matching
                // tiles 16 to 18 of StartActivity; any other index stores the song but opens
                // nothing.
                if (PendingMediaInfo.index == 16) {
                    startActivity(new Intent(AudioPickActivity.this, AudioCompressorActivity.class));
                } else if (PendingMediaInfo.index == 17) {
                    startActivity(new Intent(AudioPickActivity.this, MP3CutterActivity.class));
                } else if (PendingMediaInfo.index == 18) {
                    startActivity(new Intent(AudioPickActivity.this, AudioJoinerActivity.class));
                }
            }
        });
    }
}
