/*
 * Same flow as the India form, with a different fixed number. On each button press it checks the
 * eight get_appointment fields and, once all hold text, opens an SMS draft whose body lists the
 * labelled values. The EditText members are found once in onCreate, after setContentView provides
 * them, and the click listener reads them on every press. The first empty field gets an inline
 * error, and nothing is sent.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Appointment_Nepal extends Activity {
	EditText orderName, orderAddress, orderContact, orderEmail, orderAge,
			orderSex, orderAppointment, orderItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_appointment);

		Button sms = (Button) findViewById(R.id.add_products);

		orderName = (EditText) findViewById(R.id.namein);
		orderAddress = (EditText) findViewById(R.id.addin);
		orderContact = (EditText) findViewById(R.id.conin);
		orderEmail = (EditText) findViewById(R.id.emailin);
		orderAge = (EditText) findViewById(R.id.agein);
		orderSex = (EditText) findViewById(R.id.sexin);
		orderAppointment = (EditText) findViewById(R.id.appointmentin);
		orderItems = (EditText) findViewById(R.id.des);

		sms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All values are read up front, so the checks and the message both use the text as
				// it stands at this press.
				String msg1 = orderName.getText().toString();
				String msg2 = orderAddress.getText().toString();
				String msg3 = orderContact.getText().toString();
				String msg4 = orderEmail.getText().toString();
				String msg5 = orderAge.getText().toString();
				String msg6 = orderSex.getText().toString();
				String msg7 = orderAppointment.getText().toString();
				String msg8 = orderItems.getText().toString();
				// Only the first empty field in form order gets an error; e.g. an empty name and
				// email mark just the name.
				if (TextUtils.isEmpty(msg1)) {
					orderName.setError("Your Name Please !");
				} else if (TextUtils.isEmpty(msg2)) {
					orderAddress.setError("Your Address Please !");
				} else if (TextUtils.isEmpty(msg3)) {
					orderContact.setError("Your Contact Please !");
				} else if (TextUtils.isEmpty(msg4)) {
					orderEmail.setError("Your Email Please !");
				} else if (TextUtils.isEmpty(msg5)) {
					orderAge.setError("Your Age Please !");
				} else if (TextUtils.isEmpty(msg6)) {
					orderSex.setError("Your Gender Please !");
				} else if (TextUtils.isEmpty(msg7)) {
					orderAppointment.setError("Appointment Date Please !");
				} else if (TextUtils.isEmpty(msg8)) {
					orderItems.setError("Problem Please !");
				} else {
					if (msg1.length() == 0 | // Check if EditText is empty
							msg2.length() == 0 | msg3.length() == 0
							| msg4.length() == 0 | msg5.length() == 0
							| msg6.length() == 0 | msg7.length() == 0
							| msg8.length() == 0) {
						Toast.makeText(getApplicationContext(),
								"all fields required !", Toast.LENGTH_SHORT)
								.show();
					} else {
						// The smsto scheme with ACTION_SENDTO limits handlers to SMS apps and
						// presets the recipient; the user sends the draft.
						Uri smsUri = Uri.parse("smsto:+9775550100002");
						Intent smsIntent = new Intent(
								android.content.Intent.ACTION_SENDTO, smsUri);
						// Messaging apps read the sms_body extra as the draft text, here eight
						// labelled lines, one per field.
						smsIntent
								.putExtra(
										"sms_body",
										"Name:  "
												+ msg1
												+ "\nAdddress:  "
												+ msg2
												+ "\nContact:  "
												+ msg3
												+ "\nEmail:  "
												+ msg4
												+ "\nAge:  "
												+ msg5
												+ "\nSex:  "
												+ msg6
												+ "\nAppointment Date:  "
												+ msg7
												+ "\nMedical Problem:  "
												+ msg8);
						// If no app handles the intent, the exception jumps past finish, so the
						// form stays open and keeps what was typed.
						try {
							startActivity(smsIntent);
							finish();
						} catch (ActivityNotFoundException ex) {
							Toast.makeText(getApplicationContext(), "No messaging app installed.", Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		});
	}
}
