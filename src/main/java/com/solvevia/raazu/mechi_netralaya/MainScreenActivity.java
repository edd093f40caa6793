/*
 * Home screen with two buttons, each of which checks for an internet connection at the moment it
 * is pressed. When connected, one button opens the product list and the other opens the
 * new-product form. Without a connection, either button shows a short toast instead.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainScreenActivity extends Activity {

    // Button
    Button btnViewProducts;
    Button btnAddProduct;
    Button btnViewUser;

    /**
     * Built once in onCreate from the application context and queried by both listeners.
     */
    ConnectionDetector cd;
    Boolean isInternetPresent=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);

        // Buttons
        btnViewProducts = (Button) findViewById(R.id.btnViewProducts);
        btnAddProduct = (Button) findViewById(R.id.btnCreateProd);

        cd=new ConnectionDetector(getApplicationContext());
        // view products click event
        btnViewProducts.setOnClickListener(new View.OnClickListener() {



            public void onClick(View view) {
                // Checked on each press rather than once at startup, so losing or regaining a
                // connection after the screen opened is noticed.
                isInternetPresent=cd.isConnectingToInternet();
                if (isInternetPresent) {
                    // Launching All products Activity
                    Intent i = new Intent(getApplicationContext(), AllProductsActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection...", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // add product click event
        btnAddProduct.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Same per-press check; the form opens only while a connection is present.
                isInternetPresent=cd.isConnectingToInternet();
                if (isInternetPresent) {
                // Launching create new product activity
                Intent i = new Intent(getApplicationContext(), NewProductActivity.class);
                startActivity(i);
                } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection...", Toast.LENGTH_SHORT).show();
            }
            }
        });

    }

}
