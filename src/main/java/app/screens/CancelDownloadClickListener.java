package app.screens;

import android.view.View;

import com.welrelor.videoplayer.kimemastervideoeditor.WelreLor.ActivityTemplatePreview;

/**
 * Handles cancel download button click.
 */
public class CancelDownloadClickListener implements View.OnClickListener {
    public final ActivityTemplatePreview activity;

    public CancelDownloadClickListener(ActivityTemplatePreview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared first, so the activity no longer counts a download as running.
        activity.isDownloading = false;
        int downloadId = activity.downloadId;
        // Cancel the running download and delete its temporary file
        g.e.n.b_2 prDownloader = g.e.n.b_2.a();
        g.e.o.a request = prDownloader.a.get(downloadId);
        // With no request stored for this id, the cleanup is skipped but the UI below is still
        // reset.
        if (request != null) {
            request.s = g.e.i_2.CANCELLED;
            if (request.f != null) {
                request.f.cancel(true);
            }
            ((g.e.j.b_2) g.e.j.a.a().a).c.execute(new g.e.o.d_2(request));
            String dir = d.b0.t.c0(request.c, request.d);
            int requestId = request.q;
            ((g.e.j.b_2) g.e.j.a.a().a).b.execute(new g.e.p.a(requestId, dir));
            // Removed only after both tasks are queued, since they are built from this request's
            // fields.
            prDownloader.a.remove(Integer.valueOf(request.q));
        }
        // Puts the text and ring back at their starting values before cancelDownload runs.
        activity.percentText.setText("Downloading");
        activity.circleProgressView.setValue(0f);
        activity.cancelDownload();
    }
}
