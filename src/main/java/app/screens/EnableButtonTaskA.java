/*
 * A Runnable that, when run, re-enables the apply button on the activity held by the given
 * TemplateDownloadListener.
 */
package app.screens;

/**
 * Enables the apply button.
 */
public class EnableButtonTaskA implements Runnable {
    public final TemplateDownloadListener host;

    public EnableButtonTaskA(TemplateDownloadListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.binding.applyButton.setEnabled(true);
    }
}
