/*
 * Plays a vertically paged feed of short videos, one per screen, and lets the user save or share
 * the video on show. A RecyclerView with ViewPagerLayoutManager shows videoList, which is one of
 * Constant's shared lists rather than a copy. bindCurrentPage starts the page at child index 0 and
 * wires its play and share controls; the static advancePage and stopVideoAt take the activity as
 * an argument. Save and share requests go through downloadVideo, whose DownloadTask writes the
 * file under the public Movies folder and then saves it, opens the system chooser or targets one
 * package. position, pageCount, videoView and savedFile are activity-wide state that these steps
 * read and write.
 */
package com.welrelor.videoplayer.kimemastervideoeditor.ShortVideoActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.videoinfo;
import com.welrelor.videoplayer.kimemastervideoeditor.Global.Constant;
import com.welrelor.videoplayer.kimemastervideoeditor.LyricalController.viewpager.ViewPagerLayoutManager;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.bumptech.glide.Glide;

import com.welrelor.videoplayer.kimemastervideoeditor.BaseActivity;
import app.util.PermissionListener;
import app.video.listener.MediaScanCompletedListener;
import app.video.listener.PlayPauseClickListener;
import app.video.listener.PlayerHolderListener;
import app.video.listener.PlayerRefreshCallback;
import app.video.listener.ShareClickListener;
import app.video.listener.ShareDefaultClickListener;
import app.video.listener.VideoInfoListener;
import app.video.listener.VideoPreparedListener;
import app.video.listener.VideoStartCallback;
import app.video.listener.WhatsAppShareClickListener;
import app.video.listener.FacebookShareClickListener;
import app.video.listener.InstagramShareClickListener;
import app.ads.AdManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

public class ActivityShortVideoVerticalPlayer extends BaseActivity {
    public VideoAdapter adapter;
    public RecyclerView recyclerView;
    public ViewPagerLayoutManager layoutManager;
    /**
     * Reassigned by every VideoViewHolder constructor and by onPause, so it holds whichever of
     * those ran last; onResume starts that view.
     */
    public VideoView videoView;
    /**
     * The empty list created here is only in use until onCreate swaps in a list from Constant.
     */
    public ArrayList<videoinfo> videoList = new ArrayList<>();
    /**
     * position starts as the "position" extra and indexes videoList for the title in
     * bindCurrentPage. pageCount counts calls to bindCurrentPage and drives the interstitial
     * cadence.
     */
    public int position = 0, pageCount = 0;
    public Activity activity;
    public RelativeLayout progressLayout;
    public ImageView shareButton, whatsappButton, facebookButton, instagramButton, downloadButton;
    /**
     * Written by DownloadTask when it opens the output file; onPostExecute and shareToApp read it
     * afterwards.
     */
    public File savedFile;
    public TextView titleText;

    /**
     * execute takes four strings: the video URL, an action ("0" save only, "1" share), a target
     * package (empty for the system chooser) and the app name used in the not-installed message.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        /**
         * Set on the background thread in doInBackground and read on the UI thread in
         * onPostExecute.
         */
        public String shareAction, sharePackage, shareAppName;

        public DownloadTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public String doInBackground(String... strings) {
            // Any exception during the download closes the streams and is returned, so that
            // onPostExecute reports the failure instead of acting on whatever savedFile holds.
            InputStream input = null;
            FileOutputStream output = null;
            try {
                URL url = new URL(strings[0]);
                shareAction = strings[1];
                sharePackage = strings[2];
                shareAppName = strings[3];

                // This connection is used only for the content length; the bytes are read through
                // a second stream from url.openStream below.
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();

                // getContentLength gives -1 when the server sends no length.
                int lengthOfFile = urlConnection.getContentLength();

                // Local time to the second names the output file.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String date = df.format(new Date());

                input = new BufferedInputStream(url.openStream());

                File folder = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES).toString() + File.separator
                        + getString(R.string.app_name) + File.separator);
                // If the folder cannot be created, opening the FileOutputStream below throws and
                // the task returns the error text.
                folder.mkdirs();

                savedFile = new File(folder, date + ".mp4");
                output = new FileOutputStream(savedFile);

                // The copy goes 1024 bytes at a time; each read may fill less, so count bounds the
                // write.
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent of bytes received, e.g. 524288 of 2097152 bytes gives 25; not shown
                    // when the server sends no length.
                    if (lengthOfFile > 0) {
                        // total is a long, so total * 100 stays in range. With an int it would
                        // overflow past 21474836 bytes, about 21 MB.
                        int percent = (int) ((total * 100) / lengthOfFile);
                        publishProgress("" + percent);
                    }

