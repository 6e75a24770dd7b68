/*
 * Lists the device's videos. When the view is created, it sets up the shared image loader with
 * memory and disk caching, then starts a background task. That task queries the media store for
 * videos, newest first, and builds a VideoItem for each row into the videos field. When the task
 * finishes, it dismisses a blocking progress dialog and attaches a VideoAdapter to the list view.
 * The task reads imageLoader and listView and fills videos, so all three are set up before it
 * starts.
 */
package app.video;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ads.bridge.AppUtils;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.PathBuilder;
import app.video.gifconvert.VideoAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class VideoFragment extends Fragment {

    /**
     * Comes from ImageLoader.getInstance(), so it is one process-wide loader, which is also passed
     * to the adapter.
     */
    public ImageLoader imageLoader;
    /**
     * Filled on the background thread and given to the adapter only after the task has finished.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoAdapter adapter;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {

        final View rootView = inflater.inflate(
                LayoutIds.videomyfragment, container, false);

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getActivity());
        DisplayImageOptions.Builder optionsBuilder = PathBuilder.newDisplayOptions(configBuilder);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        // These become the default options for every display call; RGB_565 uses two bytes per
        // pixel instead of four, which halves bitmap memory.
        configBuilder.defaultDisplayImageOptions(PathBuilder.withBitmapConfig(optionsBuilder, Bitmap.Config.RGB_565, 400));
        ImageLoaderConfiguration config = configBuilder.build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);


        listView = rootView.findViewById(ViewIds.VideogridView);

        // The fragment and its list outlive a recreated view, so the rows are loaded afresh.
        videos.clear();
        // Started last because onPostExecute needs listView, which is already found, and the
        // background step appends to videos, which was just cleared.
        new VideoLoadTask().execute();

        return rootView;
    }



    @SuppressLint("NewApi")
    public class VideoLoadTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Not cancelable, so the loading state lasts until onPostExecute dismisses it.
         */
        public ProgressDialog progressDialog = null;

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Sorting by descending _ID puts the most recently added videos first.
            String orderBy = " " + MediaStore.Video.Media._ID + " DESC";

            Cursor cursor = getActivity().managedQuery(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {
                            MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media._ID,
                            MediaStore.Video.Media.DISPLAY_NAME,
                            MediaStore.Video.Media.DURATION }, null, null, orderBy);

            // Example: with count 3, the loop repeats until addItemAndNext returns a position of 3
            // or more.
            int currentPosition = 0;
            int count = cursor.getCount();
            // The do-while runs its body at least once, so it is guarded to skip an empty result.
            if(count > 0){
                cursor.moveToFirst();
                do {
                    Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AppUtils.getId(cursor));

                    currentPosition = PathBuilder.addItemAndNext(videos,
                            new VideoItem(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)),
                                    videoUri, cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)),
                                    AppUtils.getString(cursor, MediaStore.Video.VideoColumns.DURATION)), cursor, currentPosition, 1);
                } while (currentPosition < count);
            }
            // False when no videos are found, and then onPostExecute leaves the list without an
            // adapter.
            return count > 0;
        }

        @Override
        public void onPostExecute(Boolean result) {
            progressDialog.dismiss();
            if(result){
                //Setup Adapter
                adapter = new VideoAdapter(getActivity(), videos, imageLoader);
                listView.setAdapter(adapter);
            }
        }
    }
}
