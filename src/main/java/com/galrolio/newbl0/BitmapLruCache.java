package com.galrolio.newbl0;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley image cache kept in memory, capped at one sixteenth of the app's memory class.
 */
public class BitmapLruCache implements ImageLoader.ImageCache {

    private LruCache<String, Bitmap> mMemoryCache;
    private static BitmapLruCache mInstance;

    public BitmapLruCache(Context ctx) {

        Log.i("new where","in BLU 0");Log.i("blc","in BLU 0");
        //Get the memory class of this device, expressed as megabytes.
        //Then divide this memory by 16, the memory to use for all
        //bitmaps among the application, where the megabytes are converted
        //to bytes.
        final int memClass = ((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        Log.i("new where","in BLU 1");Log.i("blc","in BLU 0");
        // Example: a memory class of 64 gives 1024*1024*64/16 = 4,194,304 bytes, which is 4 MB.
        final int cacheSize = 1024 * 1024 * memClass / 16;
        Log.i("new where","in BLU 2");Log.i("blc","in BLU 0");
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize){

            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Entries are sized in bytes to match the byte-based cap. Without this override
                // each bitmap would count as one entry.
                Log.i("new where","in BLU 3");Log.i("blc","in BLU 0");
                //Measure cache size in bytes.
                return value.getRowBytes() * value.getHeight();
            }

        };

    }

    public static BitmapLruCache getInstance(Context ctx) {
        Log.i("new where","in BLU 4");Log.i("blc","in BLU 0");
        // Created on the first call. Later calls return the same cache and ignore ctx.
        if (mInstance == null) {
            mInstance = new BitmapLruCache(ctx);
        }
        return mInstance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        Log.i("new where","in BLU 2");Log.i("blc","in BLU 0");
        return mMemoryCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        Log.i("new where","in BLU 3");Log.i("blc","in BLU 0");
        mMemoryCache.put(url, bitmap);
    }
  
}
