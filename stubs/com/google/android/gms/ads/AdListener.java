/*
 * Stand-in for the ad service's AdListener: only the close callback that the activities override.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
