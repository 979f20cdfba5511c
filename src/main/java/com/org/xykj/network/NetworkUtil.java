/*
 * Performs an HTTPS GET on a background thread and posts the response body to an Android Handler.
 * fetchUrl starts a FetchThread that holds the handler, the URL and a message code. On a 200
 * response the thread sends one Message whose what is that code and whose Bundle holds the body
 * under "result". Other statuses and any exception send nothing, so the handler never hears of a
 * failure.
 */
package com.org.xykj.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class NetworkUtil {
    private static String TAG="MicroMsg.NetworkUtil";

    /**
     * Returns as soon as the thread starts. The result arrives later on the handler's own thread,
     * not on the caller's.
     */
    public static void fetchUrl(final Handler handler, final String url,final int what) {
        FetchThread thread=new FetchThread(handler, url, what);
        thread.start();
    }

    static class FetchThread extends Thread{
        private Handler handler = null;
        private String url = null;
        private int what = 0;

        public FetchThread(Handler hdl, String strUrl, int type)
        {
            handler=hdl;
            url=strUrl;
            what=type;
        }

        @Override
        public void run() {
            try {
                // Because of this cast only https URLs work: an http URL opens a different
                // connection class, the cast throws, and the catch below only logs it.
                HttpsURLConnection conn = (HttpsURLConnection) new URL(url)
                    .openConnection();
                conn.setAllowUserInteraction(false);
                conn.setInstanceFollowRedirects(true);
                conn.setRequestMethod("GET");
                conn.connect();
                int response = conn.getResponseCode();
                if (response == HttpsURLConnection.HTTP_OK) {
                    InputStream inStream = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inStream, "iso-8859-1"), 8);
                    StringBuilder sBuffer = new StringBuilder();
                    String sTemp;
                    // readLine strips \n, \r or \r\n and this loop adds \n back. For example
                    // "a\r\nb" becomes "a\nb\n", which ends with a newline even though the body
                    // did not.
                    while ((sTemp = reader.readLine()) != null) {
                        sBuffer.append(sTemp);
                        sBuffer.append("\n");
                    }
                    inStream.close();
                    String result = sBuffer.toString();
                    Log.i(TAG,result);
                    Message message = Message.obtain();
                    message.what = what;
                    Bundle data = new Bundle();
                    data.putString("result", result);
                    message.setData(data);
                    handler.sendMessage(message);
                }
            } catch (Exception ex) {
                Log.e(TAG,String.valueOf(ex.getMessage()));
            }
        }
    }
}
