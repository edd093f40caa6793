/*
 * Lets the user fill in name, address, contact, e-mail and suggestion on the complain_sim layout
 * and passes them to a messaging app as pre-filled SMS text for a fixed number. onCreate binds the
 * five fields, and the button's listener checks them in order and builds the intent only when all
 * have text.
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

public class Complain_Sim_Indian extends Activity {

    /**
     * Assigned once in onCreate; the click listener created afterwards reads their current text on
     * each press.
     */
    EditText orderName, orderAddress,orderContact,orderEmail,orderItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complain_sim);

        orderName = (EditText) findViewById(R.id.namein);
        orderAddress = (EditText) findViewById(R.id.addin);
        orderContact= (EditText) findViewById(R.id.conin);
        orderEmail = (EditText) findViewById(R.id.emailin);
        orderItems= (EditText) findViewById(R.id.des);


        Button sms=(Button)findViewById(R.id.add_products);
        sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String m1= orderName.getText().toString();
                String m2= orderAddress.getText().toString();
                String m3= orderContact.getText().toString();
                String m4= orderEmail.getText().toString();
                String m5= orderItems.getText().toString();


                // Only the first empty field in the order name, address, contact, e-mail,
                // suggestion gets an error; with name filled and contact empty, contact is marked
                // and nothing is sent.
                if (TextUtils.isEmpty(m1))
                    orderName.setError("Your Name Please !");
                else if (TextUtils.isEmpty(m2))
                    orderAddress.setError("Your Address Please !");
                else if (TextUtils.isEmpty(m3))
                    orderContact.setError("Your Contact Please !");
                else if (TextUtils.isEmpty(m4))
                    orderEmail.setError("Your Email Please !");
                else if (TextUtils.isEmpty(m5))
                    orderItems.setError("Your Suggestion Please !");
                else{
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
                        Toast.makeText(getApplicationContext(),"all fields required !", Toast.LENGTH_SHORT).show();
                    else {

                        Uri uri = Uri.parse("smsto:+15555550101");
                        // The smsto: scheme with ACTION_SENDTO limits the match to SMS apps. The
                        // sms_body extra carries the five fields as labelled lines, one per field.
                        Intent intent = new Intent(Intent.ACTION_SENDTO,uri);
                        intent.putExtra("sms_body","Name:  "+m1+"\n"+"Adddress:  "+m2+"\n"+"Contact:  "+m3+"\n"+"Email:  "+m4+"\n"+"Suggestion:  "+m5);
                        try {
                            // Reached only if startActivity did not throw, so the form closes only
                            // after a messaging app has taken the text; otherwise a long toast is
                            // shown and the input is kept.
                            startActivity(intent);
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
