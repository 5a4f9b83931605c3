/*
 * Runs a drag-and-match game: each round shows one picture in fing and three candidate pictures,
 * and the player drags fing onto the one that matches. The layout's touch listener stores the
 * touch point in x and y, starts a drag on fing, moves it, and on release calls change1, change2
 * or change3 according to the round number n, which names the slot holding the match. Those
 * methods test the drop, play a result sound through refreshEtat and, on a hit, advance n after a
 * timer, where chose loads the next round's images and letter sound through refresh. When n
 * reaches 26, intentt plays the end feedback and opens Code, and addd shows an interstitial ad
 * after the letter sound of some rounds ends.
 */
package learn.englishalphabet;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * All game state lives in fields, so the touch listener, the timers and the media completion
 * callback all read and write the same n, x, y and views.
 */
public class Play extends AppCompatActivity {

    /**
     * Last touch point as reported by MotionEvent for the layout, written by the touch listener
     * before change1, change2 or change3 runs; those methods read it as the drop point, so they
     * are only meaningful right after an ACTION_UP.
     */
    private float x, y;
    /**
     * n is the current round. drag is 1 only while a drag that began on fing is in progress.
     */
    private int n, drag ;

    private AdView mAdView;

    /**
     * Player for the current round's letter sound, replaced by refresh each round.
     */
    private MediaPlayer ourHorof ;
    /**
     * Player for the feedback sounds (wrong, correct, end), replaced on each refreshEtat call.
     */
    private MediaPlayer ourEtat ;

    /**
     * fing is the draggable picture, ch1 to ch3 the three targets, etat the feedback picture, and
     * position serves only as the vertical anchor for fing's start spot.
     */
    private ImageView fing, ch1, ch2, ch3, position, etat;
    /**
     * In every use in this class, exit is started when a view is shown and exit2 when it is
     * hidden.
     */
    private Animation exit, exit2 ;

    private RelativeLayout layout ;
    private InterstitialAd mInterstitialAd ;
    /** The pending round or end timer, cancelled when the game is left. */
    private CountDownTimer timer ;

    /**
     * Round pictures indexed by n. Each entry pairs with the audios entry of the same index by its
     * number, e.g. index 0 is b3 and audios[0] is r3. There are 27 entries, one more than audios,
     * but only indexes 0 to 25 are ever shown, because n == 26 ends the game instead of loading a
     * picture.
     */
    private int[] picPlay = {R.drawable.b3, R.drawable.b5, R.drawable.b8, R.drawable.b10, R.drawable.b13,
            R.drawable.b6, R.drawable.b16, R.drawable.b21, R.drawable.b24, R.drawable.b26,
            R.drawable.b2, R.drawable.b12, R.drawable.b9, R.drawable.b14, R.drawable.b17,
            R.drawable.b19, R.drawable.b23, R.drawable.b1, R.drawable.b4,
            R.drawable.b7, R.drawable.b11, R.drawable.b15,
            R.drawable.b18, R.drawable.b20, R.drawable.b22, R.drawable.b25, R.drawable.b25};

    /**
     * Choice pictures: index k holds wk for k from 1 to 26, and index 0 repeats w1. For a round
     * showing bK, the matching target is the one given picChose[K].
     */
    private int[] picChose = {R.drawable.w1, R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6, R.drawable.w7, R.drawable.w8,
            R.drawable.w9, R.drawable.w10, R.drawable.w11, R.drawable.w12, R.drawable.w13, R.drawable.w14, R.drawable.w15,
            R.drawable.w16, R.drawable.w17, R.drawable.w18, R.drawable.w19, R.drawable.w20, R.drawable.w21,
            R.drawable.w22, R.drawable.w23, R.drawable.w24, R.drawable.w25, R.drawable.w26};

    /**
     * Letter sounds indexed by round n, 0 to 25, played by refresh.
     */
    private int[] audios = {R.raw.r3, R.raw.r5, R.raw.r8, R.raw.r10, R.raw.r13, R.raw.r6, R.raw.r16, R.raw.r21, R.raw.r24, R.raw.r26,
            R.raw.r2, R.raw.r12, R.raw.r9, R.raw.r14, R.raw.r17, R.raw.r19, R.raw.r23,
            R.raw.r1, R.raw.r4, R.raw.r7, R.raw.r11, R.raw.r15, R.raw.r18, R.raw.r20, R.raw.r22, R.raw.r25} ;

