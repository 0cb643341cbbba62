package com.elrorex.mangakaklot;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Android does for the app under Robolectric: creating the content provider
 * that the manifest declares, and running the main looper while the backend's answers come in.
 */
public final class Host {

    /**
     * Holds only static helpers.
     */
    private Host() {
    }

    public static void startPicasso() {
        // On a device, Picasso is started by the provider that the manifest declares. Under
        // Robolectric that provider is made only by this call, so screens that load images need it
        // first.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Runs the main looper, its clock going on as time does, until done holds, or fails after five seconds.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // The real sleep lets the backend's threads answer, while each pass moves the paused
        // looper's clock by 20 ms and runs what is due. Five seconds of wall time bound the wait.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) {
                return;
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /**
     * Taps the row at position once the list shows it, as a user would.
     */
    public static void tapRow(final RecyclerView list, final int position) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A null holder means the row isn't laid out yet, and clicking it then would
                // throw.
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Runs the main looper for the given time.
     */
    public static void settle(long millis) throws InterruptedException {
        // Like waitFor but with no condition. It gives late callbacks time to land before an
        // assert.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
