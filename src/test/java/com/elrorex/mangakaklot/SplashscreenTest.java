/*
 * Tests the launcher splashscreen's outcomes against the backend: a warning when offline, an
 * update dialog that holds the splash, no update when the version matches, and an ad dialog before
 * MainActivity. Each test registers only the answer it needs, then watches the latest AlertDialog
 * and the Intents the splash starts.
 */
package com.elrorex.mangakaklot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    /**
     * Joined to "Package" and "ADS_DIALOG" to form the full query keys for this app's package.
     */
    private static final String PACKAGE = "=com.elrorex.mangakaklot";
    @Rule
    public final Backend backend = new Backend();

    private Intent startedBy(splashscreen activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits until any AlertDialog exists, then settles so it can finish showing and load its
     * content.
     */
    private static void waitForDialog() throws Exception {
        Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        Host.settle(300);
    }

    @Test
    public void offlineWarnsAndMovesNothing() throws Exception {
        // No active network and a stopped backend: the splash is expected to show the internet
        // error message, start nothing and not finish.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        backend.server.shutdown();
        splashscreen activity = Robolectric.buildActivity(splashscreen.class).setup().get();
        Host.settle(500);
        assertEquals(activity.getString(R.string.internet_err_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(startedBy(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void flaggedUpdateHoldsTheSplash() throws Exception {
        // A flagged record with Version 2.0 is expected to show an update dialog that cannot be
        // cancelled.
        backend.answer("Package" + PACKAGE, "[{'Version':'2.0','UpdateLink':'http://example.invalid/app','Update_statut':'1'}]");
        splashscreen activity = Robolectric.buildActivity(splashscreen.class).setup().get();
        waitForDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.update_msg), shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        // The positive button opens the update link, yet the dialog stays up and nothing else
        // starts, so the splash does not move on.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("http://example.invalid/app", startedBy(activity).getDataString());
        Host.settle(100);
        assertTrue(dialog.isShowing());
        assertNull(startedBy(activity));
    }

    @Test
    public void sameVersionIsNoUpdate() throws Exception {
        // The same flag with Version 1.0 is expected to go straight to MainActivity, and the
        // splash finishes.
        backend.answer("Package" + PACKAGE, "[{'Version':'1.0','UpdateLink':'http://example.invalid/app','Update_statut':'1'}]");
        final splashscreen activity = Robolectric.buildActivity(splashscreen.class).setup().get();
        Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(), startedBy(activity).getComponent().getClassName());
    }

    @Test
    public void adDialogThenMainActivity() throws Exception {
        // A status of 1 holds the splash behind an ad dialog whose image comes from the backend.
        backend.answer("ADS_DIALOG" + PACKAGE, "[{'ADS_Dialog_statut':'1','ADS_Dialog_image':'"
                + backend.image("ad.png") + "','ADS_Dialog_url':'http://example.invalid/ad'}]");
        splashscreen activity = Robolectric.buildActivity(splashscreen.class).setup().get();
        waitForDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(startedBy(activity));

        // Tapping the dialog's view opens the ad link; the negative button then lets the splash
        // open MainActivity and finish.
        shadowOf(dialog).getView().performClick();
        assertEquals("http://example.invalid/ad", startedBy(activity).getDataString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.settle(100);
        assertEquals(MainActivity.class.getName(), startedBy(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
