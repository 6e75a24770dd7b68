/*
 * Cursor adapter for audio tracks. newView inflates the row layout given at construction. bindView
 * first lets SimpleCursorAdapter apply its column mappings, then sets album, artist, title, an
 * mm:ss duration and a size in MB from MediaStore audio columns. Each bind also writes the shared
 * statics durationMs and TitleColumn.titleColumnIndex, so readers see values from the most
 * recently bound row.
 */
package app.res2;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class SongListAdapter extends SimpleCursorAdapter {
    public static int durationMs;
    public final LayoutInflater inflater;
    /**
     * Counts bindView calls over the adapter's life; nothing here resets it.
     */
    public int bindCount;
    public int layoutResId;

    public SongListAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layoutResId = layout;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(View v, Context context, Cursor cursor) {

        // Runs the standard from/to binding first, so the texts set below override any mapped view
        // they share.
        super.bindView(v, context, cursor);
        bindCount++;

        TextView albumView = v.findViewById(ViewIds.row_album);
        TextView artistView = v.findViewById(ViewIds.row_artist);
        final TextView titleView = v.findViewById(ViewIds.row_title);
        TextView sizeView = v.findViewById(ViewIds.row_Size);
        TextView durationView = v.findViewById(ViewIds.row_Duration);
        RelativeLayout rowLayout = v.findViewById(ViewIds.rowLayout);
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the
        // cursor's query must project all five of these columns.
        int artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
        int albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
        TitleColumn.titleColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
        int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
        int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
        final String duration = cursor.getString(durationColumn);
        // durationMs is static, so it is cleared first: a null or unparsable duration shows 00:00
        // rather than another row's value.
        durationMs = 0;
        if (duration != null) {
            try {
                durationMs = Integer.parseInt(duration);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Minutes are not capped, e.g. 225000 ms gives 03:45 and 3700000 ms gives 61:40.
        long millis = durationMs;
        // The seconds part is total seconds minus whole minutes in seconds: 3700000 ms is 3700 s,
        // and 61 minutes is 3660 s, leaving 40.
        String durationText = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
        durationView.setText(durationText);

        String size = cursor.getString(sizeColumn);
        // Bytes to MiB, rounded half up to two places: 3000000 gives 2.86. A null size counts as
        // 0, and sizes past the int range, over 2 GB, still parse.
        float sizeMb = (size == null ? 0 : Long.parseLong(size)) / (1024.0f * 1024.0f);
        // Rounding works on the float's printed decimal form, so a quotient printed as 2.861023
        // becomes 2.86.
        float sizeMbRounded = new BigDecimal(Float.toString(sizeMb))
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .floatValue();

        albumView.setText(cursor.getString(albumColumn));
        artistView.setText(cursor.getString(artistColumn));
        titleView.setText(cursor.getString(TitleColumn.titleColumnIndex));
        sizeView.setText("Size - " + sizeMbRounded + " MB");

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // With a null parent, layout params from the row XML's root element are not applied when
        // the list adds the view.
        return inflater.inflate(layoutResId, null);
    }
}
