/*
 * Fetches the news entries from the server on a background task, shows each entry's name and
 * description as a two-line row, and opens the editor for a tapped row. The task builds its own
 * list off the main thread and hands it to onPostExecute. onPostExecute then replaces productsList
 * and sets the adapter together. The click listener reads the row at the tapped position from that
 * same list, so what is shown and what is opened stay in step. When the editor returns result code
 * 100, the whole list is fetched again rather than patched in place.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists every news entry on the remote server. Tapping one opens EditProductActivity for it.
 */
public class AllProductsActivity extends ListActivity {

    // Progress Dialog
    private ProgressDialog pDialog;

    // JSON parser class
    JSONParser jParser = new JSONParser();

    // Entries shown, one map of pid, name and description each
    ArrayList<HashMap<String, String>> productsList = new ArrayList<HashMap<String, String>>();

    /**
     * Begins with JSONParser.SERVER, so setting the news.server property sends this request to
     * another server; a URL not starting with that prefix would go out unchanged.
     */
    private static final String url_all_products = "https://news-admin.example/get_all_products.php";
    /**
     * TAG_PID, TAG_NAME and TAG_DESCRIPTION are keys in the server's reply. They are also the keys
     * of each row map, and the last two are the SimpleAdapter's from columns.
     */
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_PRODUCTS = "products";
    private static final String TAG_PID = "pid";
    private static final String TAG_NAME = "name";
    private static final String TAG_DESCRIPTION = "description";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading products in Background Thread
        new LoadAllProducts().execute();

        // The listener is set before any rows exist. A tap can only come after onPostExecute has
        // set the adapter, and position then indexes the list that adapter shows.
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, String> product = productsList.get(position);
                // EditProductActivity reads the entry from these extras.
                Intent in = new Intent(getApplicationContext(), EditProductActivity.class);
                in.putExtra("location1", product.get(TAG_PID));
                in.putExtra("location2", product.get(TAG_NAME));
                in.putExtra("location4", product.get(TAG_DESCRIPTION));
                // starting new activity and expecting some response back
                startActivityForResult(in, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 means the entry was saved or deleted, so the list is loaded again.
        if (resultCode == 100) {
            // The request code is not checked, so any child that returns 100 starts a fresh load
            // task, with a new progress dialog.
            new LoadAllProducts().execute();
        }
    }

    /*
     * Background Async Task to Load all products by making HTTP Request
     * */
    class LoadAllProducts extends AsyncTask<String, String, ArrayList<HashMap<String, String>>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each run creates a new dialog in the shared field that onPostExecute dismisses. It
            // is not cancelable, so the user waits until the task ends.
            pDialog = new ProgressDialog(AllProductsActivity.this);
            pDialog.setMessage("Loading News. Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Runs off the main thread and touches no views. It fills a fresh list instead of
         * productsList, so the list behind the current adapter is never changed mid-draw. If
         * success is not 1, the result is empty. If a field is missing or malformed, the
         * JSONException ends the loop and the rows added so far are returned; e.g. a bad third
         * entry still yields two rows.
         */
        protected ArrayList<HashMap<String, String>> doInBackground(String... args) {
            ArrayList<HashMap<String, String>> products = new ArrayList<HashMap<String, String>>();
            JSONObject json = jParser.makeHttpRequest(url_all_products, "GET",
                    new ArrayList<NameValuePair>());
            try {
                if (json.getInt(TAG_SUCCESS) == 1) {
                    JSONArray entries = json.getJSONArray(TAG_PRODUCTS);
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject c = entries.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put(TAG_PID, c.getString(TAG_PID));
                        map.put(TAG_NAME, c.getString(TAG_NAME));
                        map.put(TAG_DESCRIPTION, c.getString(TAG_DESCRIPTION));
                        products.add(map);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return products;
        }

        protected void onPostExecute(ArrayList<HashMap<String, String>> products) {
            // dismiss the dialog after getting all products
            pDialog.dismiss();
            // The reference is swapped here, on the main thread, so the click listener's lookup
            // always matches the adapter set on the next line.
            productsList = products;
            // simple_list_item_2 puts the name in text1 and the description in text2; the pid
            // stays in the map for the editor but is not displayed.
            setListAdapter(new SimpleAdapter(AllProductsActivity.this, productsList,
                    android.R.layout.simple_list_item_2, new String[] {TAG_NAME, TAG_DESCRIPTION},
                    new int[] {android.R.id.text1, android.R.id.text2}));
        }
    }
}
