/*
 * Binds one list that mixes Video entries and MoreAppModel promos into two row types: type 0 for
 * video rows and type 1 for promo cards. A video row shows its name, a quality label derived from
 * height or resolution, a duration toggled by a shared preference, a reformatted date and a Glide
 * thumbnail. Its row tap and overflow menu are handled by separate listener classes. Those classes
 * keep a reference back to this adapter and read its items, activity, lastPlayedPosition and
 * deleteCallback fields. Tapping a promo card opens its URL in whichever app can handle it.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.MoreAppModel;
import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.Video;
import com.welrelor.videoplayer.kimemastervideoeditor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MixedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs the count, the view type and each bind; listeners later index into it with the
     * position captured at bind time.
     */
    public List<Object> items;
    public Activity activity;
    /**
     * Written by OpenPlayerCallback just before it starts the player.
     */
    public int lastPlayedPosition;
    public List<Object> displayItems = new ArrayList<>();
    /**
     * Null until assigned from outside; both callers check for null before calling scanFile.
     */
    public MixedVideoAdapter.DeleteCallback deleteCallback;

    public MixedVideoAdapter(Activity activity, List<Object> items) {
        this.items = items;
        this.activity = activity;
        displayItems.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Video, such as a MoreAppModel, becomes type 1; onCreateViewHolder
        // and onBindViewHolder depend on these same two numbers.
        return (items.get(position) instanceof Video) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Branches on the holder's type, so the casts below assume the holder was created for the
        // kind of item now at this position.
        if (holder.getItemViewType() == 1) {

            final AppPromoHolder promoHolder = (AppPromoHolder) holder;
            MoreAppModel currentModel = (MoreAppModel) items.get(position);

            if (currentModel != null) {
                Glide.with(activity).load(currentModel.getLogo()).into(promoHolder.logoView);
                promoHolder.titleView.setText(currentModel.getName());
                promoHolder.titleView.setSelected(true);     //marquee
                promoHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read again at tap time through the bind-time position; a null
                        // or empty URL makes the tap do nothing.
                        String url = ((MoreAppModel) items.get(position)).getUrl();
                        if (url != null && !url.equalsIgnoreCase("")) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((MoreAppModel) items.get(position)).getUrl())));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(activity, "No app can open this link.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        } else {
            final VideoHolder videoHolder = (VideoHolder) holder;
            Video video = (Video) items.get(position);

            if (video != null) {
                // A null name is shown as empty text.
                videoHolder.nameView.setText((video.getName() != null) ? video.getName() : "");
                // The raw resolution is set first as a fallback; the steps below may overwrite it
                // with a shorter label.
                videoHolder.sizeView.setText(video.getResolution());

                String widthValue = video.getWight();
                String heightValue = video.getHeight();
                if (widthValue != null && !widthValue.equals(""))
                    widthValue.equals("null");
                else
                    widthValue = "";
                // A height that is null, empty or the literal text "null" becomes empty, which
                // sends the label to the resolution fallback.
                if (heightValue != null && !heightValue.equals("") && !heightValue.equals("null"))
                    heightValue.equals("null");
                else
                    heightValue = "";


                // A height of "720" shows "720p".
                if (!heightValue.equalsIgnoreCase("")) {
                    videoHolder.sizeView.setText(heightValue + "p");

                } else {
                    // Fallback: the text before the first "x" of the resolution is used, so
                    // "1280x720" shows "1280p"; with no "x", or nothing before it, the raw
                    // resolution set above stays.
                    String resolution = video.getResolution();
                    if (resolution != null && !resolution.equalsIgnoreCase("")) {
                        if (resolution.contains("x")) {
                            String widthText = resolution.substring(0, resolution.indexOf("x"));


                            if (widthText == null || widthText.equals(""))
                                widthText = "";
                            if (widthText.equals("null"))
                                widthText = "";


                            if (!widthText.equalsIgnoreCase("")) {
                                videoHolder.sizeView.setText(widthText + "p");
                            }
                        }
                    }
                }


                // The "duration" flag in the "duration" preferences file is read on every bind and
                // defaults to shown, so a changed setting applies as rows rebind.
                SharedPreferences prefs = activity.getSharedPreferences("duration", Context.MODE_PRIVATE);
                boolean showDuration = prefs.getBoolean("duration", true);
                if (showDuration) {
                    videoHolder.durationView.setVisibility(View.VISIBLE);
                    videoHolder.durationView.setText(video.getDuration());
                } else {
                    videoHolder.durationView.setVisibility(View.GONE);
                }
                // Dates are parsed as dd/MM/yyyy HH:mm:ss and shown as dd-MM-yyyy, dropping the
                // time; text that does not parse leaves the date view blank.
                String date = video.getDateAdded();
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
                Date parsedDate = null;
                try {
                    parsedDate = format.parse(date);
                    SimpleDateFormat destFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String result = destFormat.format(parsedDate);
                    videoHolder.dateView.setText(result);
                    System.out.println(parsedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    videoHolder.dateView.setText("");
                }

                // Glide decodes the thumbnail directly from the video's file path.
                Glide.with(activity).load(video.getPath()).into((videoHolder.thumbnail));

                // A row tap goes through VideoClickListener, which shows an interstitial and then
                // opens the player through OpenPlayerCallback.
                videoHolder.mainLayout.setOnClickListener(new VideoClickListener(this, position));

                //menu click listner
                videoHolder.moreButton.setOnClickListener(new ShowMenuClickListener(this, position, videoHolder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Type 1 gets the promo card layout and any other type gets the video row, matching
        // getItemViewType.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row__adapter_ads, parent, false);
            return new AppPromoHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_video, parent, false);
            return new VideoHolder(view);
        }
    }

    /**
     * DeleteConfirmListener and RenameClickListener call scanFile after a file is deleted or
     * renamed.
     */
    public interface DeleteCallback {
        void scanFile(String file);
    }

    /**
     * Inner class, so each holder references its adapter; its views are looked up once here and
     * reused on every bind.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
         public ImageView thumbnail, moreButton;
         public TextView nameView, durationView, sizeView, dateView;
         public LinearLayout mainLayout;

        public VideoHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.ivImage);
            this.nameView = view.findViewById(R.id.tvName);
            this.durationView = view.findViewById(R.id.tvDuration);
            this.sizeView = view.findViewById(R.id.tvSize);
            this.mainLayout = view.findViewById(R.id.llMainView);
            this.dateView = view.findViewById(R.id.tvDate);
            this.moreButton = view.findViewById(R.id.ivMore);

        }
    }

    /**
     * Static holder for promo cards: the logo, the scrolling title and the clickable card.
     */
    public static class AppPromoHolder extends RecyclerView.ViewHolder {
         public ImageView logoView;
         public TextView titleView;
         public CardView cardView;

        public AppPromoHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.imglogo);
            titleView = itemView.findViewById(R.id.title);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }
}
