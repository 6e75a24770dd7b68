/*
 * Lists music tracks as rows titled by each NameValuePair's key, each with a toggle that is
 * checked only for the row at FolderConfig.selectedIndex. Row width is taken from
 * FolderConfig.outputHeight. A tap on a row goes to MusicClickListener, which changes
 * selectedIndex and prepares the track; other rows reflect the new choice once they are bound
 * again.
 */
package app.solsavo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.imagecache.model.NameValuePair;
import app.musicselect.state.FolderConfig;

import java.util.ArrayList;

public class MusicListAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied; key is the displayed title and value is the file path
     * MusicClickListener plays.
     */
    public ArrayList<NameValuePair> items;
    public LayoutInflater inflater;


    @SuppressLint("WrongConstant")
    public MusicListAdapter(Context context, ArrayList<NameValuePair> items) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ToggleButton toggleButton;
        public LinearLayout musicPanel;

        public MusicViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(ViewIds.row_title);
            this.toggleButton = view.findViewById(ViewIds.toggleButton1);
            this.musicPanel = view.findViewById(ViewIds.musicPanel);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MusicViewHolder musicViewHolder = (MusicViewHolder) viewHolder;
        musicViewHolder.titleView.setText(this.items.get(position).key);
        ViewGroup.LayoutParams layoutParams = musicViewHolder.musicPanel.getLayoutParams();
        // Width follows outputHeight in pixels; the height is a fixed 80 pixels, not scaled by
        // screen density.
        layoutParams.width = FolderConfig.outputHeight;
        layoutParams.height = 80;
        musicViewHolder.musicPanel.setLayoutParams(layoutParams);
        // The else branch is needed because a recycled holder may still be checked from the row it
        // showed before.
        if (FolderConfig.selectedIndex == position) {
            musicViewHolder.toggleButton.setChecked(true);
        } else {
            musicViewHolder.toggleButton.setChecked(false);
        }
        // A new listener on each bind captures this row's position, so a recycled holder never
        // acts for its old row.
        musicViewHolder.itemView.setOnClickListener(new MusicClickListener(this, musicViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent no layout params come from the parent, so they are set here.
        View row = this.inflater.inflate(LayoutIds.phototovideo_row_selectmusic, null);
        // Width outputHeight by wrap content; onBindViewHolder then sets the panel inside to the
        // same width.
        row.setLayoutParams(new ViewGroup.LayoutParams(FolderConfig.outputHeight, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MusicViewHolder(row);
    }
}
