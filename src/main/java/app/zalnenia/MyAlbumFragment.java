/*
 * Lists the videos of one app folder through MediaStore. of() stores a folder name's string
 * resource id in the arguments. onCreateView sets up the ImageLoader singleton with memory and
 * disk caching, RGB_565 and a 400 ms fade. onResume builds the folder path, queries the videos
 * whose data path lies under it and sets an adapter. Without arguments the folder is ZalneNia and
 * this package's VideoListAdapter is used; with arguments the collage's adapter gets the same
 * list.
 */
package app.zalnenia;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.ads.AdManager;
import app.ads.bridge.AppUtils;
import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.util.PathBuilder;
import app.video.VideoItem;

import java.util.ArrayList;

/**
 * The MY ALBUM tab of the joiner (or, through the collage's own adapter, of the collage, whose
 * folder of() names): the videos in that folder, newest first; a row opens VideoPlayer.
 */
public class MyAlbumFragment extends Fragment {
    public ImageLoader imageLoader;
    public ListView listView;
    /**
     * Cleared and refilled in place on each resume, before a new adapter is made from it.
     */
    public ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
    public VideoListAdapter adapter;

    /**
     * The tab of another tool, its folder given as a string resource id (kept in the arguments).
     */
    public static MyAlbumFragment of(int folderName) {
        MyAlbumFragment fragment = new MyAlbumFragment();
        Bundle args = new Bundle();
        args.putInt("folder", folderName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.videomyfragment, container, false);
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(getActivity());
        DisplayImageOptions.Builder options = PathBuilder.newDisplayOptions(config);
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        // cacheInMemory and cacheOnDisk have to be set before this call, because withBitmapConfig
        // builds the options and later builder calls would be lost.
        config.defaultDisplayImageOptions(PathBuilder.withBitmapConfig(options, Bitmap.Config.RGB_565, 400));
        imageLoader = ImageLoader.getInstance();
        // This runs on every onCreateView, against the ImageLoader singleton.
        imageLoader.init(config.build());
        listView = rootView.findViewById(ViewIds.VideogridView);
        LinearLayout bannerLayout = rootView.findViewById(ViewIds.banner);
        AdManager.getInstance().loadBanner(getActivity(), bannerLayout);
        return rootView;
    }

    /**
     * Lists the folder again each time the tab shows, so a video made meanwhile is there.
     */
    @Override
    public void onResume() {
        super.onResume();
        StringBuilder root = new StringBuilder();
        // From Android 10 (Q) on, the folder is looked for under the public Movies directory;
        // before that, under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PathBuilder.appendDirectory(Environment.DIRECTORY_MOVIES, root);
        } else {
            PathBuilder.appendStorageRoot(root);
        }
        // For example, on Android 10 with folder names A and B the pattern is "<Movies>/A/B/%".
        // The % is the LIKE wildcard, so files in subfolders of B match too.
        String path = root.append("/").append(getString(StringResourceIds.MainFolderName))
                .append("/").append(getString(getArguments() == null ? StringResourceIds.ZalneNia : getArguments().getInt("folder")))
                .append("/%").toString();
        videos.clear();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION},
                "_DATA LIKE ?", new String[]{path}, " _id DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The URI is built by appending the row's id to the video collection URI, so each
                // item points at its MediaStore entry rather than at the file path.
                Uri contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AppUtils.getId(cursor));
                videos.add(new VideoItem(AppUtils.getString(cursor, MediaStore.Video.Media.DISPLAY_NAME), contentUri,
                        AppUtils.getString(cursor, MediaStore.Video.Media.DATA), AppUtils.getString(cursor, MediaStore.Video.Media.DURATION)));
            }
            // The cursor is closed only when the query returned one. A null cursor leaves the list
            // empty, and an empty adapter is still set.
            cursor.close();
        }
        if (getArguments() == null) {
            adapter = new VideoListAdapter(getActivity(), videos, imageLoader);
            listView.setAdapter(adapter);
        } else {
            // On this path the adapter field is not updated; it keeps its earlier value or null.
            listView.setAdapter(new g.m.a.collage.VideoListAdapter(getActivity(), videos, imageLoader));
        }
    }
}
