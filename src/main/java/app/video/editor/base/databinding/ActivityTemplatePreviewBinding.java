/*
 * Holds the template preview screen's views for a subclass that maps them. These include the
 * player view and the included no-internet layout's own binding. The constructor hands the
 * component, root and field count to ViewDataBinding and keeps each view in a final field.
 */
package app.video.editor.base.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.layout.binding.LayoutNoInternetBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The views of the template preview screen.
 */
public abstract class ActivityTemplatePreviewBinding extends ViewDataBinding {
    public final View applyButton;
    public final View backButton;
    public final View loadingProgress;
    /**
     * This is a nested binding rather than a View, so the include's children are reached through
     * its own fields.
     */
    public final LayoutNoInternetBinding noInternetLayout;
    public final PlayerView playerView;
    public final View saveButton;
    public final View shareButton;
    public final TextView titleText;

    public ActivityTemplatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View applyButton, View backButton, View loadingProgress, LayoutNoInternetBinding noInternetLayout, PlayerView playerView, View saveButton, View shareButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.loadingProgress = loadingProgress;
        this.noInternetLayout = noInternetLayout;
        this.playerView = playerView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.titleText = titleText;
    }
}
