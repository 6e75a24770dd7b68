/*
 * Posted shortly after the rename dialog opens. It toggles the soft keyboard, makes the name field
 * focusable and moves the cursor to the end of the existing text.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ShowKeyboardRunnable implements Runnable {
    public final Activity activity;
    public final EditText editText;

    public ShowKeyboardRunnable(MixedVideoAdapter adapter, Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        editText.setFocusable(true);
        // Places the cursor at the text length, for example 8 for "clip.mp4".
        editText.setSelection(editText.getText().toString().length());
    }
}
