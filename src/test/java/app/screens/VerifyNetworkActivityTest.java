/*
 * Checks that back leaves VerifyNetworkActivity open: after onBackPressed the activity must not be
 * finishing, so back cannot dismiss the blocking screen.
 */
package app.screens;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VerifyNetworkActivityTest {

    @Test
    public void backDoesNotCloseTheBlockingScreen() {
        ActivityController<VerifyNetworkActivity> controller = Robolectric.buildActivity(VerifyNetworkActivity.class).setup();
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
    }
}
