/*
 * Checks the launcher activity Code under Robolectric: it is reached through the package's launch
 * intent, its icons and layout slide in, pressing an icon starts Play, Learn or a store listing,
 * share opens a chooser, and back goes home. launcher resolves the launch intent from the manifest
 * and launch runs the whole start-up lifecycle on it. pressAndLift feeds a down and then an up
 * touch to an icon and returns the intent that was started, checking on the way that nothing
 * starts before the finger lifts.
 */
package learn.englishalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CodeTest {

    /** Starts the app as the launcher does: the package's launch intent, resolved from the manifest. */
    private static ActivityController<? extends Activity> launcher() throws ClassNotFoundException {
        // getLaunchIntentForPackage finds the activity the manifest marks for the launcher; if
        // there is none it returns null and the next line throws a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("learn.englishalphabet");
        // asSubclass throws ClassCastException if the named class is not an Activity, so a wrong
        // manifest entry fails here rather than later.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // The launch intent is handed to the controller so the activity receives the same intent
        // the launcher would send.
        return Robolectric.buildActivity(type, launch);
    }

    private static Activity launch() throws ClassNotFoundException {
        // setup() runs create, start, postCreate, resume and visible, so views are attached and
        // laid out before a test touches them.
        return launcher().setup().get();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Metastate is 0 and the point (10, 10) is relative to the view, which lands inside the
        // icon; down and event times are both now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** Presses the icon and lifts the finger; returns the intent that lifting started. */
    private static Intent pressAndLift(Activity code, int id) {
        View icon = code.findViewById(id);
        touch(icon, MotionEvent.ACTION_DOWN);
        // The down event alone must start the icon's scale animation and start no activity.
        assertTrue(icon.getAnimation() instanceof ScaleAnimation);
        assertNull(shadowOf(code).peekNextStartedActivity());
        touch(icon, MotionEvent.ACTION_UP);
        // getNextStartedActivity removes the intent it returns, so each intent can be read once.
        return shadowOf(code).getNextStartedActivity();
    }

    @Test
    public void startsFromLauncher() throws Exception {
        ActivityController<? extends Activity> controller = launcher();
        // Only create has run here, so the animation checks see the state that onCreate leaves.
        Activity code = controller.create().get();

        assertTrue(code instanceof Code);
        assertTrue(code.findViewById(R.id.learn).getAnimation() instanceof TranslateAnimation);
        assertTrue(code.findViewById(R.id.playy).getAnimation() instanceof TranslateAnimation);
        assertTrue(code.findViewById(R.id.layoutt).getAnimation() instanceof TranslateAnimation);
        // The remaining lifecycle steps are run by hand so the views are in a window; isShown
        // needs the view and all its ancestors visible and attached.
        controller.start().postCreate(null).resume().visible();
        for (int id : new int[] {R.id.playy, R.id.learn, R.id.share, R.id.store, R.id.layoutt, R.id.adView}) {
            assertTrue(code.findViewById(id).isShown());
        }
    }

    @Test
    public void playIconOpensGame() throws Exception {
        Intent started = pressAndLift(launch(), R.id.playy);

        assertEquals(Play.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void learnIconOpensLetterIndex() throws Exception {
        Intent started = pressAndLift(launch(), R.id.learn);

        assertEquals(Learn.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void shareOpensChooserWithStoreLink() throws Exception {
        Activity code = launch();

        code.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(code).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title is compared exactly with the Arabic text the activity sets.
        assertEquals("مشاركة عن طريق", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("تطبيق إلعب و تعلم الحروف الإنجليزية", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // contains, not equals: the shared text only has to include the store's web link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=learn.englishalphabet"));
    }

    @Test
    public void storeOpensMarketListing() throws Exception {
        Intent started = pressAndLift(launch(), R.id.store);

        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // With no extra setup the market: URI is the one recorded as started.
        assertEquals(Uri.parse("market://details?id=learn.englishalphabet"), started.getData());
    }

    @Test
    public void storeFallsBackToWebPageWithoutMarketApp() throws Exception {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=learn.englishalphabet");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URI gets a resolving activity, so once checkActivities(true) makes
        // startActivity throw ActivityNotFoundException for unresolved intents, the market: intent
        // fails and the web one is what gets recorded.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Intent started = pressAndLift(launch(), R.id.store);

        assertEquals(web, started.getData());
    }

    @Test
    public void backGoesHomeAndFinishes() throws Exception {
        Activity code = launch();

        code.onBackPressed();

        Intent home = shadowOf(code).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // assertEquals on the whole flag word means NEW_TASK is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(code.isFinishing());
    }
}
