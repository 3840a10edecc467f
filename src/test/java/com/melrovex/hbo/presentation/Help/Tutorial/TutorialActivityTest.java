/*
 * Tests TutorialActivity against a local BackendServer and a signed-in user: the two-column video
 * list from getTutorials, the description panel, playback in the youtubeFragment, the switch to
 * hindi, and the error panel when no server answers. open passes the chosen language as the
 * "language" intent extra. player reads the text of the player fragment's root view, which the
 * tests compare with "Playing <video id>" to tell which video runs. setUp and tearDown start and
 * stop a fresh server for each test, so a handler replaced in one test does not reach the next.
 */
package com.melrovex.hbo.presentation.Help.Tutorial;

import static com.melrovex.hbo.testing.Screens.row;
import static com.melrovex.hbo.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrovex.hbo.R;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server, "9000000003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private TutorialActivity open(String language) {
        return Robolectric.buildActivity(TutorialActivity.class,
                new Intent().putExtra("language", language)).setup().get();
    }

    private static String player(TutorialActivity activity) {
        // A framework Fragment, so it is found with getFragmentManager; the cast holds only while
        // the fragment's root view is a TextView.
        View screen = activity.getFragmentManager().findFragmentById(R.id.youtubeFragment).getView();
        return ((TextView) screen).getText().toString();
    }

    @Test
    public void videosShowInTwoColumnsAndPlayInThePlayer() {
        TutorialActivity activity = open("english");
        RecyclerView list = activity.findViewById(R.id.videoList);
        // The adapter is present once the reply has been handled, so the rows below are already
        // filled.
        Backend.idleUntil(() -> list.getAdapter() != null);

        // Three rows come from the seeded reply, and the description is compared with the seed
        // itself instead of a copied string.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(server.seed("tutorials").getAsJsonObject().get("tutorial_description").getAsString(),
                text(activity.getWindow().getDecorView(), R.id.tutorial_des));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tutorial_des).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tutorial_image).getVisibility());
        // The StaggeredGridLayoutManager's two spans give the two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        View first = row(list, 0);
        assertEquals("Ordering your first bag", text(first, R.id.txtTitle));
        assertEquals("Pick a bag and place the order.", text(first, R.id.txtDes));

        // The click goes to card_view inside the first row.
        first.findViewById(R.id.card_view).performClick();
        // Waits until the fragment exists and its text starts with "Playing", since playback
        // begins after the click is handled.
        Backend.idleUntil(() -> activity.getFragmentManager().findFragmentById(R.id.youtubeFragment) != null
                && player(activity).startsWith("Playing"));
        // tutEnOrder1 is the english video of the first tutorial, and the player's title shows the
        // clicked row's title.
        assertEquals("Playing tutEnOrder1", player(activity));
        assertEquals("Ordering your first bag", text(activity.getWindow().getDecorView(), R.id.titel_of_video));
        // The play overlay on the first row stays visible while its video plays.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.play_overlay).getVisibility());

        // Switching to hindi replays the same row's hindi video and relabels both the player title
        // and the list row.
        activity.findViewById(R.id.hindiLan).performClick();
        Backend.idleUntil(() -> player(activity).equals("Playing tutHiOrder1"));
        assertEquals("अपना पहला बैग ऑर्डर करें", text(activity.getWindow().getDecorView(), R.id.titel_of_video));
        assertEquals("अपना पहला बैग ऑर्डर करें", text(row(list, 0), R.id.txtTitle));
    }

    @Test
    public void videosWithoutADescriptionStillShow() {
        // Replaces the getTutorials reply for this test: the seed without its tutorial_description
        // field.
        server.get("api/v1/users/getTutorials", call -> {
            JsonObject d = server.seed("tutorials").getAsJsonObject();
            d.remove("tutorial_description");
            return Reply.ok(d);
        });
        TutorialActivity activity = open("english");
        RecyclerView list = activity.findViewById(R.id.videoList);
        Backend.idleUntil(() -> list.getAdapter() != null);

        // Without a description the text panel is GONE while the language switch stays VISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.tutorial_des).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.language_lay).getVisibility());
    }

    @Test
    public void noServerShowsTheErrorPanel() {
        // Stopped before the activity opens, so its first request fails to connect.
        server.stop();
        TutorialActivity activity = open("english");

        Backend.idleUntil(() -> activity.findViewById(R.id.error_back).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());
        // The language bar is only checked as not VISIBLE, so GONE and INVISIBLE both pass.
        assertTrue(activity.findViewById(R.id.language_lay).getVisibility() != View.VISIBLE);
    }
}
