/*
 * Shows the contact_us layout and opens the Location activity each time its location text is
 * tapped.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Contact_Us extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);

        // A TextView, not a button, carries the listener, so the location text itself acts as the
        // link.
        TextView textView = (TextView) findViewById(R.id.location);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Location.class);
                startActivity(i);

            }
        });
    }
}
