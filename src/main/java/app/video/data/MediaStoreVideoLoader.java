/*
 * Lists the device's videos from the MediaStore in one of several sort orders and turns each
 * matching row into a Video with formatted date, duration and size strings. loadVideos runs the
 * query and filters rows by the extension in the display name. It stores the result in the videos
 * field and then returns it. formatFileSize and twoDigits are the static helpers it uses to format
 * sizes and duration parts.
 */
package app.video.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.Video;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MediaStoreVideoLoader {
    /**
     * Holds the list from the last query that returned a cursor; it starts empty and is returned
     * unchanged when the query gives a null cursor.
     */
    public List<Video> videos = new ArrayList<>();
    public Context context;
    /**
     * Columns requested from the MediaStore; every column read below with getColumnIndexOrThrow is
     * in this array.
     */
    public String[] projection = new String[]{
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.WIDTH
    };

    public MediaStoreVideoLoader(Context context) {
        // Keeping the application context means the loader holds no reference to the caller's
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * type picks the sort order: 0 and 1 are name ascending and descending, 2 and 3 are date added
     * ascending and descending, 4 and 5 are both size descending, and any other value is date
     * added descending.
     */
    public List<Video> loadVideos(int type) {
        Cursor cursor;
        if (type == 0) {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DISPLAY_NAME + " ASC");
        } else if (type == 1) {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DISPLAY_NAME + " DESC");
        } else if (type == 2) {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " ASC");
        } else if (type == 3) {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        } else if (type == 4) {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.SIZE + " DESC");
        } else if (type == 5) {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.SIZE + " DESC");
        } else {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        }
        if (cursor != null) {
            ArrayList<Video> videoList = new ArrayList<>();
            while (cursor.moveToNext()) {
                Video video = new Video();
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                Log.e("path", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                if (displayName != null) {
                    // contains is case-sensitive and matches anywhere in the name, so
                    // "clip.mp4.part" passes while "CLIP.MP4" is dropped.
                    if (displayName.contains(".mp4") ||
                            displayName.contains(".avi") ||
                            displayName.contains(".mkv") ||
                            displayName.contains(".vob")) {
                        video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        video.set_ID(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))));
                        video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                        video.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                        // DATE_ADDED is stored in seconds, so it is scaled to milliseconds for
                        // Calendar; the formatter renders it in the device's default time zone
                        // with US digits.
                        Long date = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))) * 1000;
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(date);
                        video.setDateAdded(formatter.format(calendar.getTime()));
                        String duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        // formats the duration as "ss" + "s", "mm:ss" or "hh:mm:ss"
                        if (duration == null) {
                            duration = "";
                        } else {
                            // DURATION is in milliseconds. For example, "3725000" gives 3725 s and
                            // 62 min, so hour "01:" and minutes 2 give "01:02:05", while "45000"
                            // gives "45s". Long division already truncates, so Math.floor leaves
                            // the value unchanged. A non-numeric value throws here, outside the
                            // try block, and ends the whole load.
                            long seconds = (long) Math.floor(Long.parseLong(duration.trim()) / 1000);
                            if (seconds <= 59) {
                                duration = twoDigits((int) seconds) + "s";
                            } else {
                                long minutes = (long) Math.floor(seconds / 60);
                                String hour = "";
                                if (minutes > 59) {
                                    hour = twoDigits((int) (long) Math.floor(minutes / 60)) + ":";
                                    minutes = minutes % 60;
                                }
                                duration = hour + twoDigits((int) minutes) + ":" + twoDigits((int) (seconds % 60));
                            }
                        }
                        video.setDuration(duration);
                        video.setResolution(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)));
                        Log.e("size", String.valueOf(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                        // A null or non-numeric SIZE throws NumberFormatException, which is an
                        // IllegalArgumentException, so that video is skipped and not added.
                        try {
                            video.setSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))));
                            String size = formatFileSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))), false);
                            video.setSizeReadable(size);
                            video.setData(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                            video.setMime(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)));
                            video.setWight(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)));
                            video.setHeight(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)));
                            videoList.add(video);
                        } catch (IllegalArgumentException iae) {
                            iae.printStackTrace();
                        }
                    }
                }
            }
            videos = videoList;
            cursor.close();
        }
        return videos;
    }

    /**
     * Divides size by the largest whole power of 1024 (1000 when si is true) that fits. For
     * example, 1536 with si false gives exp 1, prefix K and "1.5 KB". Values below the unit,
     * negatives included, print as plain bytes such as "512 B".
     */
    public static String formatFileSize(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        if (size < unit) {
            return size + " B";
        }
        int exp = (int) (Math.log(size) / Math.log(unit));
        // exp is at least 1 because size reached unit, and the positive long range never goes past
        // exp 6, the last prefix.
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(unit, exp), prefix);
    }

    /**
     * Only values below 10 are padded: 7 becomes "07", while 12 and 125 are returned as they are,
     * so an hour count above 99 makes the duration string wider.
     */
    public static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
