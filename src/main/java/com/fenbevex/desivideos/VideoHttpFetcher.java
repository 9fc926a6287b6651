/*
 * Performs a blocking HTTP GET and returns the response body as text, or null when the request
 * fails. It must run off the main thread, as the list fragment does from a background task.
 */
package com.fenbevex.desivideos;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class VideoHttpFetcher {

    private static final String TAG = VideoHttpFetcher.class.getSimpleName();

    /**
     * Lines are rejoined with '\n', so "a\r\nb" reads as "a\nb\n". A read error partway through
     * returns the text gathered so far rather than null.
     */
    private String readStream (InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public String fetchUrl(String theUrl) {
        String content = null;
        try {
            // Get a URLConnection object for a given URL.
            // Set method as GET

            URL url = new URL(theUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // A non-success status makes getInputStream throw an IOException, so content stays
            // null.
            urlConnection.setRequestMethod("GET");

            //read the response
            InputStream stream = new BufferedInputStream(urlConnection.getInputStream());
            content = readStream(stream);
        } catch (MalformedURLException e) {
            // MalformedURLException and ProtocolException both extend IOException, so they must be
            // caught before it.
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return content;
    }
}