    /**
     * Feedback sounds indexed as refreshEtat uses them: 0 on a wrong drop, 1 on a correct drop, 2
     * at the end of the game.
     */
    private int[] etatAudios = {R.raw.lose, R.raw.great, R.raw.job} ;
    /**
     * Feedback pictures, using the same indexes as etatAudios.
     */
    private int[] etatImg = {R.drawable.xx1, R.drawable.xx2, R.drawable.xx3} ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and full-screen flags are set before setContentView, since Android
        // rejects feature requests made after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.play);

        // Load ads
        MobileAds.initialize(this, getString(R.string.ads_id));
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ads_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Each closed interstitial triggers a new load, so a later ad round in addd can find one
        // ready.
        mInterstitialAd.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdClosed() {
                                              mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                          }
                                      }
        );

        exit = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.exit);
        exit2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.exit_no);

        layout = findViewById(R.id.layout) ;
        fing = findViewById(R.id.fing);
        ch1 = findViewById(R.id.ch1);
        ch2 = findViewById(R.id.ch2);
        ch3 = findViewById(R.id.ch3);
        etat = findViewById(R.id.etat);
        position = findViewById(R.id.position);

        etat.setVisibility(View.INVISIBLE);

        drag = 0;
        n = 0;

        // These are the same images chose sets for n == 0, but the sound below is started directly
        // with no completion listener, so addd is not called after round 0's sound.
        fing.setImageResource(picPlay[n]);
        ch1.setImageResource(picChose[23]);
        ch2.setImageResource(picChose[3]);
        ch3.setImageResource(picChose[20]);

        ourHorof = MediaPlayer.create(this, audios[0]) ;
        ourHorof.start();

        fing.startAnimation(exit);
        ch1.startAnimation(exit);
        ch2.startAnimation(exit);
        ch3.startAnimation(exit);

        layout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // The point is stored before the switch because the change methods called on
                // ACTION_UP read it from these fields.
                x = event.getX();
                y = event.getY();

                switch(event.getAction()) {

                    case MotionEvent.ACTION_DOWN :
                        // A drag only counts if it starts on the shown fing, inside a 140-pixel
                        // square from its top-left corner. The size is fixed in pixels and does
                        // not follow the image size.
                        if(fing.getVisibility() == View.VISIBLE && x < fing.getX()+140 && x > fing.getX() && y< fing.getY()+140 && y > fing.getY()){
                            drag = 1;
                        }else{
                            drag = 0;
                        }
                        break ;

                    case MotionEvent.ACTION_MOVE :

                        if(drag == 1){
                            // The finger stays 60 pixels right of and below fing's top-left
                            // corner; the change methods subtract 60 from x and y to get back
                            // fing's drop corner.
                            fing.setX(x-60) ;
                            fing.setY(y-60);
                        }

                        break ;

                    case MotionEvent.ACTION_UP :

                        if(drag == 1){
                            // n selects which slot holds the match. For n == 0, fing shows b3 and
                            // ch2 shows picChose[3], so 0 is in the change2 list. Each round from
                            // 0 to 25 appears in exactly one list.
                            if(n == 0 || n == 3 || n == 5 || n == 8 || n == 10 || n == 13 || n == 16 || n == 21 || n == 24){
                                change2() ;
                            }else if(n == 2 || n == 6 || n == 12 || n == 9 || n == 14 || n == 17 || n == 19 || n == 23){
                                change1() ;
                            }else if(n == 1 || n == 4 || n == 7 || n == 11 || n == 15 || n == 18 || n == 20 || n == 22 || n == 25){
                                change3();
                            }else if(n == 26){
                                intentt() ;
                            }
                        }
                        break ;
                }
                // Returning true for every event keeps the layout receiving the MOVE and UP events
                // of the gesture.
                return true;
            }
        });

    }

    /**
     * Judges a drop for rounds whose match is in ch1. The drop corner (x-60, y-60) must lie less
     * than 50 pixels left of or above ch1's corner and less than 250 pixels right of it and 150
     * below it. With ch1 at (100, 300), a hit needs x between 110 and 410 and y between 310 and
     * 510, all exclusive.
     */
    public void change1(){


        if( x-60 < ch1.getX()+250 && x-60 > ch1.getX() -50 && y-60 < ch1.getY()+150 && y-60> ch1.getY() -50 ){

            // A hit shows the correct picture and sound, then hides the targets and, after 800 ms,
            // moves on to the next round.
            etat.setVisibility(View.VISIBLE);
            etat.setImageResource(etatImg[1]);

            refreshEtat(1);

            etat.startAnimation(exit);
            ch1.startAnimation(exit2) ;
            ch2.startAnimation(exit2) ;
            ch3.startAnimation(exit2) ;

            // fing and the targets stay hidden during the delay, and since ACTION_DOWN needs fing
            // visible, no new drag can start until the next round is laid out.
            fing.setVisibility(View.GONE);
            ch1.setVisibility(View.INVISIBLE) ;
            ch2.setVisibility(View.INVISIBLE) ;
            ch3.setVisibility(View.INVISIBLE) ;

            // Kept in timer so onBackPressed can cancel it before the round advances.
            timer = new CountDownTimer(800, 500){
                public void onFinish() {
                    // n is advanced only here, after the delay. Reaching 26, one past the last
                    // round, ends the game through intentt instead of loading images.
                    n++;
                    etat.startAnimation(exit2);
                    etat.setVisibility(View.INVISIBLE);
                    if (n == 26){
                        intentt();
                    }else {
                        if (n != 26){
                            chose();

                            ch1.startAnimation(exit);
                            ch2.startAnimation(exit);
                            ch3.startAnimation(exit);

                            ch1.setVisibility(View.VISIBLE);
                            ch2.setVisibility(View.VISIBLE);
                            ch3.setVisibility(View.VISIBLE);

                            // fing goes back to its start spot: x of 10 and the y of the position
                            // view.
                            fing.setX(10);
                            fing.setY(position.getY());
                            fing.setVisibility(View.VISIBLE);
                            fing.startAnimation(exit);

                            // The new picture is set after chose has loaded the new targets and
                            // started the letter sound for the same n.
                            fing.setImageResource(picPlay[n]);
                        }
                    }
                }
                public void onTick(long millisUntilFinished) {
                }
            }.start();
        }else if(x > ch2.getX()){
            // Reached on a miss released right of ch2's left edge, the same edge that all three
            // change methods test. Only fing is hidden, so the same targets stay for another try
            // and n does not change.
            etat.setVisibility(View.VISIBLE);
            etat.setImageResource(etatImg[0]);

            refreshEtat(0);

            etat.startAnimation(exit);
            fing.setVisibility(View.GONE);

            // After 1000 ms the wrong picture is cleared and fing returns to its start spot, ready
            // for another drag in the same round.
            new CountDownTimer(1000, 500) {
                public void onFinish() {

                    etat.setVisibility(View.INVISIBLE);
                    etat.setImageResource(etatImg[0]);
                    etat.startAnimation(exit2);
                    fing.setX(10);
                    fing.setY(position.getY());
                    fing.setVisibility(View.VISIBLE);
                    fing.startAnimation(exit);

                }

                public void onTick(long millisUntilFinished) {
                }
            }.start();

        }else if(x < ch2.getX()){
            // A release left of ch2's left edge returns fing with no feedback. A release exactly
            // on that edge matches no branch, so fing stays where it was dropped.
            fing.setX(10);
            fing.setY(position.getY());
        }
    }

    /**
     * Same flow as change1 with ch2 as the target. With ch2 at (400, 300), a hit needs x between
     * 410 and 710 and y between 310 and 510, exclusive.
     */
    public void change2(){

        if( x-60 < ch2.getX()+250 && x-60 > ch2.getX() -50 && y-60 < ch2.getY()+150 && y-60> ch2.getY() -50 ){
            etat.setVisibility(View.VISIBLE);
            etat.setImageResource(etatImg[1]);
            refreshEtat(1);
            etat.startAnimation(exit);

            ch1.startAnimation(exit2) ;
            ch2.startAnimation(exit2) ;
            ch3.startAnimation(exit2) ;

            fing.setVisibility(View.GONE);
            ch1.setVisibility(View.INVISIBLE) ;
            ch2.setVisibility(View.INVISIBLE) ;
            ch3.setVisibility(View.INVISIBLE) ;

            timer = new CountDownTimer(800, 500) {
                public void onFinish() {
                    n++;
                    etat.startAnimation(exit2) ;
                    etat.setVisibility(View.INVISIBLE);
                    if (n == 26){
                        intentt();
                    }else {
                        if (n != 26){
                            chose();

                            ch1.startAnimation(exit);
                            ch2.startAnimation(exit);
                            ch3.startAnimation(exit);

                            ch1.setVisibility(View.VISIBLE);
                            ch2.setVisibility(View.VISIBLE);
                            ch3.setVisibility(View.VISIBLE);

                            fing.setX(10);
                            fing.setY(position.getY());
                            fing.setVisibility(View.VISIBLE);
                            fing.startAnimation(exit);

                            fing.setImageResource(picPlay[n]);
                        }
                    }
                }

                public void onTick(long millisUntilFinished) {
                }

            }.start();

        }else if(x > ch2.getX()){
            // A drop right of ch2's left edge that still misses the box, e.g. too far below it,
            // counts as wrong; n stays the same.
            fing.setVisibility(View.GONE);
            etat.setVisibility(View.VISIBLE);
            etat.setImageResource(etatImg[0]);
            refreshEtat(0);
            etat.startAnimation(exit);
            new CountDownTimer(1000, 500) {
                public void onFinish() {

                    etat.setVisibility(View.INVISIBLE);
                    etat.setImageResource(etatImg[0]);
                    etat.startAnimation(exit2);
                    fing.setX(10);
                    fing.setY(position.getY());
                    fing.setVisibility(View.VISIBLE);
                    fing.startAnimation(exit);

                }

                public void onTick(long millisUntilFinished) {
                }
            }.start();
        }else if(x < ch2.getX()){
            fing.setX(10);
            fing.setY(position.getY());
        }
    }

    /**
     * Same flow as change1 with ch3 as the target box; the two miss branches still split on ch2's
     * left edge, as in the other change methods.
     */
    public void change3(){

        if( x-60 < ch3.getX()+250 && x-60 > ch3.getX()-50  && y-60 < ch3.getY()+150 && y-60> ch3.getY() -50 ){

            etat.setVisibility(View.VISIBLE);
            etat.setImageResource(etatImg[1]);
            refreshEtat(1);
            etat.startAnimation(exit);

            ch1.startAnimation(exit2) ;
            ch2.startAnimation(exit2) ;
            ch3.startAnimation(exit2) ;

            fing.setVisibility(View.GONE);
            ch1.setVisibility(View.INVISIBLE) ;
            ch2.setVisibility(View.INVISIBLE) ;
            ch3.setVisibility(View.INVISIBLE) ;

            timer = new CountDownTimer(800, 500) {
                public void onFinish() {
                    n++;
                    etat.startAnimation(exit2) ;
                    etat.setVisibility(View.INVISIBLE);
                    // As in change1, finishing the 26th round leads to intentt rather than a new
                    // layout.
                    if (n == 26) {
                        intentt();
                    } else {
                        if (n != 26){
                            chose();

                            ch1.startAnimation(exit);
                            ch2.startAnimation(exit);
                            ch3.startAnimation(exit);

                            ch1.setVisibility(View.VISIBLE);
                            ch2.setVisibility(View.VISIBLE);
                            ch3.setVisibility(View.VISIBLE);

                            fing.setX(10);
                            fing.setY(position.getY());
                            fing.setVisibility(View.VISIBLE);
                            fing.startAnimation(exit);

                            fing.setImageResource(picPlay[n]);
                        }
                    }

                }

                public void onTick(long millisUntilFinished) {
                }

            }.start();

        }else if(x > ch2.getX()){
            // fing is hidden before the wrong feedback so it cannot be dragged again until the
            // timer puts it back.
            fing.setVisibility(View.GONE);
            etat.setVisibility(View.VISIBLE);
            etat.setImageResource(etatImg[0]);
            refreshEtat(0);
            etat.startAnimation(exit);
            new CountDownTimer(1000, 500) {
                public void onFinish() {

                    etat.setVisibility(View.INVISIBLE);
                    etat.setImageResource(etatImg[0]);
                    etat.startAnimation(exit2);
                    fing.setX(10);
                    fing.setY(position.getY());
                    fing.setVisibility(View.VISIBLE);
                    fing.startAnimation(exit);

                }

                public void onTick(long millisUntilFinished) {
                }
            }.start();
        }else if(x < ch2.getX()){
            fing.setX(10);
            fing.setY(position.getY());
        }
    }

    /**
     * Sets the three targets for round n, then plays that round's letter sound through refresh(n).
     * The slot holding the match agrees with the change method the touch listener picks, e.g. n ==
     * 1 shows b5 and puts picChose[5] in ch3, and 1 is routed to change3. Values outside 0 to 26
     * change nothing.
     */
    public void chose(){
        if(n == 0){
            ch1.setImageResource(picChose[23]) ;
            ch2.setImageResource(picChose[3]) ;
            ch3.setImageResource(picChose[20]) ;
            // Starting the sound after the images are set means it plays with the new round
            // already on screen.
            refresh(0);
        }else if(n == 1){
            ch1.setImageResource(picChose[12]) ;
            ch2.setImageResource(picChose[7]) ;
            ch3.setImageResource(picChose[5]) ;
            refresh(1);
        }else if(n == 2){
            ch1.setImageResource(picChose[8]) ;
            ch2.setImageResource(picChose[16]) ;
            ch3.setImageResource(picChose[25]) ;
            refresh(2);
        }else if(n == 3){
            ch1.setImageResource(picChose[24]) ;
            ch2.setImageResource(picChose[10]) ;
            ch3.setImageResource(picChose[22]) ;
            refresh(3);
        }else if(n == 4){
            ch1.setImageResource(picChose[1]) ;
            ch2.setImageResource(picChose[19]) ;
            ch3.setImageResource(picChose[13]) ;
            refresh(4);
        }else if(n == 5){
            ch1.setImageResource(picChose[15]) ;
            ch2.setImageResource(picChose[6]) ;
            ch3.setImageResource(picChose[4]) ;
            refresh(5);
        }else if(n == 6){
            ch1.setImageResource(picChose[16]) ;
            ch2.setImageResource(picChose[11]) ;
            ch3.setImageResource(picChose[22]) ;
            refresh(6);
        }else if(n == 7){
            ch1.setImageResource(picChose[26]) ;
            ch2.setImageResource(picChose[9]) ;
            ch3.setImageResource(picChose[21]) ;
            refresh(7);
        }else if(n == 8){
            ch1.setImageResource(picChose[7]) ;
            ch2.setImageResource(picChose[24]) ;
            ch3.setImageResource(picChose[5]) ;
            refresh(8);
        }else if(n == 9){
            ch1.setImageResource(picChose[26]) ;
            ch2.setImageResource(picChose[10]) ;
            ch3.setImageResource(picChose[13]) ;
            refresh(9);
        }else if(n == 10){
            ch1.setImageResource(picChose[3]) ;
            ch2.setImageResource(picChose[2]) ;
            ch3.setImageResource(picChose[7]) ;
            refresh(10);
        }else if(n == 11){
            ch1.setImageResource(picChose[6]) ;
            ch2.setImageResource(picChose[8]) ;
            ch3.setImageResource(picChose[12]) ;
            refresh(11);
        }else if(n == 12){
            ch1.setImageResource(picChose[9]) ;
            ch2.setImageResource(picChose[19]) ;
            ch3.setImageResource(picChose[10]) ;
            refresh(12);
        }else if(n == 13){
            ch1.setImageResource(picChose[13]) ;
            ch2.setImageResource(picChose[14]) ;
            ch3.setImageResource(picChose[20]) ;
            refresh(13);
        }else if(n == 14){
            ch1.setImageResource(picChose[17]) ;
            ch2.setImageResource(picChose[18]) ;
            ch3.setImageResource(picChose[6]) ;
            refresh(14);
        }else if(n == 15){
            ch1.setImageResource(picChose[9]) ;
            ch2.setImageResource(picChose[23]) ;
            ch3.setImageResource(picChose[19]) ;
            refresh(15);
        }else if(n == 16){
            ch1.setImageResource(picChose[7]) ;
            ch2.setImageResource(picChose[23]) ;
            ch3.setImageResource(picChose[20]) ;
            refresh(16);
        }else if(n == 17){
            ch1.setImageResource(picChose[1]) ;
            ch2.setImageResource(picChose[11]) ;
            ch3.setImageResource(picChose[25]) ;
            refresh(17);
        }else if(n == 18){
            ch1.setImageResource(picChose[20]) ;
            ch2.setImageResource(picChose[14]) ;
            ch3.setImageResource(picChose[4]) ;
            refresh(18);
        }else if(n == 19){
            ch1.setImageResource(picChose[7]) ;
            ch2.setImageResource(picChose[10]) ;
            ch3.setImageResource(picChose[9]) ;
            refresh(19);
        }else if(n == 20){
            ch1.setImageResource(picChose[22]) ;
            ch2.setImageResource(picChose[13]) ;
            ch3.setImageResource(picChose[11]) ;
            refresh(20);
        }else if(n == 21){
            ch1.setImageResource(picChose[16]) ;
            ch2.setImageResource(picChose[15]) ;
            ch3.setImageResource(picChose[21]) ;
            refresh(21);
        }else if(n == 22){
            ch1.setImageResource(picChose[17]) ;
            ch2.setImageResource(picChose[25]) ;
            ch3.setImageResource(picChose[18]) ;
            refresh(22);
        }else if(n == 23){
            ch1.setImageResource(picChose[20]) ;
            ch2.setImageResource(picChose[16]) ;
            ch3.setImageResource(picChose[15]) ;
            refresh(23);
        }else if(n == 24){
            ch1.setImageResource(picChose[26]) ;
            ch2.setImageResource(picChose[22]) ;
            ch3.setImageResource(picChose[24]) ;
            refresh(24);
        }else if(n == 25){
            ch1.setImageResource(picChose[23]) ;
            ch2.setImageResource(picChose[2]) ;
            ch3.setImageResource(picChose[25]) ;
            refresh(25);
        }else if(n == 26){
            intentt();
        }
    }

    /**
     * Ends the game: it plays the end sound, removes fing and all targets with GONE, shows the end
     * picture, and after 4000 ms opens the Code activity. Play itself is not finished here.
     */
    public void intentt(){
        refreshEtat(2);
        fing.setVisibility(View.GONE);
        ch1.setVisibility(View.GONE);
        ch2.setVisibility(View.GONE);
        ch3.setVisibility(View.GONE);
        etat.setVisibility(View.VISIBLE);
        etat.setImageResource(etatImg[2]);
        etat.startAnimation(exit);

        // Kept in timer so leaving with back during these 4 seconds cancels the launch of Code.
        timer = new CountDownTimer(4000, 500) {


            public void onFinish() {

                etat.setVisibility(View.INVISIBLE);
                etat.startAnimation(exit2);
                Intent i = new Intent(Play.this, Code.class);
                startActivity(i);
            }

            public void onTick(long millisUntilFinished) {

            }
        }.start();

    }

    /**
     * Plays the letter sound for index j. The old player is stopped and released first.
     */
    private void refresh(int j){

        // Releasing the previous player before creating the next one means at most one letter
        // sound plays at a time, and the old player's resources are freed.
        if(ourHorof != null){
            ourHorof.stop() ;
            ourHorof.release() ;
            ourHorof = null ;
        }

        // j indexes audios, so it must be between 0 and 25.
        ourHorof = MediaPlayer.create(Play.this, audios[j]) ;
        ourHorof.start() ;

        // When the letter sound ends, addd decides whether this round shows an interstitial ad.
        ourHorof.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                addd() ;
            }
        });
    }

    /**
     * Plays feedback sound j from etatAudios (0 wrong, 1 correct, 2 end), stopping and releasing
     * the previous feedback player first so two feedback sounds never overlap.
     */
    private void refreshEtat(int j){
        if(ourEtat != null){
            ourEtat.stop() ;
            ourEtat.release() ;
            ourEtat = null ;
        }
        ourEtat = MediaPlayer.create(Play.this, etatAudios[j]) ;
        ourEtat.start() ;
    }

    public void onBackPressed() {
        super.onBackPressed();
        // A pending round or end timer is cancelled, so no sound or screen follows the left game.
        if (timer != null) {
            timer.cancel();
        }
        n = 1;
        finish();
    }

    /**
     * Runs when a round's letter sound finishes. It shows the interstitial only after rounds 4, 7,
     * 10, 14, 17, 19 and 23.
     */
    public void addd(){
        if(n == 4 || n == 7 || n == 10 || n == 14 || n == 17 || n == 19 || n == 23 || n ==27){
            // isLoaded is false while a load is still running or has failed; the ad is then
            // skipped for this round and the game goes on without waiting.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
