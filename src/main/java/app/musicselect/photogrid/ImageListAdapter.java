/*
 * Shows a list of image file paths as square thumbnails in a grid whose items can be dragged to
 * reorder. Each item's toString() is taken as a file path, turned into a file URI and loaded by
 * the shared Universal Image Loader singleton, with results cached in memory and on disk.
 * Thumbnails are sized from FolderConfig.outputHeight, so that value must be set before the grid
 * is bound. Row views are recycled through a holder stored in the view's tag, and each bind
 * attaches a fresh delete listener for the current position.
 */
package app.musicselect.photogrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.musicselect.state.FolderConfig;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

@SuppressLint("ResourceType")
public class ImageListAdapter extends BaseDynamicGridAdapter {
    public ImageLoader imageLoader;
    /**
     * Built once per adapter and reused for every row: stretched to the exact target size, decoded
     * as RGB_565 and rotated by EXIF orientation.
     */
    public DisplayImageOptions displayOptions;
    public ImageView.ScaleType scaleType;
    public Context context;

    public ImageListAdapter(Context context, List<?> list, int columnCount) {
        super(context, list, columnCount);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.considerExifParams(true);
        this.displayOptions = builder.build();
        this.scaleType = ImageView.ScaleType.CENTER_INSIDE;
        this.imageLoader = ImageLoader.getInstance();
        this.context = context;
    }

    public class ImageViewHolder {
        public ImageView thumbView;
        public RelativeLayout container;
        public ImageView deleteButton;

        public ImageViewHolder(View view) {

            // Ids are looked up once per inflated row, so getView only reads these fields on
            // reuse.
            this.thumbView = view.findViewById(ViewIds.ivThumbImg);
            this.container = view.findViewById(ViewIds.relative);
            this.deleteButton = view.findViewById(ViewIds.btnDelete);

        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageViewHolder imageViewHolder;
        if (view == null) {
            // A null parent means the layout's root params are ignored, which is why the thumbnail
            // gets explicit params below.
            view = LayoutInflater.from(getContext()).inflate(LayoutIds.phototovideo_row_selectimagelist, null);
            imageViewHolder = new ImageViewHolder(view);
            view.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) view.getTag();
        }
        String path = getItems().get(position).toString();
        Uri uri = Uri.parse("file://" + path);
        imageViewHolder.thumbView.setScaleType(this.scaleType);
        // Any exception while sizing or loading is only printed; the row is still returned and
        // still gets its delete listener.
        try {
            // Square side is half of outputHeight, for example 720 gives 360 by 360 pixels.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FolderConfig.outputHeight / 2, FolderConfig.outputHeight / 2);
            imageViewHolder.thumbView.setLayoutParams(layoutParams);
            this.imageLoader.displayImage(uri.toString(), imageViewHolder.thumbView, this.displayOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener per bind captures the current holder and position, so a recycled view
        // does not act for the row it showed before.
        imageViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(imageViewHolder, position));
        return view;
    }

}
