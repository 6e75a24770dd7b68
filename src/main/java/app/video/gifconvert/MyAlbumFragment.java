/*
 * Shows the files the tool wrote to its folder. onCreateView inflates the list and loads the
 * banner. onResume lists the folder again on every resume and gives GifAdapter a fresh list.
 * PendingMediaInfo.index chooses the folder: 7 reads the image folder, and any other value reads
 * the GIF folder.
 */
package app.video.gifconvert;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalneza.allvideoeditor.ToolScreen;

import java.io.File;
import java.util.ArrayList;

import app.ads.AdManager;
import app.res2.LayoutIds;
import app.res2.PendingMediaInfo;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.video.VideoItem;

/**
 * MY ALBUM: the files the tool made (GIFs for index 12, images for index 7), read from its folder
 * each time the page shows.
 */
public class MyAlbumFragment extends Fragment {
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.videomyfragment, container, false);
        listView = rootView.findViewById(ViewIds.VideogridView);
        AdManager.getInstance().loadBanner(getActivity(), (LinearLayout) rootView.findViewById(ViewIds.banner));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<VideoItem> items = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read; that gives an empty
        // list here rather than a crash. The files come in whatever order the file system returns.
        File[] files = ToolScreen.toolFolder(getActivity(),
                PendingMediaInfo.index == 7 ? StringResourceIds.VideoToImage : StringResourceIds.VideoToGIF).listFiles();
        if (files != null) {
            for (File file : files) {
                // The empty last argument takes the slot that the other album fills from the
                // video's DURATION column.
                items.add(new VideoItem(file.getName(), Uri.fromFile(file), file.getPath(), ""));
            }
        }
        // A new adapter is made on each resume, so files added or removed while the page was
        // hidden show up.
        listView.setAdapter(new GifAdapter(getActivity(), items, ImageLoader.getInstance()));
    }
}
