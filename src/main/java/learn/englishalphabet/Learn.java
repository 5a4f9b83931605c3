/*
 * Letter picker screen for the 26 English letters. Four rows drop in one after another on short
 * timers. Each letter button passes its index 0 to 25 to lrn, which plays a tap sound and opens
 * Woods with that index in the "page" extra. For a set of indices lrn first shows an interstitial
 * ad if one is loaded. lastPage carries the chosen index to the ad's close listener, which reloads
 * the ad and then opens Woods.
 */
package learn.englishalphabet;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Learn extends AppCompatActivity {
    /**
     * Index of the most recently chosen letter, written by lrn and read by the interstitial's
     * onAdClosed to pick the Woods page.
     */
    int lastPage;
    /**
     * Created and loaded in onCreate, then reloaded each time it is closed so a later ad page can
     * show it again.
     */
    private InterstitialAd mInterstitialAd;
    private LinearLayout l1 ,l2 ,l3 ,l4;
    private Animation bottom;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.learn);

        MobileAds.initialize(this, getString(R.string.ads_id));
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ads_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        l1 = findViewById(R.id.l_1);
        l2 = findViewById(R.id.l_2);
        l3 = findViewById(R.id.l_3);
        l4 = findViewById(R.id.l_4);

        // Rows 2 to 4 start hidden so that each becomes visible only when its own timer finishes.
        l2.setVisibility(View.INVISIBLE);
        l3.setVisibility(View.INVISIBLE);
        l4.setVisibility(View.INVISIBLE);

        bottom = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.push_bottom_down);
        l1.startAnimation(bottom);
        // Three timers stagger the rows: with a 100 ms interval, row 2 appears at about 100 ms,
        // row 3 at 200 ms and row 4 at 300 ms. onTick keeps the row hidden until then, and
        // onFinish shows it and starts its drop-in animation.
        new CountDownTimer(100, 100) {
            public void onTick(long millisUntilFinished) {
                l2.setVisibility(View.INVISIBLE);
            }
            public void onFinish() {
                l2.setVisibility(View.VISIBLE);
                l2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.push_bottom_down1));
            } }.start();
        new CountDownTimer(200, 100) {

            public void onTick(long millisUntilFinished) {
                l3.setVisibility(View.INVISIBLE);
            }

            public void onFinish() {
                l3.setVisibility(View.VISIBLE);
                l3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.push_bottom_down2));
            } }.start();
        new CountDownTimer(300, 100) {

            public void onTick(long millisUntilFinished) {
                l4.setVisibility(View.INVISIBLE);
            }

            public void onFinish() {
                l4.setVisibility(View.VISIBLE);
                l4.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.push_bottom_down1));
            } }.start();

        // When the interstitial is dismissed, a new one is requested for the next ad page, then
        // Woods opens on the page stored in lastPage.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requesting the next ad before opening Woods lets it load while the user is on
                // that page.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent j = new Intent(Learn.this,Woods.class);
                j.putExtra("page", lastPage);
                startActivity(j);
            } });
    }

    /**
     * Maps button ids a1 to a26 onto indices 0 to 25; for example a5 calls lrn(4). Views with any
     * other id fall through the switch and do nothing.
     */
    public void buClick(View v) {
        switch (v.getId()) {
            case R.id.a1:
                lrn(0);
                break;
            case R.id.a2:
                lrn(1);
                break;
            case R.id.a3:
                lrn(2);
                break;
            case R.id.a4:
                lrn(3);
                break;
            case R.id.a5:
                lrn(4);
                break;
            case R.id.a6:
                lrn(5);
                break;
            case R.id.a7:
                lrn(6);
                break;
            case R.id.a8:
                lrn(7);
                break;
            case R.id.a9:
                lrn(8);
                break;

            case R.id.a10:
                lrn(9);
                break;
            case R.id.a11:
                lrn(10);
                break;
            case R.id.a12:
                lrn(11);
                break;
            case R.id.a13:
                lrn(12);
                break;
            case R.id.a14:
                lrn(13);
                break;
            case R.id.a15:
                lrn(14);
                break;
            case R.id.a16:
                lrn(15);
                break;
            case R.id.a17:
                lrn(16);
                break;
            case R.id.a18:
                lrn(17);
                break;

            case R.id.a19:
                lrn(18);
                break;
            case R.id.a20:
                lrn(19);
                break;
            case R.id.a21:
                lrn(20);
                break;
            case R.id.a22:
                lrn(21);
                break;
            case R.id.a23:
                lrn(22);
                break;
            case R.id.a24:
                lrn(23);
                break;
            case R.id.a25:
                lrn(24);
                break;
            case R.id.a26:
                lrn(25);
                break;


        }
    }

    public void lrn(int page) {
        // A new player for the tap sound is created on every call; the completion listener below
        // releases it once the sound ends.
        MediaPlayer mediaplayer = MediaPlayer.create(this, R.raw.tenn);
        // Must be set before show(), since the ad close listener reads lastPage to open the right
        // page.
        lastPage = page;
        if (mediaplayer!=null && mediaplayer.isPlaying()){
            mediaplayer.stop();
            mediaplayer.release();
            mediaplayer=null;
        }
        mediaplayer.start();
        mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        // Only these indices are ad pages. Example: tapping a5 gives page 4; if the interstitial
        // is loaded it is shown and Woods opens later from onAdClosed using lastPage. If it is not
        // loaded, Woods opens at once, so a slow ad never blocks the letter.
        if(page==4 || page==7 || page==10 || page==14 || page==17 || page==23 || page==27){
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else{
                Intent i1 = new Intent(Learn.this, Woods.class);
                i1.putExtra("page",page);
                startActivity(i1);
            }
        } else{
            // Every other index opens Woods directly with the same "page" extra.
            Intent i1 = new Intent(Learn.this, Woods.class);
            i1.putExtra("page",page);
            startActivity(i1);
        }

    }

    /**
     * Back uses the default behaviour, which finishes this screen and returns to the activity
     * below it, normally the menu.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
