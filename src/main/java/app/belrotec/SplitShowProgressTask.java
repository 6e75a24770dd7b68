/*
 * Shows an indeterminate "Loading..." dialog with an empty title and stores it in
 * activity.progressDialog, where the splitter's listeners later dismiss it; it must run on the UI
 * thread.
 */
package app.belrotec;

import android.app.ProgressDialog;

import com.zalneza.allvideoeditor.videosplitter.VideoSplitterActivity;

public class SplitShowProgressTask implements Runnable
{
    public final VideoSplitterActivity activity;

    public SplitShowProgressTask(VideoSplitterActivity act)
    {
        activity = act;
    }

    @Override
    public void run()
    {
        activity.progressDialog = ProgressDialog.show(activity, "", "Loading...", true);
    }
}
