/*
 * Shows the user's saved videos as thumbnails that Glide decodes from each file's path. A tap goes
 * to MyCreationClickListener, which looks up the item by the holder's current position, shows an
 * interstitial, and then hands the item to MyWorkShareCallback.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.MyCreationVideoData;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.bumptech.glide.Glide;

import app.ui.layout.binding.MyVideoRowBinding;

import java.io.File;
import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<MyCreationVideoData> items;
    /**
     * Cast to MyWorkActivity on click, so it must be that activity. A null listener makes taps do
     * nothing.
     */
    public MyCreationListener listener;

    public class MyCreationViewHolder extends RecyclerView.ViewHolder {
        public MyVideoRowBinding binding;

        public MyCreationViewHolder(MyVideoRowBinding myVideoRowBinding) {
            super(myVideoRowBinding.getRoot());
            this.binding = myVideoRowBinding;
        }
    }

    public interface MyCreationListener {
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyCreationViewHolder holder = (MyCreationViewHolder) viewHolder;
        MyCreationVideoData model = this.items.get(position);
        // Forced hidden on every bind, because a recycled holder could otherwise keep a state set
        // for another item.
        holder.binding.overlay.setVisibility(View.GONE);
        // asBitmap makes Glide decode a still image from the local file. centerCrop fills the
        // thumbnail view and trims edges that do not fit its aspect ratio.
        Glide.with(this.context).asBitmap().load(Uri.fromFile(new File(model.getFilePath()))).centerCrop().into(holder.binding.thumbnail);
        holder.binding.container.setOnClickListener(new MyCreationClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row, while the parent supplies
        // its layout params.
        return new MyCreationViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.myvideolistitem, parent, false));
    }

    public MyCreationAdapter(ArrayList<MyCreationVideoData> arrayList, Context context, MyCreationListener myCreationListener) {
        this.context = context;
        this.items = arrayList;
        this.listener = myCreationListener;
    }
}
