/*
 * Offers three tappable text views that each open one appointment screen: Appointment_Nepal,
 * Appointment_India or Appointmeent_Email. Each listener builds an explicit Intent from the
 * application context and starts it without finishing this screen, so Back returns here.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Appointment extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appointment);

		TextView nepal = (TextView) findViewById(R.id.nepal);
		nepal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),
						Appointment_Nepal.class);
				startActivity(in);
			}
		});

		// Same pattern as above, opening Appointment_India.
		TextView india = (TextView) findViewById(R.id.india);
		india.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),
						Appointment_India.class);
				startActivity(in);
			}
		});

		// Opens the email-based form instead of an SMS one.
		TextView email = (TextView) findViewById(R.id.email);
		email.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),
						Appointmeent_Email.class);
				startActivity(in);
			}
		});

	}

}
