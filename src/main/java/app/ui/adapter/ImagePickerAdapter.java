/*
 * Shows the editor's image slots. Glide loads each slot from the path the user chose when there is
 * one, and from the item's own image path otherwise. Tapping a slot goes to
 * ImageChangeClickListener, which finds the slot by the holder's adapter position and updates the
 * editor.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.ImageJsonData;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.bumptech.glide.Glide;

import app.ui.layout.binding.ImageRowBinding;

import java.util.ArrayList;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Kept by reference. A path changed in this list shows on screen only after the adapter is
     * notified.
     */
    public ArrayList<ImageJsonData> images;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageRowBinding binding;

        public ImageViewHolder(ImageRowBinding imageRowBinding) {
            super(imageRowBinding.getRoot());
            this.binding = imageRowBinding;
        }
    }

    public ImagePickerAdapter(Context context, ArrayList<ImageJsonData> arrayList) {
        this.context = context;
        this.images = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_layout_image_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        // A null selected path makes the slot load its image path. selectedMark is visible only in
        // that case and hidden once a path has been chosen. Both branches set it because holders
        // are recycled.
        if (this.images.get(position).getSelectedPath() == null) {
            Glide.with(this.context).load(this.images.get(position).getImagePath()).into(holder.binding.image);
            holder.binding.selectedMark.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this.context).load(this.images.get(position).getSelectedPath()).into(holder.binding.image);
            holder.binding.selectedMark.setVisibility(View.GONE);
        }
        // The listener keeps the holder, so the slot is resolved at click time rather than fixed
        // to this bind's position.
        holder.binding.container.setOnClickListener(new ImageChangeClickListener(this, holder));
    }
}
