package app.solsavo;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneza.allvideoeditor.phototovideo.MoiveMakerActivity;

import app.res2.DrawableRes;
import app.res2.LayoutIds;
import app.res2.ViewIds;

/**
 * Builds one thumbnail cell for imageList at position and appends it to thumbContainer. It changes
 * views, so it must run on the UI thread.
 */
public class ThumbnailAdder implements Runnable
{
  public final int position;
  public final com.zalneza.allvideoeditor.phototovideo.MoiveMakerActivity.ThumbnailLoader holder;

  public ThumbnailAdder(com.zalneza.allvideoeditor.phototovideo.MoiveMakerActivity.ThumbnailLoader holder, int position)
  {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void run()
  {
    LinearLayout layout = new LinearLayout(holder.activity.getApplicationContext());
    LinearLayout.LayoutParams layoutParamsHorizontal = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.FILL_PARENT);
    layout.setLayoutParams(layoutParamsHorizontal);
    layout.setGravity(Gravity.CENTER);
    layout.setPadding(5, 5, 5, 5);

    View view = holder.activity.getLayoutInflater().inflate(LayoutIds.lay_thumb, null);

    LinearLayout llThumb = view
            .findViewById(ViewIds.llThumb);
    ImageView ivThumb = view.findViewById(ViewIds.ivThumb);
    TextView tvEffectName = (TextView) view.findViewById(ViewIds.tvEffectName);
    tvEffectName.setText("");
    // The effect label is blanked and shrunk to 1x1 so only the image shows.
    tvEffectName.setLayoutParams(new LinearLayout.LayoutParams(1, 1));

    holder.activity.imageLoader.displayImage(holder.activity.imageList.get(position).uri, ivThumb, holder.activity.displayOptions);
    // The position goes in the tag so the shared thumbClickListener can tell which thumb was
    // tapped.
    llThumb.setTag(position);
    llThumb.setOnClickListener(holder.activity.thumbClickListener);

    // thumbLayouts and thumbFrames gain one entry per run, in run order. Their indexes match
    // positions only if runs happen in position order.
    holder.activity.thumbLayouts.add(llThumb);

    layout.addView(view);
    holder.activity.thumbContainer.addView(layout);
    holder.activity.thumbFrames.add((FrameLayout) ivThumb
            .getParent());
    // Only the frame at selectedIndex gets the selection border.
    if (position == holder.activity.selectedIndex)
    {
      ((FrameLayout) ivThumb
              .getParent())
              .setBackgroundResource(DrawableRes.selectframe);
    }
  }
}
