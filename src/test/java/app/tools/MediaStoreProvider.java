package app.tools;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media provider for tests (register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, "media")): one table per kind under
 * content://media/external/{video,audio,images}/media[/id]; and {@link Scanner}, the media scanner,
 * which indexes scanned files into it. Also makes sample media with ffmpeg and reads them with
 * ffprobe.
 */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String kind : new String[]{"video", "audio", "images"}) {
            db.execSQL("CREATE TABLE " + kind + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " _display_name TEXT, title TEXT, duration INTEGER, bucket_display_name TEXT,"
                    + " bucket_id TEXT, mime_type TEXT, artist TEXT, album TEXT, _size INTEGER,"
                    + " date_added INTEGER, date_modified INTEGER, width INTEGER, height INTEGER)");
        }
        return true;
    }

    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 4) {
            return selection;
        }
        String id = "_id=" + Long.parseLong(uri.getLastPathSegment());
        return selection == null ? id : id + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query(uri.getPathSegments().get(1), projection, where(uri, selection), args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(uri.getPathSegments().get(1), where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getPathSegments().get(1), values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Indexes the file as the media scanner does (a row of its kind; a file gone loses its row)
     * and returns its row's uri, or null.
     */
    public static Uri index(Context context, String path) {
        String name = new File(path).getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Uri table = Arrays.asList("mp3", "m4a", "aac", "wav").contains(ext) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : Arrays.asList("jpg", "jpeg", "png").contains(ext) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        context.getContentResolver().delete(table, "_data=?", new String[]{path});
        if (!new File(path).exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_display_name", name);
        values.put("title", name.substring(0, name.lastIndexOf('.')));
        values.put("bucket_display_name", new File(path).getParentFile().getName());
        values.put("date_added", System.currentTimeMillis() / 1000);
        return context.getContentResolver().insert(table, values);
    }

    /** The media scanner: indexes each path and then tells the listener, as the device does. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                Uri uri = index(context, path);
                if (callback != null) {
                    callback.onScanCompleted(path, uri);
                }
            }
        }
    }

    /** Runs ffmpeg (no shell) with the arguments; fails the test when it fails. */
    public static void ffmpeg(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("ffmpeg failed: " + command);
        }
    }

    /** ffprobe's plain value(s) of the entries, e.g. probe(f, "format=duration"), one a line. */
    public static String probe(String path, String entries) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", path).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return out;
    }
}
