/*
 * Keeps final references to the views of an exit dialog: the root frame, the main card, yes and no
 * cards with their texts, the title and alert texts, and a close image. The subclass maps the
 * inflated tree and passes every view through this constructor. The constructor forwards the base
 * arguments before setting the fields.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogExitScreenBinding extends ViewDataBinding {
    public final CardView mainLayout;
    public final CardView noButton;
    public final ImageView closeButton;
    public final TextView alertText;
    public final TextView noText;
    public final FrameLayout rootLayout;
    public final TextView titleText;
    public final CardView yesButton;
    public final TextView yesText;

    /**
     * Positional order matters more than type here: noButton and yesButton are both CardView, and
     * four parameters are TextView, so a mix-up would compile and bind the wrong view.
     */
    public AbstractDialogExitScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView noButton, CardView yesButton, ImageView closeButton, FrameLayout rootLayout, CardView mainLayout, TextView alertText, TextView noText, TextView titleText, TextView yesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        this.alertText = alertText;
        this.noText = noText;
        this.titleText = titleText;
        this.yesText = yesText;
    }
}
