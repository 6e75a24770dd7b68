/*
 * Steps the main looper one second at a time. After each step, the test launches any activity the
 * current one asked to start, so the chain of screens is followed for as long as the time allows.
 * The last activity launched is the one reported. The screenshot uses the decor view's own size
 * and falls back to 480×800 when the view has not been measured.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the content server stand-in, then launches the manifest's
 * launcher activity as the device would, lets it run for start.seconds (it follows the screens that
 * it opens), then prints the activity on screen with its visible texts and writes a PNG of it to
 * start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The content server stand-in (stubs/contentserver) on the port of content.server.
        contentserver.ContentServer.start();
        // A device has an ANDROID_ID (Robolectric has none): HomeActivity registers the device with it.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "start-app-device");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // launch returns null when the activity class cannot be loaded, and the test then ends
        // without output.
        Activity activity = launch(intent);
        if (activity == null) {
            return;
        }
        // The start.seconds property defaults to 6, which gives six one-second steps.
        for (int second = 0; second < Integer.getInteger("start.seconds", 6); second++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // Only intents started by the current activity are checked, and at most one is taken
            // per step.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Activity opened = launch(next);
                // If the new activity cannot be loaded, the previous one stays the reported
                // screen.
                activity = opened != null ? opened : activity;
            }
        }
        System.out.println("On screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        int width = root.getWidth() > 0 ? root.getWidth() : 480, height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        // The intent must name an explicit component, or getComponent() is null.
        String name = intent.getComponent().getClassName();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // setup() takes the activity through create, start, resume and visible before it is
            // returned.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            System.out.println("Not built yet: " + name);
            return null;
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so only labels with visible content are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
