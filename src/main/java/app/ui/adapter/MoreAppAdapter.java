/*
 * Lists other apps as rows with a name and a logo loaded by Glide, using a plain view holder that
 * finds its views by id. A tap opens the app's URL through MoreAppClickListener, which is given
 * the position fixed at bind time.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.MoreAppModel;
import com.welrelor.videoplayer.kimemastervideoeditor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference and may be null, which getItemCount treats as an empty list.
     */
    public ArrayList<MoreAppModel> apps;
    public Context context;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        // onBindViewHolder is never called in that state.
        if (this.apps != null) {
            return this.apps.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MoreAppViewHolder moreAppViewHolder = (MoreAppViewHolder) holder;
        MoreAppModel moreAppModel = this.apps.get(position);
        moreAppViewHolder.title.setText(moreAppModel.getName());
        // Selecting the TextView lets a marquee ellipsize scroll long names, if the row layout
        // sets one.
        moreAppViewHolder.title.setSelected(true);
        Glide.with(this.context).load(moreAppModel.getLogo()).into(moreAppViewHolder.logoImage);
        // Unlike the holder-based listeners here, this one captures the position at bind time. It
        // stays correct only while the list does not shift without a rebind.
        moreAppViewHolder.container.setOnClickListener(new MoreAppClickListener(this, position));
    }

    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView logoImage;
        public RelativeLayout container;

        public MoreAppViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvName);
            this.logoImage = view.findViewById(R.id.ivSingerName);
            // These ids must exist in row_more_app with these view types. Otherwise the assignments fail
            // or the fields stay null.
            this.container = view.findViewById(R.id.cvMain);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout_* attributes on the row's root are dropped and
        // the RecyclerView supplies default layout params.
        return new MoreAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_more_app, null));
    }

    public MoreAppAdapter(Context context, ArrayList<MoreAppModel> arrayList) {
        this.apps = arrayList;
        this.context = context;
    }
}
