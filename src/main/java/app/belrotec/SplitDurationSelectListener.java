/*
 * Translates the text of the selected spinner entry into a duration code on VideoSplitterActivity.
 * Labels "10 Sec" through "60 Sec" map to codes 1 through 6, and any other label is ignored, so
 * the activity keeps its earlier choice.
 */
package app.belrotec;

import android.view.View;
import android.widget.AdapterView;

import com.zalneza.allvideoeditor.videosplitter.VideoSplitterActivity;

public class SplitDurationSelectListener implements AdapterView.OnItemSelectedListener
{
    public final VideoSplitterActivity activity;

    public SplitDurationSelectListener(VideoSplitterActivity act)
    {
        activity = act;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Matching uses the item's toString() text, not its position, so reordering entries keeps
        // the mapping but renaming a label breaks it; for example "30 Sec" reaches
        // selectSplitDuration(3).
        if (adapterView.getItemAtPosition(position).toString().equals("10 Sec"))
        {
            activity.selectSplitDuration(1);
        }
        else if (adapterView.getItemAtPosition(position).toString().equals("20 Sec"))
        {
            activity.selectSplitDuration(2);
        }
        else if (adapterView.getItemAtPosition(position).toString().equals("30 Sec"))
        {
            activity.selectSplitDuration(3);
        }
        else if (adapterView.getItemAtPosition(position).toString().equals("40 Sec"))
        {
            activity.selectSplitDuration(4);
        }
        else if (adapterView.getItemAtPosition(position).toString().equals("50 Sec"))
        {
            activity.selectSplitDuration(5);
        }
        else if (adapterView.getItemAtPosition(position).toString().equals("60 Sec"))
        {
            activity.selectSplitDuration(6);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
