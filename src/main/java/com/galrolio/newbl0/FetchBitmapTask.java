/*
 * Downloads one image off the main thread, decodes it and, if a preferred size was given, scales
 * it to fit that size while keeping its aspect ratio. doInBackground returns null for a wrong
 * argument count, a malformed URL, a non-200 response or undecodable data, and scaleBitmap runs
 * only on a successfully decoded bitmap. The class is abstract, so callers must subclass it to use
 * the result.
 */
package com.galrolio.newbl0;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class FetchBitmapTask extends AsyncTask<Uri, Void, Bitmap> {

    private final int mPreferredWidth;

    private final int mPreferredHeight;

    /**
     * A zero or negative width or height turns scaling off, because of the check before
     * scaleBitmap is called.
     */
    public FetchBitmapTask(int preferredWidth, int preferredHeight) {
        mPreferredWidth = preferredWidth;
        mPreferredHeight = preferredHeight;
    }

    /**
     * With both sizes at zero, the bitmap is returned at its decoded size.
     */
    public FetchBitmapTask() {
        this(0, 0);
    }

    @Override
    protected Bitmap doInBackground(Uri... params) {
        Bitmap result = null;
        // Exactly one URI is expected, and anything else returns null.
        if (params.length != 1) {
            return result;
        }

        URL url;
        try {
            url = new URL(params[0].toString());
        } catch (MalformedURLException e) {
            return result;
        }

        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            // Any status other than 200 leaves the body unread and the result null.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in =
                        new BufferedInputStream(urlConnection.getInputStream());
                // decodeStream gives null when the bytes are not an image, and the null is
                // returned as is.
                result = BitmapFactory.decodeStream(in);
                // Scaling runs only when the stream decoded and both preferred sizes are positive.
                if (result != null && mPreferredWidth > 0 && mPreferredHeight > 0) {
                    result = scaleBitmap(result);
                }
            }
        } catch (IOException e) {
            // Failed downloads yield whatever was decoded so far
        } finally {
            // The connection is released on every path, including after an IOException.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return result;
    }

    /**
     * Both branches use the smaller of the two ratios, so the output fits inside the preferred
     * box. For example, with a preferred size of 400x400, an 800x600 image gets ratios of 0.5 and
     * 0.667 and becomes 400x300, and a 100x50 image gets ratios of 2 and 4 and becomes 200x100.
     */
    private Bitmap scaleBitmap(Bitmap input) {
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int dW = inputWidth - mPreferredWidth;
        int dH = inputHeight - mPreferredHeight;
        float scale;

        // An exact size match returns the same bitmap without scaling it.
        if (dW == 0 && dH == 0) {
            return input;
        }

        if (dW > 0 || dH > 0) {
            // Downscaling
            float dWR = (float) mPreferredWidth / inputWidth;
            float dHR = (float) mPreferredHeight / inputHeight;
            scale = Math.min(dHR, dWR);
        } else {
            // Image no larger than the preferred size: upscaling by the smaller ratio
            float dWR = (float) mPreferredWidth / inputWidth;
            float dHR = (float) mPreferredHeight / inputHeight;
            scale = Math.min(dHR, dWR);
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 100 × 0.667 = 66.7
        // becomes 67.
        int outWidth = (int) (inputWidth * scale + 0.5f);
        int outHeight = (int) (inputHeight * scale + 0.5f);
        // Passing false scales the bitmap without filtering.
        input = Bitmap.createScaledBitmap(input, outWidth, outHeight, false);

        return input;
    }
}
