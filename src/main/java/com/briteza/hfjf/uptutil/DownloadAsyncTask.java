/*
 * Downloads a file on a background thread and reports to a DownloadCallback. onDownloadPreare runs
 * before the transfer, onChangeProgress runs for each new whole percent, and onCompleted runs with
 * the result and the target path once it ends. execute must be given the source address first and
 * the destination path second.
 */
package com.briteza.hfjf.uptutil;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads params[0] to the file params[1], reporting to the callback.
 */
public class DownloadAsyncTask extends AsyncTask<String, Integer, Boolean> {
    private DownloadCallback callback;
    private String path;

    public DownloadAsyncTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onDownloadPreare();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        path = params[1];
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
            // Any status other than 200 ends the task with false before any file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            int length = conn.getContentLength();
            File file = new File(path);
            file.getParentFile().mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                long count = 0;
                int last = -1;
                int n;
                while ((n = in.read(buf)) != -1) {
                    // Checked once per read, so a cancel takes effect after at most one more 8 KB
                    // block; the finally block still closes the streams.
                    if (callback.onCancel()) {
                        return false;
                    }
                    out.write(buf, 0, n);
                    count += n;
                    // Percent from the bytes read so far: with length 2,000,000 and 500,000 bytes
                    // read, 500,000*100/2,000,000 = 25. Because count is a long, count*100 does
                    // not overflow, and an unknown length of -1 reports 0 throughout.
                    int progress = length > 0 ? (int) (count * 100 / length) : 0;
                    if (progress != last) {
                        last = progress;
                        publishProgress(progress);
                    }
                }
            } finally {
                out.close();
                in.close();
                conn.disconnect();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.onChangeProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        callback.onCompleted(result, path);
    }
}
