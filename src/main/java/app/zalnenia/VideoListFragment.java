/*
 * Builds the joiner's video picker on static SelectionState. onCreateView records the screen width
 * and clears earlier picks. It then groups the device's videos into SelectionState.albums through
 * loadAlbums, lists each album with its count, and shows the first album's grid. Clicking an album
 * replaces the grid adapter with one for that album's position. Next opens ZalneNiaActivity only
 * when exactly two paths are selected.
 */
package app.zalnenia;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalneza.allvideoeditor.zalnenia.ZalneNiaActivity;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.zalnenia.adapter.PhotoGridAdapter;
import app.zalnenia.model.Album;
import app.zalnenia.model.MediaItem;
import app.zalnenia.state.SelectionState;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIDEO tab of the joiner: the device's video albums, the grid of the chosen album where two
 * videos are picked, and Next, which opens the joiner on them.
 */
public class VideoListFragment extends Fragment {
    public ListView albumList;
    public GridView gridView;
    public ImageLoader imageLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.zalnenia_videolistfragment, container, false);
        SelectionState.screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Cleared each time the view is made, so picks from an earlier visit do not count toward
        // the two.
        SelectionState.selectedPaths.clear();
        imageLoader = ImageLoader.getInstance();
        // This must run before the names list is built, because that list is read from the albums
        // it fills; the query runs on the main thread.
        loadAlbums();
        ArrayList<String> names = new ArrayList<String>();
        for (Album album : SelectionState.albums) {
            // For example, an album "Camera" with 12 videos shows as "Camera (12)". A row's list
            // position equals its album index, and that index is what the grid adapter receives.
            names.add(album.name + " (" + album.items.size() + ")");
        }
        albumList = rootView.findViewById(ViewIds.listView);
        gridView = rootView.findViewById(ViewIds.GridViewPhoto);
        albumList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new adapter is made per click, given only the album position and the loader.
                gridView.setAdapter(new PhotoGridAdapter(getActivity(), position, imageLoader));
            }
        });
        // With no videos there is no album 0, so the grid is left without an adapter.
        if (!SelectionState.albums.isEmpty()) {
            gridView.setAdapter(new PhotoGridAdapter(getActivity(), 0, imageLoader));
        }
        rootView.findViewById(ViewIds.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly two passes. One pick, or three or more, all show the toast.
                if (SelectionState.selectedPaths.size() == 2) {
                    startActivity(new Intent(getActivity(), ZalneNiaActivity.class));
                } else {
                    Toast.makeText(getActivity(), "Select two Videos", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }

    /**
     * Groups the device's videos by their bucket (folder) name into SelectionState.albums, newest
     * first.
     */
    public void loadAlbums() {
        SelectionState.mediaCount = loadAlbums(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, SelectionState.albums);
    }

    /**
     * Groups the media of the collection by their bucket (folder) name into albums, newest first;
     * returns how many media there are (0 without a cursor).
     */
    public static int loadAlbums(Context context, Uri collection, List<Album> albums) {
        // Cleared first, so a repeat call rebuilds the albums instead of appending to them.
        albums.clear();
        Cursor cursor = context.getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME}, null, null,
                MediaStore.MediaColumns._ID + " DESC");
        if (cursor == null) {
            // With no cursor the albums stay empty and the count is 0.
            return 0;
        }
        while (cursor.moveToNext()) {
            // String.valueOf turns a null bucket name into the text "null". Such media then share
            // one album instead of failing in equals.
            String bucket = String.valueOf(cursor.getString(1));
            Album album = null;
            // A linear search over the albums for every row. There is no break, but names stay
            // unique because a new album is added only when none matched.
            for (Album each : albums) {
                if (each.name.equals(bucket)) {
                    album = each;
                }
            }
            if (album == null) {
                album = new Album();
                album.name = bucket;
                album.items = new ArrayList<MediaItem>();
                albums.add(album);
            }
            Uri uri = Uri.withAppendedPath(collection, cursor.getString(0));
            // The index is the item's position in its album when added: the third video of an
            // album gets 2.
            album.items.add(new MediaItem(uri, album.items.size(), -1));
        }
        // The count covers all rows across all albums: 40 videos in 3 folders returns 40.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
