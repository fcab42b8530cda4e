/*
 * Shows one remote image in a Volley NetworkImageView added to the nivlayout container. The image
 * loads through a request queue created on first use and an in-memory bitmap cache.
 */
package com.galrolio.newbl0;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

public class NIVTest extends Activity {

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nivtest);
    
    
    
         // The first call creates the queue, and the field then keeps it.
         mrq = getRequestQueue();
         LinearLayout llo = (LinearLayout) findViewById(R.id.nivlayout);
         ImageView imagefromdownloader = new ImageView(this);

         imagefromdownloader.setImageResource(R.drawable.l_horz_sports_s);
         
         // A new cache is built here instead of the shared getInstance one, so each onCreate
         // starts with an empty cache.
         ImageLoader mil = new ImageLoader(mrq, new BitmapLruCache(NIVTest.this));

         NetworkImageView defaultImageView = new NetworkImageView(NIVTest.this);
         defaultImageView.setImageUrl("http://media.example/Android/img/AppNews.png", mil); 
         llo.addView(defaultImageView);

}

 private RequestQueue mrq;
 
 /**
  * Lazy getter: it builds the Volley queue on the first call and returns that same queue on later
  * calls.
  */
 public RequestQueue getRequestQueue() {
        if (mrq == null) {
            mrq = Volley.newRequestQueue(this);
        }
      return mrq;
  }
 
}
