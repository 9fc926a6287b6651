/*
 * Robolectric tests that drive the app's list, detail and player screens, most of them against a
 * StubServer on port 8000. A typical path builds MainActivity and idles the main looper so the
 * feed result lands. Then it reads the intent that a tap records, builds DetailActivity from it,
 * and taps the thumbnail to get the player intent. The server field is shared per test: a test
 * that needs the network creates it before building any activity, and stopServer closes it so the
 * next test can bind the port again. runTasksAtOnce must run before each test, or a single idle
 * would not deliver fetch results.
 */
package com.fenbevex.desivideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class VideoAppTest {
    private StubServer server;

    @Before
    public void runTasksAtOnce() {
        // The feed and stream fetches run on the calling thread, so one idle of the main looper
        // delivers their results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Tests that never start a server leave the field null, hence the check.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Runs every message queued on the paused main looper, including the results that the inline
     * fetches posted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup takes the activity through create, start and resume before the idle. The invisible
     * loading circle shows that the load has finished, whether or not it found videos.
     */
    private static RecyclerView showList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.circle_loading_view).getVisibility());
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Idles after setup so anything the activity posted on start has run before the caller
     * inspects it.
     */
    private static DetailActivity showDetail(Intent intent) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    private static Intent detailIntent(String videoId) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("vidio", "https://www.youtube.com/watch?v=" + videoId);
    }

    /** Taps the thumbnail; returns the activity that it opens, or null when it opens none. */
    private static Intent tapThumbnail(DetailActivity detail) {
        detail.findViewById(R.id.thumbnail).performClick();
        // getNextStartedActivity removes the oldest recorded start, so each call sees only starts
        // not yet read.
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void listShowsTheFeedInTheGrid() throws Exception {
        // The server must exist first, because showList fetches the feed during setup.
        server = new StubServer();
        RecyclerView grid = showList();

        assertEquals(3, grid.getAdapter().getItemCount());
        TextView title = grid.getChildAt(1).findViewById(R.id.title);
        assertEquals("Street Food Walk", title.getText().toString());
        // The fragment is found by its layout id, and its videos list is read directly to check
        // URLs that the grid does not display.
        FragmentManager fragments = ((MainActivity) grid.getContext()).getSupportFragmentManager();
        VideoItem item = ((VideoListFragment) fragments.findFragmentById(R.id.video_list)).videos.get(1);
        assertEquals("https://i.ytimg.com/vi/stubVideo02/hqdefault.jpg", item.getThumbnailUrl());
        assertEquals("https://www.youtube.com/watch?v=stubVideo02", item.getVideoUrl());

        // Its view made again on the same instance, as when it returns from the back stack, a
        // fragment reads the feed again and shows it once.
        VideoListFragment list = new VideoListFragment();
        // Adds a second list fragment whose view lifecycle the test controls.
        fragments.beginTransaction().add(android.R.id.content, list).commitNow();
        idle();
        // Detach destroys the view but keeps the instance, and attach builds it again; a count of
        // 6 would mean the feed was appended twice.
        fragments.beginTransaction().detach(list).commitNow();
        fragments.beginTransaction().attach(list).commitNow();
        idle();
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tappedVideoOpensDetailThatPlaysItsStream() throws Exception {
        server = new StubServer();
        RecyclerView grid = showList();
        // A click only records the start, so the intent is read from the activity's shadow.
        grid.getChildAt(0).performClick();
        Intent opened = shadowOf((MainActivity) grid.getContext()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());

        DetailActivity detail = showDetail(opened);
        assertEquals("Evening Raga in the Garden", detail.getTitle().toString());
        assertEquals("Evening Raga in the Garden",
                ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // The native ad reports itself loaded during setup, so exactly one view has been added to
        // the container.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.native_ad_container)).getChildCount());

        Intent play = tapThumbnail(detail);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Evening Raga in the Garden", play.getStringExtra("judul"));
        // The title travels on as "judul" beside the chosen stream link for stubVideo01.
        assertEquals("http://localhost:8000/media/stubVideo01-18.mp4", play.getStringExtra("vidio"));
    }

    @Test
    public void playerShowsBannerAndStartsWhenPrepared() {
        // No server is started: the player gets only the stream link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("vidio", "http://localhost:8000/media/stubVideo03-5.flv");
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();

        assertNull(play.getSupportActionBar());
        assertEquals(1, ((LinearLayout) play.findViewById(R.id.adViewContainer)).getChildCount());
        VideoView video = play.findViewById(R.id.video_view);
        // The view receives linkBaseUrl prepended to the link, so the expected URI is built the
        // same way.
        assertEquals(VideoListFragment.linkBaseUrl + "http://localhost:8000/media/stubVideo03-5.flv",
                shadowOf(video).getVideoURIString());
        // Playback waits for the prepared callback; calling the recorded listener by hand, with a
        // null player, simulates preparation.
        assertFalse(video.isPlaying());
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
    }

    @Test
    public void unreadableFeedGivesEmptyGridAndHidesLoading() throws Exception {
        // With no server the feed fetch cannot connect, yet the grid must still appear empty with
        // loading hidden.
        assertEquals(0, showList().getAdapter().getItemCount());

        server = new StubServer();
        // Next the feed is reachable but not readable, and the outcome must be the same.
        server.answers.put("/feed.json", "not a feed");
        assertEquals(0, showList().getAdapter().getItemCount());
    }

    @Test
    public void thumbnailPlaysFormat18Then36Then5AndOtherwiseNothing() throws Exception {
        server = new StubServer();
        // Each answer lists its streams in a different order, so the choice depends on the format
        // number, not on line order; "a" puts 18 last and still gets it.
        server.answers.put("/streams/a", "5 http://h/a5\n36 http://h/a36\n18 http://h/a18\n");
        server.answers.put("/streams/b", "5 http://h/b5\n36 http://h/b36\n");
        server.answers.put("/streams/c", "5 http://h/c5\n");
        server.answers.put("/streams/d", "22 http://h/d22\n");

        assertEquals("http://h/a18", tapThumbnail(showDetail(detailIntent("a"))).getStringExtra("vidio"));
        assertEquals("http://h/b36", tapThumbnail(showDetail(detailIntent("b"))).getStringExtra("vidio"));
        assertEquals("http://h/c5", tapThumbnail(showDetail(detailIntent("c"))).getStringExtra("vidio"));
        // "d" offers only format 22, and "missing" gets a 404, which makes the extractor return
        // null; neither starts an activity.
        assertNull(tapThumbnail(showDetail(detailIntent("d"))));
        assertNull(tapThumbnail(showDetail(detailIntent("missing"))));
    }
}
