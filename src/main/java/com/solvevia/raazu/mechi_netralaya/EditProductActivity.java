package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing or deleting a news entry on the remote server. The entry's id, name and
 * description arrive as intent extras.
 */
public class EditProductActivity extends Activity {

    EditText Name;
    EditText Desc;
    EditText Price;
    TextView Viewpid1;
    Button btnSave;
    Button btnDelete;
    String pid;

    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    // Progress Dialog
    private ProgressDialog pDialog;

    // JSON parser class
    JSONParser jsonParser = new JSONParser();

    // single product urls
    private static final String url_update_product = "https://news-admin.example/update_product.php";
    private static final String url_delete_product = "https://news-admin.example/delete_product.php";
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_PRODUCT = "product";
    private static final String TAG_PID = "pid";
    private static final String TAG_NAME = "name";
    private static final String TAG_DESCRIPTION = "description";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_product);

        // The id goes into a read-only TextView. Both save and delete read it back from there when
        // sending the request.
        Viewpid1=(TextView) findViewById(R.id.inputPid);
        Name = (EditText) findViewById(R.id.inpName);
        Desc = (EditText) findViewById(R.id.inpDesc);

        // getting product details from intent
        Intent i = getIntent();

        // getting product id (pid) from intent
        String pid = i.getStringExtra("location1");
        // These extra keys must match the ones the launching screen puts in. A missing key gives
        // null, which setText shows as empty.
        String name = i.getStringExtra("location2");
        String desc = i.getStringExtra("location4");

        //viewing text fields data

        Viewpid1.setText(pid);
        Name.setText(name);
        Desc.setText(desc);


        // save button
        btnSave = (Button) findViewById(R.id.btnSave);
        btnDelete = (Button) findViewById(R.id.btnDelete);

        // Connectivity is checked on each tap, not once here, so a connection gained later is
        // picked up.
        cd = new ConnectionDetector(getApplicationContext());
        // save button click event
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    // starting async task to save user details
                    new SaveProductDetails().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isInternetPresent=cd.isConnectingToInternet();
                if (isInternetPresent) {
                    // starting background Async task to delete product
                    new DeleteProduct().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*
     * Background Async Task to  Save product Details
     * */
    class SaveProductDetails extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each run creates a new dialog in the shared field, and onPostExecute dismisses
            // whichever dialog is current.
            pDialog = new ProgressDialog(EditProductActivity.this);
            pDialog.setMessage("Saving News ...");
            pDialog.setIndeterminate(false);
            // Cancelling the dialog with back only hides it. The request keeps running.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * Saving product
         */
        protected String doInBackground(String... args) {

            // getting updated data from EditTexts
            String pidField=Viewpid1.getText().toString();
            String nam= Name.getText().toString();
            String descr = Desc.getText().toString();


            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The server reads the fields pid, name and description from the POST body.
            params.add(new BasicNameValuePair(TAG_PID, pidField));
            params.add(new BasicNameValuePair(TAG_NAME, nam));
            params.add(new BasicNameValuePair(TAG_DESCRIPTION, descr));

            // sending modified data through http request
            // Notice that update product url accepts POST method
            JSONObject json = jsonParser.makeHttpRequest(url_update_product,
                    "POST", params);

            try {
                // Only a success value of 1 counts. The result code 100 lets the calling screen
                // know to reload. If "success" is missing, getInt throws JSONException, which is
                // caught and logged, and the screen stays open.
                if (json.getInt(TAG_SUCCESS) == 1) {
                    // successfully updated
                    // send result code 100 to notify about product update

                    Intent ie = getIntent();
                    setResult(100, ie);
                    // closing this screen
                    finish();
                    return TAG_SUCCESS;
                }
            }

            catch (JSONException e) {
                e.printStackTrace();
            }
            // A null result tells onPostExecute that nothing was saved.
            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * *
         */
        protected void onPostExecute(String result) {
            // dismiss the dialog once product updated
            pDialog.dismiss();
            // Display toast message
            Toast.makeText(getApplicationContext(), result != null ? "Successfully Updated...." : "Not Updated....", Toast.LENGTH_SHORT).show();

        }
    }

    /*****************************************************************
     * Background Async Task to Delete Product*/
    class DeleteProduct extends AsyncTask<String, String, String> {


        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each run creates a new dialog in the shared field, and onPostExecute dismisses
            // whichever dialog is current.
            pDialog = new ProgressDialog(EditProductActivity.this);
            pDialog.setMessage("Deleting News...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * Deleting product
         */
        protected String doInBackground(String... args) {

            // Check for success tag
            try {
                // Building Parameters
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // Only the id is sent. The server identifies the entry to delete by pid.
                String pidDelete=Viewpid1.getText().toString();
                params.add(new BasicNameValuePair(TAG_PID, pidDelete));

                // getting product details by making HTTP request
                JSONObject json = jsonParser.makeHttpRequest(
                        url_delete_product, "POST", params);

                // check your log for json response
                Log.d("Delete Product", json.toString());

                // json success tag
                int success = json.getInt(TAG_SUCCESS);
                // Same contract as save: success 1 sets result code 100 so the caller reloads, and
                // any other value leaves this screen open.
                if (success == 1) {
                    // product successfully deleted
                    // notify previous activity by sending code 100
                    Intent ie = getIntent();
                    // send result code 100 to notify about product deletion
                    setResult(100, ie);
                    finish();
                    return TAG_SUCCESS;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute(String result) {
            // dismiss the dialog once product deleted
            pDialog.dismiss();
            Toast.makeText(getApplicationContext(),result != null ? "Successfully Deleted...." : "Not Deleted....", Toast.LENGTH_SHORT).show();

        }

    }

}
