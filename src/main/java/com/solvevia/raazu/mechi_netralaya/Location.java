/*
 * Inflates R.layout.location and does nothing more; there is no state, input or navigation to
 * handle.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.os.Bundle;

/**
 * Static screen that says where the hospital is. Opened from Contact_Us.
 */
public class Location extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location);
    }
}
