/*
 * Collects a name, address, contact, e-mail and suggestion from the complain_sim layout and hands
 * them to an e-mail app as one plain-text message. The button's click handler looks up the five
 * fields and stops at the first empty one with an error on that field. Only when every field holds
 * text does it call sendEmail and then finish the activity. sendEmail reads the fields the handler
 * assigned, so it must run after a click has bound them; before the first click they are null.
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

public class Complain_Email extends Activity {

    private EditText orderName;
    private EditText orderAddress;
    private EditText orderContact;
    private EditText orderEmail;
    private EditText orderItems;
    BroadcastReceiver smsSentReceiver;
    BroadcastReceiver smsDeliveredReceiver;
    /**
     * Builds the body from the five fields and opens a chooser for the send action. If no app can
     * take it, a long toast is shown and the method still returns normally, so the caller's
     * finish() runs either way.
     */
    protected void sendEmail() {
        String[] TO = {"feedback@eyeclinic.example"};

        String mymsg1=orderName.getText().toString();
        String mymsg2=orderAddress.getText().toString();
        String mymsg3=orderContact.getText().toString();
        String mymsg4=orderEmail.getText().toString();
        String mymsg5=orderItems.getText().toString();
        // Five lines joined by newlines, each a label, a colon and two spaces, then the text; name
        // A and address B give a body starting "Name:  A\nAdddress:  B".
        String mycontent="Name:  "+mymsg1+"\n"+"Adddress:  "+mymsg2+"\n"+"Contact:  "+mymsg3+"\n"+"Email:  "+mymsg4+"\n"+"Suggestion:  "+mymsg5;


        Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        // setType clears the mailto data passed to the constructor, so apps are matched by the
        // send action and the text/plain type, and the recipient is carried only in EXTRA_EMAIL.
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_TEXT, mycontent);

        try {
            // The chooser makes the system ask which app to use on each send instead of going
            // straight to a saved default.
            startActivity(Intent.createChooser(emailIntent, "Choose an email client from..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "No email client installed.", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complain_sim);
        Button sms=(Button)findViewById(R.id.add_products);
        sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views are looked up on every click rather than in onCreate, and these
                // assignments are what give sendEmail non-null fields.
                orderName = (EditText) findViewById(R.id.namein);
                orderAddress = (EditText) findViewById(R.id.addin);
                orderContact= (EditText) findViewById(R.id.conin);
                orderEmail = (EditText) findViewById(R.id.emailin);
                orderItems= (EditText) findViewById(R.id.des);
                String m1= orderName.getText().toString();
                // Checks run in field order and stop at the first empty one, so only that field
                // shows an error; a later empty field is flagged on the next press.
                if (TextUtils.isEmpty(m1))
                    orderName.setError("Your Name Please !");
                else {
                    String m2= orderAddress.getText().toString();
                    if (TextUtils.isEmpty(m2))
                        orderAddress.setError("Your Address Please !");
                    else {
                        String m3= orderContact.getText().toString();
                        if (TextUtils.isEmpty(m3))
                            orderContact.setError("Your Contact Please !");
                        else {
                            String m4= orderEmail.getText().toString();
                            if (TextUtils.isEmpty(m4))
                                orderEmail.setError("Your Email Please !");
                            else {
                                String m5= orderItems.getText().toString();
                                if (TextUtils.isEmpty(m5))
                                    orderItems.setError("Your Suggestion Please !");
                                else {
                                    boolean flag = false;
                                    if (m1.length() == 0) {
                                        flag = true;
                                    }
                                    if (m2.length() == 0) {
                                        flag = true;
                                    }
                                    if (m3.length() == 0) {
                                        flag = true;
                                    }
                                    if (m4.length() == 0) {
                                        flag = true;
                                    }
                                    if (m5.length() == 0) {
                                        flag = true;
                                    }
                                    if (flag)
                                        Toast.makeText(getApplicationContext(), "all fields required !", Toast.LENGTH_SHORT).show();
                                    else {
                                        sendEmail();
                                        // Closes the form right after the hand-off, whether or not
                                        // an e-mail app was found.
                                        finish();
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
