/*
 * Builds one thumbnail cell for the image at a given position and appends it to the movie maker
 * activity's thumbnail strip; one Runnable is created per position. Each cell is the inflated
 * lay_thumb view wrapped in a centred, padded LinearLayout, and its image is loaded by the
 * activity's shared image loader. The run also records the clickable layout and the image's
 * FrameLayout parent in the activity's lists. Their order therefore follows the order in which the
 * runnables run, not the positions.
 */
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

public class ThumbnailAdder implements Runnable
{
  public final int position;
  public final MoiveMakerActivity.ThumbnailLoader loader;

  public ThumbnailAdder(MoiveMakerActivity.ThumbnailLoader loader, int position)
  {
    this.loader = loader;
    this.position = position;
  }

  @Override
  public void run()
  {
    LinearLayout layout = new LinearLayout(loader.activity.getApplicationContext());
    LinearLayout.LayoutParams layoutParamsHorizontal = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.FILL_PARENT);
    layout.setLayoutParams(layoutParamsHorizontal);
    layout.setGravity(Gravity.CENTER);
    layout.setPadding(5, 5, 5, 5);

    View view = loader.activity.getLayoutInflater().inflate(LayoutIds.lay_thumb, null);

    LinearLayout llThumb = view
            .findViewById(ViewIds.llThumb);
    ImageView ivThumb = view.findViewById(ViewIds.ivThumb);
    TextView tvEffectName = view.findViewById(ViewIds.tvEffectName);
    tvEffectName.setText("");
    // The effect name is hidden by emptying it and shrinking it to 1x1 pixels, which keeps the
    // rest of the cell's layout unchanged.
    tvEffectName.setLayoutParams(new LinearLayout.LayoutParams(1, 1));

    loader.activity.imageLoader.displayImage(loader.activity.imageList.get(position).uri, ivThumb, loader.activity.displayOptions);
    // The position is stored as the tag so the single shared click listener can tell which cell
    // was tapped.
    llThumb.setTag(position);
    llThumb.setOnClickListener(loader.activity.thumbClickListener);

    loader.activity.thumbLayouts.add(llThumb);

    layout.addView(view);
    loader.activity.thumbContainer.addView(layout);
    // The cast requires ivThumb's parent in lay_thumb to be a FrameLayout; any other parent throws
    // ClassCastException here.
    loader.activity.thumbFrames.add((FrameLayout) ivThumb
            .getParent());
    // Only the cell whose position equals selectedIndex gets the selection frame, and only when it
    // is created.
    if (position == loader.activity.selectedIndex)
    {
      ((FrameLayout) ivThumb
              .getParent())
              .setBackgroundResource(DrawableRes.selectframe);
    }
  }
}
