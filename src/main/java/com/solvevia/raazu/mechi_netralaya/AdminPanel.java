/*
 * Shows a password screen and, when the button is pressed, compares the typed text with a fixed
 * string. On an exact match it opens MainScreenActivity and closes itself; otherwise it shows a
 * short toast.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class AdminPanel extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admin);

		Button admin_button_click = (Button) findViewById(R.id.btnadmin);

		admin_button_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText edtpass = (EditText) findViewById(R.id.txtpassword);
				if (edtpass.getText().toString().equals("ADMIN_PASSWORD_PLACEHOLDER")) {
					Intent in = new Intent(getApplicationContext(),
							MainScreenActivity.class);
					startActivity(in);
					// finish removes this screen from the back stack, so pressing Back on the main
					// screen does not return here.
					finish();
				} else {
					Toast.makeText(getApplicationContext(),
							"Password Mismatch", Toast.LENGTH_SHORT).show();
				}
			}

		});
	}
}
