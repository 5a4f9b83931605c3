/*
 * Stand-in for the old support library's AppCompatActivity, which no registry here serves. The
 * activities call only members of android.app.Activity, so this is a plain subclass of it.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
