/*
 * Home menu screen: it goes fullscreen, loads a banner ad, slides its controls in and wires four
 * image buttons. Play, learn and store react to raw touches: a press starts the shared zoom
 * animation and the lift does the action. Play and learn open the Play and Learn screens, and
 * store opens the app's store page. Share reacts to a plain click and opens a text-sharing
 * chooser. Back sends the user to the device home screen and closes this activity.
 */
package learn.englishalphabet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Code extends AppCompatActivity {
    /**
     * The four image buttons of the menu, bound in onCreate and read later inside their own
     * listeners.
     */
    private ImageView playy , learnn , share , store;
    private LinearLayout layoutt ;
    /**
     * Loaded once in onCreate and reused; zoom is a single instance shared by all four buttons for
     * their press feedback.
     */
    private Animation push , pushLeft , pushRight , zoom;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title request above and this fullscreen flag both come before setContentView,
        // because window features must be requested before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout);

        // The SDK is initialised with the app id from resources before the banner view requests
        // its first ad.
        MobileAds.initialize(this, getString(R.string.ads_id));
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        push = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.push_bottom_up);
        // pushRight is loaded from push_left_in_home and pushLeft from push_right_in_home; the
        // names and resources cross, so check the resource when changing which way a button
        // slides.
        pushRight = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.push_left_in_home);
        pushLeft = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.push_right_in_home);
        zoom = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom2);

        playy = findViewById(R.id.playy);
        learnn = findViewById(R.id.learn);
        share = findViewById(R.id.share);
        store = findViewById(R.id.store);
        layoutt = findViewById(R.id.layoutt);

        // Entrance animations run once when the screen is created: learn slides in, play slides
        // in, and the whole layoutt container rises from the bottom.
        learnn.startAnimation(pushRight);
        playy.startAnimation(pushLeft);
        layoutt.startAnimation(push);

        // Returning true below consumes ACTION_DOWN, which is what makes Android deliver the later
        // ACTION_UP; returning false would mean the press zooms but Play never opens.
        playy.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        playy.startAnimation(zoom);
                        break;
                    case MotionEvent.ACTION_UP:
                        Intent i = new Intent(Code.this , Play.class);
                        startActivity(i);
                        break;

                }
                return true;
            }
        });

        learnn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        learnn.startAnimation(zoom);
                        break;
                    case MotionEvent.ACTION_UP:
                        Intent intent = new Intent(Code.this , Learn.class);
                        startActivity(intent);
                        break;


                }
                return true;
            }
        });

        // Unlike the other buttons, share uses a click listener, so the zoom and the chooser both
        // start in the same callback after the tap completes.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share.startAnimation(zoom);
                // A plain-text ACTION_SEND with an Arabic subject and body plus a store link;
                // wrapping it in createChooser asks the user to pick a target app each time.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق إلعب و تعلم الحروف الإنجليزية");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "إلعب و تعلم الحروف الإنجليزية، تطبيق يقدم حروف الأبجدية الإنجليزية بطريقة مبسطة و ممتعة، بحيث يتيح التعلم و اللعب في نفس الوقت بالصوت و الصورة، موجه للأطفال فوق السنتين، و للكبار الغير المتعلمين لمحو الأمية.\n" +
                        "\n رابط التحميل:" +
                        "\n\n https://play.google.com/store/apps/details?id=learn.englishalphabet\n");
                startActivity(Intent.createChooser(sharingIntent, "مشاركة عن طريق"));
            }
        });

        store.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        store.startAnimation(zoom);
                        break;
                    case MotionEvent.ACTION_UP:
                        // The first attempt builds a market: URI from the running package name; if
                        // no app handles that scheme, the catch opens the fixed web store address
                        // in a browser instead.
                        String packname = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id=" + packname)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("https://play.google.com/store/apps/details?id=learn.englishalphabet")));
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Back does not return to a previous screen; it launches the home screen and then finishes
     * this activity, so it is removed from the stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();   }
}
