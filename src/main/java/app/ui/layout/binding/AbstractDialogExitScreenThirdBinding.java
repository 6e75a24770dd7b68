/*
 * Stores nine views of one exit dialog layout: cards for the main body and the two answers, texts
 * for title, alert and both answers, the close image and the root frame. A subclass supplies them
 * once through the constructor, after the data binding base has taken the component, root and
 * field count.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogExitScreenThirdBinding extends ViewDataBinding {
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
     * Callers must match the parameter order rather than the field order; several slots share a
     * type, so a swapped pair would not be caught at compile time.
     */
    public AbstractDialogExitScreenThirdBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView noButton, CardView yesButton, ImageView closeButton, FrameLayout rootLayout, CardView mainLayout, TextView alertText, TextView noText, TextView titleText, TextView yesText) {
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
