package com.fenbevex.desivideos;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not part of the test run: Robolectric hosts the app as a device would. It
 * creates MainActivity, runs its main looper until the list shows and prints what the grid lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loading = activity.findViewById(R.id.circle_loading_view);
        // Polls up to 300 times at 50 ms, about 15 seconds; results reach the views only when the
        // main looper is idled by hand.
        for (int i = 0; i < 300 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The child count is the item views laid out, which can be fewer than the adapter's items.
        System.out.println(activity.getTitle() + ": " + grid.getChildCount() + " videos");
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText());
        }
    }
}
