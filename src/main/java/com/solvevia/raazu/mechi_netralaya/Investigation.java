/*
 * Shows the static investigation layout and does nothing beyond setting the content view.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.os.Bundle;

public class Investigation  extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.investigation);
    }
}
