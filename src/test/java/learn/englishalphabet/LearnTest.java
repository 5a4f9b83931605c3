/*
 * Checks the letter index Learn and the letter page Woods under Robolectric. Each test gets a
 * fresh Sounds that records every media request and player. pick clicks a letter button, checks
 * that the click sound was asked for and that Woods was started, and returns that intent so the
 * page number can be read. Timed steps advance the main looper by fixed amounts, so delays are
 * checked to the millisecond.
 */
package learn.englishalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {
    private Sounds sounds;

    @Before
    public void registerSounds() {
        // Sounds installs ShadowMediaPlayer hooks, so it must exist before any activity makes a
        // player; a new one per test starts its lists empty.
        sounds = new Sounds();
    }

    /** Clicks a letter button; returns the intent that opened Woods. */
    private Intent pick(Activity learn, int id) {
        learn.findViewById(id).performClick();
        // Each letter click must ask for the tenn sound before Woods is opened.
        assertEquals(Sounds.of(R.raw.tenn), sounds.last());
        Intent woods = shadowOf(learn).getNextStartedActivity();
        assertEquals(Woods.class.getName(), woods.getComponent().getClassName());
        return woods;
    }

    @Test
    public void rowsSlideInAndLettersOpenTheirPage() {
        // Running animations would move the clock on by whole frames; the rows' timers are timed here.
        ShadowChoreographer.setPaused(true);
        // Only create runs; rows 2 to 4 start INVISIBLE and then appear one per 100 ms.
        Activity learn = Robolectric.buildActivity(Learn.class).create().get();
        View[] rows = {learn.findViewById(R.id.l_1), learn.findViewById(R.id.l_2),
                learn.findViewById(R.id.l_3), learn.findViewById(R.id.l_4)};
        assertTrue(rows[0].getAnimation() != null);
        for (int row = 1; row < 4; row++) {
            assertEquals(View.INVISIBLE, rows[row].getVisibility());
        }
        for (int row = 1; row < 4; row++) {
            // Row 1 shows at 100 ms, row 2 at 200 ms and row 3 at 300 ms, each while the row after
            // it is still hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.VISIBLE, rows[row].getVisibility());
            if (row < 3) {
                assertEquals(View.INVISIBLE, rows[row + 1].getVisibility());
            }
        }

        // page is zero-based: a1 gives 0, a13 gives 12 and a26 gives 25; Woods adds 1 to pick its
        // b, w and r resources.
        assertEquals(0, pick(learn, R.id.a1).getIntExtra("page", -1));
        assertEquals(12, pick(learn, R.id.a13).getIntExtra("page", -1));
        assertEquals(25, pick(learn, R.id.a26).getIntExtra("page", -1));
        // Each player's media lasts 100 ms, so after 100 ms every click sound has completed and
        // unreleased counts only those not yet released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, sounds.unreleased());
    }

    @Test
    public void adPageOpensItsLetterOnceTheAdCloses() {
        // With the stub interstitial, show() reports the ad closed at once, so the close callback
        // must still open page 4 for a5.
        Activity learn = Robolectric.buildActivity(Learn.class).setup().get();

        assertEquals(4, pick(learn, R.id.a5).getIntExtra("page", -1));
    }

    private static int shownRes(Activity activity, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the exact
        // image set is compared.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void woodsShowsAndSaysThePagesLetter() {
        // Each row holds the page extra and the expected letter image, picture and sound: page 0
        // maps to b1, w1, r1 and page 25 to b26, w26, r26.
        int[][] pages = {{0, R.drawable.b1, R.drawable.w1, R.raw.r1}, {25, R.drawable.b26, R.drawable.w26, R.raw.r26}};
        for (int[] page : pages) {
            Intent intent = new Intent().putExtra("page", page[0]);
            Activity woods = Robolectric.buildActivity(Woods.class, intent).setup().get();

            assertEquals(page[1], shownRes(woods, R.id.letter));
            assertEquals(page[2], shownRes(woods, R.id.picture));
            assertEquals(Sounds.of(page[3]), sounds.last());
            woods.onBackPressed();
            assertTrue(woods.isFinishing());
        }
        // Each page's sound completes after 100 ms and its completion listener releases the
        // player, leaving none unreleased.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, sounds.unreleased());
    }
}
