/*
 * Opens a listed app's URL with an ACTION_VIEW intent. It ignores null or empty URLs and shows a
 * toast when no app can handle the link.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppAdapter adapter;
    public final int position;

    public MoreAppClickListener(MoreAppAdapter moreAppAdapter, int position) {
        this.adapter = moreAppAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String url = this.adapter.apps.get(this.position).getUrl();
        // equalsIgnoreCase against an empty string is simply an emptiness check. The null test
        // must come first to avoid a NullPointerException.
        if (url != null && !url.equalsIgnoreCase("")) {
            try {
                // Uri.parse accepts any string. The launch succeeds only if an installed app
                // handles that URI, and otherwise throws ActivityNotFoundException.
                this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adapter.apps.get(this.position).getUrl())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.adapter.context, "No app can open this link.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
