/*
 * Plays the drag-and-drop game Play: the letter image fing is dragged onto one of three picture
 * slots. A right drop shows xx2, plays great and starts the next round after 800 ms; a wrong slot
 * shows xx1, plays lose and hides the letter for 1000 ms before the same round returns; a drop on
 * no slot changes nothing. After 26 right drops a tap shows xx3, plays job and starts Code after
 * 4000 ms. startGame pauses the choreographer, launches the game and idles 20 ms before reading
 * views, and touches go to the whole layout in its own coordinates.
 */
package learn.englishalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** play.xml's slots are laid out for an mdpi screen of at least 480x640 dp, as set here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PlayTest {
    private Sounds sounds;
    private Activity play;
    private View layout;
    private ImageView fing, position, etat;
    private ImageView[] slots;

    @Before
    public void startGame() {
        sounds = new Sounds();
        // Running animations would move the clock on by whole frames; the game's timers are timed here.
        ShadowChoreographer.setPaused(true);
        play = Robolectric.buildActivity(Play.class).setup().get();
        // Idling 20 ms lets work posted during launch run before views and sounds are checked.
        idle(20);
        layout = play.findViewById(R.id.layout);
        fing = play.findViewById(R.id.fing);
        position = play.findViewById(R.id.position);
        etat = play.findViewById(R.id.etat);
        slots = new ImageView[] {play.findViewById(R.id.ch1), play.findViewById(R.id.ch2), play.findViewById(R.id.ch3)};
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void dropOn(ImageView slot) {
        // The +20 offset grabs inside the letter and the +50 offset lands inside the slot.
        drag(fing.getX() + 20, fing.getY() + 20, slot.getX() + 50, slot.getY() + 50);
    }

    private String shown(ImageView view) {
        int id = shadowOf(view.getDrawable()).getCreatedFromResId();
        return play.getResources().getResourceEntryName(id);
    }

    private void assertRound(String letter, String... pictures) {
        assertEquals(letter, shown(fing));
        for (int i = 0; i < 3; i++) {
            assertEquals(pictures[i], shown(slots[i]));
        }
        // Each round must put fing back at x 10 and at the y of the position marker.
        assertEquals(10f, fing.getX(), 0);
        assertEquals(position.getY(), fing.getY(), 0);
    }

    /** The slot whose picture w_k belongs with the letter b_k on fing. */
    private ImageView match() {
        // Keeps the part after the first character and prefixes w: b17 becomes w17.
        String picture = "w" + shown(fing).substring(1);
        for (ImageView slot : slots) {
            if (shown(slot).equals(picture)) {
                return slot;
            }
        }
        throw new AssertionError("no slot shows " + picture);
    }

    @Test
    public void rightDropStartsNextRound() {
        // In this run the first round is b3 with w3 in the middle slot.
        assertRound("b3", "w23", "w3", "w20");
        assertEquals(Sounds.of(R.raw.r3), sounds.last());

        touch(MotionEvent.ACTION_DOWN, fing.getX() + 20, fing.getY() + 20);
        touch(MotionEvent.ACTION_MOVE, 350, 340);
        // The letter follows the finger 60 px up and left of it: 350 - 60 = 290 and 340 - 60 =
        // 280.
        assertEquals(290f, fing.getX(), 0);
        assertEquals(280f, fing.getY(), 0);
        touch(MotionEvent.ACTION_UP, 350, 340);
        // A tap where the hidden letter was is no second drop.
        touch(MotionEvent.ACTION_DOWN, 350, 340);
        touch(MotionEvent.ACTION_UP, 350, 340);

        assertEquals(View.VISIBLE, etat.getVisibility());
        assertEquals("xx2", shown(etat));
        assertEquals(Sounds.of(R.raw.great), sounds.last());
        // The next round starts 800 ms after a right drop, here b5 with its match in the last
        // slot.
        idle(800);
        assertRound("b5", "w12", "w7", "w5");
        assertEquals(Sounds.of(R.raw.r5), sounds.last());
    }

    @Test
    public void missedDropsKeepTheRound() {
        // Grabbing at (200, 100), away from the letter, must not move it.
        drag(200, 100, 350, 340);
        assertEquals(10f, fing.getX(), 0);
        assertEquals(View.INVISIBLE, etat.getVisibility());

        // Dropping at (200, 340) hits no slot, so the round stays and no result image shows.
        drag(fing.getX() + 20, fing.getY() + 20, 200, 340);
        assertRound("b3", "w23", "w3", "w20");
        assertEquals(View.INVISIBLE, etat.getVisibility());

        dropOn(slots[0]);
        assertEquals("xx1", shown(etat));
        assertEquals(View.VISIBLE, etat.getVisibility());
        assertEquals(Sounds.of(R.raw.lose), sounds.last());
        // Idling 999 then 1 ms shows the letter returns exactly 1000 ms after a wrong drop.
        idle(999);
        assertEquals(View.GONE, fing.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, fing.getVisibility());
        assertRound("b3", "w23", "w3", "w20");
    }

    @Test
    public void allRightDropsEndTheGame() {
        // Twenty-six rounds, one per letter, each dropped on its match and waited out for 800 ms.
        for (int round = 0; round < 26; round++) {
            dropOn(match());
            idle(800);
        }
        // A tap on the letter after the last round is what ends the game.
        touch(MotionEvent.ACTION_DOWN, fing.getX() + 20, fing.getY() + 20);
        touch(MotionEvent.ACTION_UP, fing.getX() + 20, fing.getY() + 20);

        assertEquals("xx3", shown(etat));
        assertEquals(View.VISIBLE, etat.getVisibility());
        assertEquals(Sounds.of(R.raw.job), sounds.last());
        // Code must not start before 4000 ms, must start at 4000 ms, and must start only once.
        idle(3999);
        assertNull(shadowOf(play).getNextStartedActivity());
        idle(1);
        assertEquals(Code.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(play).getNextStartedActivity());
        // Only the last letter's and the end's players are left.
        assertEquals(2, sounds.unreleased());
    }

    @Test
    public void backLeavesTheGame() {
        // slots[1] shows w3, the match for b3, so this is a right drop; 800 ms after back, great
        // is still the last sound, so no next-round letter sound was asked for.
        dropOn(slots[1]);
        play.onBackPressed();

        assertTrue(play.isFinishing());
        idle(800);
        assertEquals(Sounds.of(R.raw.great), sounds.last());
    }
}