                    output.write(data, 0, count);
                }


                // Flushed and closed before returning, so the file is complete before
                // onPostExecute scans or shares it.
                output.flush();


                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (Exception ignored) {
                }
                return e.toString();
            }
            // null is the success signal that onPostExecute tests for.
            return null;
        }

        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // progress[0] is the percent string from publishProgress; it is parsed and shown with
            // a " %" suffix.
            Constant.getInstance().progressText.setText(String.valueOf(Integer.parseInt(progress[0])) + " %");
        }

        /**
         * On the UI thread: closes the progress dialog; after a failed download only says so,
         * otherwise hands the file to the media scanner so other apps can index it, then carries
         * out the requested action.
         */
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Constant.getInstance().dismissDialog();
            if (result != null) {
                Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                MediaScannerConnection.scanFile(
                        activity, new String[]{savedFile.getAbsolutePath()},
                        null, new MediaScanCompletedListener(DownloadTask.this));

                // The "0" and "1" strings come from downloadVideo's type argument. Any other value
                // only scans the file.
                if (shareAction.equals("0")) {
                    Toast.makeText(activity, "Video save at:" + savedFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else if (shareAction.equals("1")) {
                    if (sharePackage.equals("")) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/mp4");

                        // The FileProvider authority used is the package name. If no provider is
                        // declared under it, getUriForFile throws and the catch below only logs
                        // it.
                        Uri uri = FileProvider.getUriForFile(activity, getPackageName(), new File(savedFile.getAbsolutePath()));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(shareIntent, "Share Video"));
                    } else {
                        shareToApp(sharePackage, shareAppName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * type becomes the action string. For example, type 1 with an empty sharePackage downloads the
     * video and then opens the system chooser. The progress dialog opened here is dismissed in
     * onPostExecute.
     */
    public void downloadVideo(String fileUrl, int type, String sharePackage, String shareAppName) {
        Constant.getInstance().showProgressDialog(this);
        new DownloadTask().execute(fileUrl, type + "", sharePackage, shareAppName);
    }

    /**
     * Needs savedFile from a finished download. The send intent is limited to sharePackage only
     * when getPackageInfo finds that package; otherwise a toast names shareAppName.
     */
    public void shareToApp(String sharePackage, String shareAppName) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(activity, getPackageName(), new File(savedFile.getAbsolutePath()));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.setType("video/mp4");
        Context context = this.activity;
        boolean isAppInstalled;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Set before the lookup, so only a NameNotFoundException turns it false.
            isAppInstalled = true;
            packageManager.getPackageInfo(sharePackage, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
        if (isAppInstalled) {
            sendIntent.setPackage(sharePackage);
            startActivity(Intent.createChooser(sendIntent, "Share Video"));
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Install " + shareAppName, Toast.LENGTH_SHORT).show();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_viewpager);
        activity = this;
        LinearLayout likeVideosButton = findViewById(R.id.btn_likevideo);
        titleText = findViewById(R.id.tvTitle);

        // Same list object as Constant.videos, or as Constant.cachedVideos when opened with the
        // "islikevideo" extra, not a copy, so changes made to that list elsewhere show up here.
        videoList = getIntent().hasExtra("islikevideo") ? Constant.cachedVideos : Constant.videos;
        likeVideosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens another instance of this activity on the cached list, and only when that
                // list has entries.
                if (Constant.cachedVideos.size() > 0) {
                    startActivity(new Intent(ActivityShortVideoVerticalPlayer.this, ActivityShortVideoVerticalPlayer.class)
                            .putExtra("islikevideo", ""));
                } else {
                    Toast.makeText(ActivityShortVideoVerticalPlayer.this, "No Videos found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Asks only while write permission is missing; Dexter then requests all three permissions
        // in one go.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            Dexter.withActivity(activity)
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA").
                    withListener(new PermissionListener()).onSameThread().check();
        }
        recyclerView = findViewById(R.id.recycler);
        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        adapter = new VideoAdapter();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        progressLayout = findViewById(R.id.progress);

        shareButton = findViewById(R.id.img_Share);
        downloadButton = findViewById(R.id.img_Download);
        whatsappButton = findViewById(R.id.img_Whatsapp);
        facebookButton = findViewById(R.id.img_Facebook);
        instagramButton = findViewById(R.id.img_Instagram);

        layoutManager.pageListener = new PlayerHolderListener(this);

        try {
            // Assigns position from the extra (default 0) and scrolls to it in the same statement.
            recyclerView.scrollToPosition(position = getIntent().getIntExtra("position", 0));

        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        LinearLayout linearLayout = findViewById(R.id.banner);
        showBanner(activity, linearLayout);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        // The page on show is child 0, as in bindCurrentPage; onResume starts the same view again.
        // Before any page is attached this throws and the exception is just logged.
        try {
            videoView = recyclerView.getChildAt(0).findViewById(R.id.video_view);
            videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
        super.onResume();
        try {
            // The progress overlay is shown again on return. If no holder has been created,
            // videoView is null and the exception is only logged.
            progressLayout.setVisibility(View.VISIBLE);
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

        /**
         * Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
         */
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false));
        }

        /**
         * Each bind sets the thumbnail and the video URI but does not start playback;
         * bindCurrentPage does that for the page on show.
         */
        public void onBindViewHolder(VideoViewHolder holder, int position) {
            Glide.with(activity).load(
                    videoList.get(position).thumbnail_original).into(holder.thumb);
            ((VideoView) holder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(videoList.get(position).videourl));

            try {
                // Binding the last item of the feed requests the next batch, so paging continues
                // as the user reaches the end; Constant.loadListener is cleared first.
                if (position == getItemCount() - 1 && videoList == Constant.videos) {
                    try {
                        Constant.loadListener = null;
                        Constant.fetchVideos(new PlayerRefreshCallback(ActivityShortVideoVerticalPlayer.this), ActivityShortVideoVerticalPlayer.this);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getItemCount() {
            // The list is shared with Constant, so the count follows any additions made to it
            // there.
            return videoList.size();
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumb;
            public ImageView playButton;

            public RelativeLayout rootView;

            public VideoViewHolder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.img_thumb);
                // Besides filling the holder, this writes the new page's VideoView into the
                // activity's videoView field.
                videoView = itemView.findViewById(R.id.video_view);
                playButton = itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);

            }
        }
    }

    /**
     * childIndex is a child index among attached views, not an adapter position. Stops that page,
     * fades the thumbnail back in and hides the play icon; failures are only logged.
     */
    public static void stopVideoAt(ActivityShortVideoVerticalPlayer player, int childIndex) {
        try {
            View childAt = player.recyclerView.getChildAt(childIndex);
            ((VideoView) childAt.findViewById(R.id.video_view)).stopPlayback();
            childAt.findViewById(R.id.img_thumb).animate().alpha(1.0f).start();
            childAt.findViewById(R.id.img_play).animate().alpha(0.0f).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position is not used; this always binds the page at child index 0.
     */
    public static void advancePage(ActivityShortVideoVerticalPlayer player, int position) {

        player.bindCurrentPage();

    }

    /**
     * The title comes from videoList at position, while the views come from child index 0. Every
     * call also rebinds the five toolbar buttons to fresh listeners for this activity.
     */
    public final void bindCurrentPage() {
        pageCount++;
        titleText.setText(videoList.get(position).user);
        View childAt = this.recyclerView.getChildAt(0);

        final VideoView videoView = childAt.findViewById(R.id.video_view);

        final ImageView imgPlay = childAt.findViewById(R.id.img_play);
        ImageView imgThumb = childAt.findViewById(R.id.img_thumb);
        RelativeLayout rootView = childAt.findViewById(R.id.root_view);
        // A one-element array is passed to VideoInfoListener, so a MediaPlayer can be stored into
        // it and read back through the same array.
        MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        // Every tenth page shows an interstitial before playback starts
        if (pageCount == 10) {
            // The counter restarts here: pages 11 to 19 play directly and page 20 shows the next
            // interstitial.
            pageCount = 0;
            // videoView.start is not called on this path; the view goes to VideoStartCallback
            // along with the activity.
            AdManager.getInstance().showInterstitial(this,
                    new VideoStartCallback(this, videoView));
        } else {
            videoView.start();
        }

        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnInfoListener(new VideoInfoListener(this, mediaPlayer, imgThumb));
        imgPlay.setOnClickListener(new PlayPauseClickListener(this, videoView, imgPlay));
        downloadButton.setOnClickListener(new ShareDefaultClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        whatsappButton.setOnClickListener(new WhatsAppShareClickListener(this));
        facebookButton.setOnClickListener(new FacebookShareClickListener(this));
        instagramButton.setOnClickListener(new InstagramShareClickListener(this));
    }
}
