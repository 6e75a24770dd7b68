/*
 * Lists the videos stored under the app's photo-to-video output folder, and a tap on a row opens
 * the player through VideoPlayerAdapter. onCreateView sets up and initialises the shared Universal
 * Image Loader, empties the list, starts LoadVideosTask and loads a banner ad. The task shows a
 * non-cancelable progress dialog and then queries MediaStore in the background for rows whose data
 * path matches the folder, newest id first, filling the videos field. Back on the UI thread it
 * dismisses the dialog and attaches an adapter only when at least one row was found. The query's
 * selection and argument are kept in fields that the task sets.
 */
package app.solsavo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.res2.LayoutIds;
import app.res2.StringResourceIds;
import app.res2.ViewIds;
import app.ads.AdManager;
import app.ads.bridge.AppUtils;
import app.util.PathBuilder;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

///
/// Fragment for get Video List in app
///
///
public class VideoListFragment extends Fragment {

    public ImageLoader imageLoader;
    public ListView listView;
    public ArrayList<app.video.VideoItem> videos = new ArrayList<app.video.VideoItem>();
    public VideoPlayerAdapter adapter;
    public PowerManager powerManager;
    public String selection;
    public String selectionArgs[];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    ///
    /// Video list creation
    ///

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.videomyfragment, container, false);
        powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                getActivity());
        // These become the default options for any displayImage call made without its own options:
        // cached in memory and on disk, with RGB_565 bitmaps.
        DisplayImageOptions.Builder options = PathBuilder.newDisplayOptions(config);
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        config.defaultDisplayImageOptions(PathBuilder.withBitmapConfig(options, Bitmap.Config.RGB_565, 400));
        // ImageLoader is a process-wide singleton, so this configuration is shared with every
        // other user of getInstance.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config.build());
        listView = rootView.findViewById(ViewIds.VideogridView);
        // The fragment and its list outlive a recreated view, so the rows are loaded afresh.
        videos.clear();
        // The task runs asynchronously, so the list stays empty until onPostExecute attaches the
        // adapter.
        new LoadVideosTask().execute();
        LinearLayout bannerLayout = rootView.findViewById(ViewIds.banner);
        AdManager.getInstance().loadBanner(getActivity(), bannerLayout);
        return rootView;
    }

    ///
    /// Video list creation from external directory
    ///

    @SuppressLint("NewApi")
    public class LoadVideosTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both of which run on the UI
         * thread.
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
            // Matches the DATA column with a LIKE pattern bound to the single argument built
            // below.
            selection = "_DATA LIKE ?";
            StringBuilder root =new StringBuilder();
            // From Android Q on, the root is built from the Movies directory; on earlier releases
            // it comes from the storage root helper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PathBuilder.appendDirectory(Environment.DIRECTORY_MOVIES, root);
            } else{
                PathBuilder.appendStorageRoot(root);
            }
            // Root "R" with folder names "Main" and "P2V" yields "R/Main/P2V/%", which is bound as
            // the single ? argument and matches the files in that folder.
            String path = root.append("/")
                            .append(getString(StringResourceIds.MainFolderName))
                            .append("/")
                            .append(getString(StringResourceIds.PhotoToVideo))
                            .append("/%")
                            .toString();
            selectionArgs = new String[]{path};

            // managedQuery ties the cursor's lifecycle to the activity. The sort " _id DESC" puts
            // the most recently inserted rows first.
            Cursor cursor = getActivity().managedQuery(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID,
                            MediaStore.Video.Media.DISPLAY_NAME,
                            MediaStore.Video.Media.DURATION}, selection,
                    selectionArgs, " _id DESC");
            int rowCount = cursor.getCount();
            // With zero rows the task returns false, and onPostExecute then attaches no adapter.
            if (rowCount > 0) {
                cursor.moveToFirst();
                for (int i = 0; i < rowCount; ++i) {
                    // The content uri, built from the row id, is used for thumbnails, while the
                    // DATA path is what gets passed to the player.
                    Uri contentUri = Uri.withAppendedPath(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            AppUtils.getId(cursor));
                    // The name column is looked up with getColumnIndexOrThrow, which fails loudly
                    // if missing, and DATA with getColumnIndex.
                    videos.add(new app.video.VideoItem(cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)),
                            contentUri, cursor.getString(cursor
                            .getColumnIndex(MediaStore.Video.Media.DATA)),AppUtils
                            .getString(cursor, MediaStore.Video.Media.DURATION)));
                    // After moveToFirst, the loop advances exactly rowCount times, reading each
                    // row once.
                    cursor.moveToNext();
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Dismissed on both outcomes, so the dialog never stays up after the query.
            progressDialog.dismiss();
            if (result) {
                // The adapter copies the list, so later changes to videos do not reach it.
                adapter = new VideoPlayerAdapter(getActivity(), videos, imageLoader);
                listView.setAdapter(adapter);
            }
        }
    }
}
