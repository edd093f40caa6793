/*
 * Collects a name and description, posts them to the create endpoint on a background task, and
 * closes the screen when the server reports success. The progress dialog is shown before the
 * request and dismissed after it, whatever the outcome. Whether the screen closes depends only on
 * the success value in the reply.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for creating a news entry on the remote server from a name and a description.
 */
public class NewProductActivity extends Activity {

    // Progress Dialog
    private ProgressDialog pDialog;

    JSONParser jsonParser = new JSONParser();
    EditText inputName;
    EditText inputDesc;

    /**
     * Built on JSONParser.SERVER, so the news.server property redirects this request too.
     */
    private static final String url_create_product = "https://news-admin.example/create_product.php";
    private static final String TAG_SUCCESS = "success";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_product);

        inputName = (EditText) findViewById(R.id.inputName);
        inputDesc = (EditText) findViewById(R.id.inputDesc);

        Button btnCreateProduct = (Button) findViewById(R.id.btnCreateProduct);
        // Every click starts a separate task and a separate request.
        btnCreateProduct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // creating new product in background thread
                new CreateNewProduct().execute();
            }
        });
    }

    /**
     * Background Async Task to Create new product
     * */
    class CreateNewProduct extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(NewProductActivity.this);
            pDialog.setMessage("Creating News..");
            pDialog.setIndeterminate(false);
            // Unlike the list screen's dialog, this one is cancelable: back dismisses it, but
            // nothing cancels the task, so the request still runs.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The field text is read when the background work runs, not at the click. Empty fields
            // are sent as empty values.
            params.add(new BasicNameValuePair("name", inputName.getText().toString()));
            params.add(new BasicNameValuePair("description", inputDesc.getText().toString()));

            // If the server cannot be reached or the reply cannot be read, JSONParser returns an
            // empty object. getInt then throws, so the screen stays open and only a stack trace is
            // printed.
            JSONObject json = jsonParser.makeHttpRequest(url_create_product, "POST", params);

            try {
                // Only a success value of 1 closes this screen; otherwise it stays open.
                if (json.getInt(TAG_SUCCESS) == 1) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, including when doInBackground has already
         * called finish().
         */
        protected void onPostExecute(String result) {
            // dismiss the dialog once done
            pDialog.dismiss();
        }
    }
}
