package learn.englishalphabet;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Letter page: page p is letter p+1 (A is page 0). Shows the letter's image and its picture, and
 * plays the letter's sound once, releasing its player after.
 */
public class Woods extends AppCompatActivity {

    private ImageView letter, picture;
    private MediaPlayer ourHarf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be turned off before setContentView adds content; Android throws if it is
        // asked for afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.woods);

        // b, w and r of the same number belong together, as in Play.
        String number = String.valueOf(getIntent().getIntExtra("page", 0) + 1);

        letter = findViewById(R.id.letter);
        picture = findViewById(R.id.picture);
        // Page 0 gives number "1" and so b1 and w1; page 25 gives b26 and w26.
        letter.setImageResource(getResources().getIdentifier("b" + number, "drawable", getPackageName()));
        picture.setImageResource(getResources().getIdentifier("w" + number, "drawable", getPackageName()));

        ourHarf = MediaPlayer.create(this, getResources().getIdentifier("r" + number, "raw", getPackageName()));
        ourHarf.start();
        // The player is released once its sound ends, so ourHarf must not be used after that.
        ourHarf.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }
}
