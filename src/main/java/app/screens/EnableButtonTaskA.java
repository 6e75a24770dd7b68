package app.screens;

/**
 * Enables the download button.
 */
public class EnableButtonTaskA implements Runnable {
    public final TemplateDownloadStartListener host;

    public EnableButtonTaskA(TemplateDownloadStartListener host) {
        this.host = host;
    }

    /**
     * Changes a view, so it must run on the UI thread.
     */
    @Override
    public void run() {
        host.activity.binding.downloadButton.setEnabled(true);
    }
}
