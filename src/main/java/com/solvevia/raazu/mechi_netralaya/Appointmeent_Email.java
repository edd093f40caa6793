/*
 * Collects an eight-field appointment form and sends it as a plain-text email through an app the
 * user chooses. On each button press the listener looks up the form's EditText views, stores them
 * in the activity's members and checks them in form order. The first empty one gets an inline
 * error, and the press ends there. When all fields hold text, the listener calls sendEmail, which
 * reads those same members to build the body and launch a chooser, and then finishes the activity.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Appointmeent_Email extends Activity {
	BroadcastReceiver smsSentReceiver, smsDeliveredReceiver;

	/**
	 * Null until the first button press, when the click handler assigns them; sendEmail reads
	 * them, so it must not run before that.
	 */
	private EditText orderName, orderAddress, orderContact, orderEmail,
			orderAge, orderSex, orderAppointment, orderItems;

	/**
	 * Joins the eight field values into labelled lines in form order; e.g. age 40 and sex F yield
	 * the lines "Age:  40" and "Sex:  F".
	 */
	protected void sendEmail() {
		String[] TO = { "appointments@hospital.example" };

		String msg1 = orderName.getText().toString();
		String msg2 = orderAddress.getText().toString();
		String msg3 = orderContact.getText().toString();
		String msg4 = orderEmail.getText().toString();
		String msg5 = orderAge.getText().toString();
		String msg6 = orderSex.getText().toString();
		String msg7 = orderAppointment.getText().toString();
		String msg8 = orderItems.getText().toString();
		String mymessages = "Name:  " + msg1 + "\nAdddress:  " + msg2
				+ "\nContact:  " + msg3 + "\nEmail:  " + msg4 + "\nAge:  "
				+ msg5 + "\nSex:  " + msg6 + "\nAppointment Date:  " + msg7
				+ "\nMedical Problem:  " + msg8;

		Intent emailIntent = new Intent(Intent.ACTION_SEND,
				Uri.parse("mailto:"));
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
		emailIntent.putExtra(Intent.EXTRA_TEXT, mymessages);

		// The chooser lists every app that accepts the intent; when there is none, the
		// ActivityNotFoundException is caught and a long toast is shown instead of a crash.
		try {
			startActivity(Intent.createChooser(emailIntent,
					"Choose an email client from..."));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "No email client installed.",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_appointment);

		Button sms = (Button) findViewById(R.id.add_products);

		sms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fields are looked up on each press and stored in members, which is how
				// sendEmail later reaches them.
				orderName = (EditText) findViewById(R.id.namein);
				orderAddress = (EditText) findViewById(R.id.addin);
				orderContact = (EditText) findViewById(R.id.conin);
				orderEmail = (EditText) findViewById(R.id.emailin);
				orderAge = (EditText) findViewById(R.id.agein);
				orderSex = (EditText) findViewById(R.id.sexin);
				orderAppointment = (EditText) findViewById(R.id.appointmentin);
				orderItems = (EditText) findViewById(R.id.des);
				String msg1 = orderName.getText().toString();
				// The nested checks run in form order and stop at the first empty field, so one
				// press flags at most one field; e.g. an empty address and age flag only the
				// address.
				if (TextUtils.isEmpty(msg1)) {
					orderName.setError("Your Name Please !");
				} else {
					String msg2 = orderAddress.getText().toString();
					if (TextUtils.isEmpty(msg2)) {
						orderAddress.setError("Your Address Please !");
					} else {
						String msg3 = orderContact.getText().toString();
						if (TextUtils.isEmpty(msg3)) {
							orderContact.setError("Your Contact Please !");
						} else {
							String msg4 = orderEmail.getText().toString();
							if (TextUtils.isEmpty(msg4)) {
								orderEmail.setError("Your Email Please !");
							} else {
								String msg5 = orderAge.getText().toString();
								if (TextUtils.isEmpty(msg5)) {
									orderAge.setError("Your Age Please !");
								} else {
									String msg6 = orderSex.getText().toString();
									if (TextUtils.isEmpty(msg6)) {
										orderSex.setError("Your Gender Please !");
									} else {
										String msg7 = orderAppointment.getText()
												.toString();
										if (TextUtils.isEmpty(msg7)) {
											orderAppointment
													.setError("Appointment Date Please !");
										} else {
											String msg8 = orderItems.getText()
													.toString();
											if (TextUtils.isEmpty(msg8)) {
												orderItems
														.setError("Problem Please !");
											} else {
												if (msg1.length() == 0 | // Check if EditText is empty
														msg2.length() == 0
														| msg3.length() == 0
														| msg4.length() == 0
														| msg5.length() == 0
														| msg6.length() == 0
														| msg7.length() == 0
														| msg8.length() == 0) {
													Toast.makeText(
															getApplicationContext(),
															"all fields required !",
															Toast.LENGTH_SHORT)
															.show();

												} else {

													sendEmail();

													// finish runs even when no email app was found, so
													// the form closes in that case too.
													finish();
												}
											}
										}
									}
								}
							}

						}
					}
				}
			}
		});
	}
}
