package learn.englishalphabet;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Letter page: page p is letter p+1 (A is page 0). Shows the letter's image and its picture, and
 * plays the letter's sound once.
 */
public class Woods extends AppCompatActivity {

    private ImageView letter, picture;
    private MediaPlayer ourHarf;

    /**
     * Indexed by the page. b, w and r of the same number belong together, as in Play.
     */
    private int[] pics = {
            R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5, R.drawable.b6,
            R.drawable.b7, R.drawable.b8, R.drawable.b9, R.drawable.b10, R.drawable.b11,
            R.drawable.b12, R.drawable.b13, R.drawable.b14, R.drawable.b15, R.drawable.b16,
            R.drawable.b17, R.drawable.b18, R.drawable.b19, R.drawable.b20, R.drawable.b21,
            R.drawable.b22, R.drawable.b23, R.drawable.b24, R.drawable.b25, R.drawable.b26};
    private int[] pictures = {
            R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6,
            R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.w10, R.drawable.w11,
            R.drawable.w12, R.drawable.w13, R.drawable.w14, R.drawable.w15, R.drawable.w16,
            R.drawable.w17, R.drawable.w18, R.drawable.w19, R.drawable.w20, R.drawable.w21,
            R.drawable.w22, R.drawable.w23, R.drawable.w24, R.drawable.w25, R.drawable.w26};
    private int[] audios = {
            R.raw.r1, R.raw.r2, R.raw.r3, R.raw.r4, R.raw.r5, R.raw.r6, R.raw.r7, R.raw.r8, R.raw.r9,
            R.raw.r10, R.raw.r11, R.raw.r12, R.raw.r13, R.raw.r14, R.raw.r15, R.raw.r16, R.raw.r17,
            R.raw.r18, R.raw.r19, R.raw.r20, R.raw.r21, R.raw.r22, R.raw.r23, R.raw.r24, R.raw.r25,
            R.raw.r26};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.woods);

        int page = getIntent().getIntExtra("page", 0);

        letter = (ImageView) findViewById(R.id.letter);
        picture = (ImageView) findViewById(R.id.picture);
        letter.setImageResource(pics[page]);
        picture.setImageResource(pictures[page]);

        ourHarf = MediaPlayer.create(this, audios[page]);
        ourHarf.start();
    }
}
