/*
 * Encodes the parameters, sends them to the news server as a GET query or a POST form body, and
 * parses the whole reply as one JSON object. Every IO or parse failure is logged and turned into
 * an empty object instead of an exception. Callers therefore always get a non-null object to
 * query.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one request to the news server and returns its JSON reply.
 */
public class JSONParser {

    // The server that the screens' URLs name. The system property news.server, when set, points
    // those URLs at another server.
    static final String SERVER = "https://news-admin.example/";

    /**
     * GET sends the params in the query, POST in a form body. A reply that can't be had or read
     * gives an empty object, so the callers' getInt("success") fails as for a missing tag.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair param : params) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // Names and values are encoded separately so that '=' or '&' inside them cannot
                // split a pair; e.g. name "a b" and value "x&y" become a+b=x%26y.
                query.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // Only the SERVER prefix is rewritten, and with the property unset it is replaced by
            // itself. With the property set to another base URL, SERVER + "create_product.php"
            // becomes that base + "create_product.php".
            url = url.replace(SERVER, System.getProperty("news.server", SERVER));
            // GET with no parameters adds no '?'. A method other than GET or POST sends the
            // parameters nowhere.
            if (method.equals("GET") && query.length() > 0) {
                url += "?" + query;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getInputStream();
            // The \A delimiter makes next() return the whole stream as one token. An empty body
            // gives "", which JSONObject rejects, so it also ends in the empty object.
            Scanner reply = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String json = reply.hasNext() ? reply.next() : "";
            in.close();
            return new JSONObject(json);
        } catch (IOException | JSONException e) {
            Log.e("JSON Parser", "Error " + e.toString());
            return new JSONObject();
        }
    }
}
