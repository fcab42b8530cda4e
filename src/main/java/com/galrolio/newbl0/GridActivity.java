/*
 * Builds a vertically scrolling home screen: a horizontal strip of network-loaded banner images,
 * then one horizontal row of network-loaded team images for each league parsed from the sites
 * file. Clicks on banners and team images go through onClick to teamView, which opens TeamActivity
 * with the view id, or JWPlayerActivity when the id is 9999. Alongside the layout, onCreate starts
 * Cast media-route discovery with a selector built from the receiver application id in shared
 * preferences, the preference listener rebuilds that selector when the id changes, and onDestroy
 * stops discovery. A background task can download a fresh sites file into private storage and bind
 * its parsed entries to a list view.
 */
package com.galrolio.newbl0;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class GridActivity extends Activity implements View.OnClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Tag for the Cast and media log lines; other log calls in this class use their own ad hoc
     * tags.
     */
    private static final String TAG = "MrpCastPlayerActivity";
    /**
     * Scale between a volume fraction and the seek bar's integer range, so a fraction of 0.5 maps
     * to progress 10.
     */
    protected static final double MAX_VOLUME_LEVEL = 20d;
    private static final String ACTION_RECEIVE_SESSION_STATUS_UPDATE =
            "com.google.android.gms.cast.samples.democastplayer.RECEIVE_SESSION_STATUS_UPDATE";
    private static final String ACTION_RECEIVE_MEDIA_STATUS_UPDATE =
            "com.google.android.gms.cast.samples.democastplayer.RECEIVE_MEDIA_STATUS_UPDATE";
    /**
     * Read by isAutoplayChecked when media is loaded, so it must be bound in onCreate before
     * playMedia can run.
     */
    protected CheckBox mAutoplayCheckbox;
    
    private MediaRouter mMediaRouter;
    
    /**
     * Seeded from preferences in onCreate and refreshed by onSharedPreferenceChanged.
     */
    private boolean mRelaunchApp;
    /**
     * May be null or empty; getReceiverApplicationId then substitutes the default media receiver
     * id.
     */
    private String mReceiverApplicationId;
    private MediaRouteSelector mMediaRouteSelector;
    private MediaRouter.Callback mMediaRouterCallback;
    /**
     * Set and cleared only by MyMediaRouterCallback as routes are selected and unselected.
     */
    private boolean mRouteSelected;
    private SeekBar mDeviceVolumeBar;
    protected CheckBox mDeviceMuteCheckBox;
    /**
     * While true, refreshDeviceVolume leaves the seek bar position alone so remote updates don't
     * fight a drag.
     */
    private boolean mIsUserAdjustingVolume;
    
    private MediaRouter.RouteInfo mCurrentRoute;
    private GoogleApiClient mApiClient;
    private ApplicationMetadata mAppMetadata;
    private TextTrackStyle mTextTrackStyle;
    private long mStreamPositionTimestamp;
    private long mLastKnownStreamPosition;
    private long mStreamDuration;
    private boolean mStreamAdvancing;
    
    private IntentFilter mSessionStatusBroadcastIntentFilter;
    private BroadcastReceiver mSessionStatusBroadcastReceiver;
    private PendingIntent mSessionStatusUpdateIntent;
    
    private IntentFilter mMediaStatusBroadcastIntentFilter;
    private BroadcastReceiver mMediaStatusBroadcastReceiver;
    private PendingIntent mMediaStatusUpdateIntent;

    
    /**
     * playMedia logs an error and returns without loading while this is null.
     */
    private RemoteMediaPlayer mMediaPlayer;
    
    /**
     * True between startDiscovery and stopDiscovery; a receiver id change restarts discovery only
     * while this is set.
     */
    private boolean mDiscoveryActive;
    /**
     * Created lazily, at most once, in selectMedia and flushed when the media URL preference
     * changes.
     */
    private MediaSelectionDialog mMediaSelectionDialog;
    private MediaInfo mPendingMedia;
    
    private String mLastRouteId;
    private boolean mStopAppWhenEndingSession;
    private boolean mSessionActive;
    private String mSessionId;
    private MediaInfo mSelectedMedia;
    private String mCurrentItemId;
    /**
     * Single Volley queue shared by every ImageLoader in this activity; created on first use by
     * getRequestQueue.
     */
    private RequestQueue mrq;
    /**
     * Holds the banner view created by the latest pass of the banner loop, since each pass
     * replaces it.
     */
    private NetworkImageView netslider;
    private Bitmap bm;

    
    //Opens the team screen for the clicked item; id 9999 opens the video player instead.
    public void teamView(View v,int teamID, String sUrl) {
    	String idstr = Integer.toString(v.getId());
        Log.i("clicked teamview",idstr);
        // For team images teamID is the sequential id given in onCreate, starting at 0; for
        // banners it is the banner's own id.
        if(teamID == 9999) {
        	Intent jwIntent = new Intent(this, JWPlayerActivity.class);
        	jwIntent.putExtra("sUrl", sUrl);
        	startActivity(jwIntent);
        	return;
        } 
        // Every id other than 9999 reaches TeamActivity, which receives it under the "teamID"
        // extra.
        Intent teamIntent = new Intent(this, TeamActivity.class);
        teamIntent.putExtra("teamID", teamID);
        startActivity(teamIntent);
    }

    protected String getControlCategory() {
        // Goes through getReceiverApplicationId, so an unset id yields the category for the
        // default media receiver.
        return CastMediaControlIntent.categoryForCast(getReceiverApplicationId());
    }

    protected final TextTrackStyle getTextTrackStyle() {
        return mTextTrackStyle;
    }

    private void playMedia(MediaInfo media) {
        Log.d(TAG, "playMedia: " + media);
        // A null media item is ignored; a load needs both a media session player and the connected
        // API client.
        if (media != null) {
            if (mMediaPlayer == null) {
                Log.e(TAG, "Trying to play a video with no active media session");
                return;
            }
            // The text track style is applied before loading so it travels with the load request.
            media.setTextTrackStyle(getTextTrackStyle());
            // The autoplay flag comes from the checkbox, and a failed load surfaces through
            // MediaResultCallback as an error dialog.
            mMediaPlayer
                    .load(mApiClient, media, isAutoplayChecked())
                    .setResultCallback(
                            new MediaResultCallback(getString(R.string.mediaop_load)));
        }
    }

    protected final boolean isAutoplayChecked() {
        return mAutoplayCheckbox.isChecked();
    }

    protected final void showErrorDialog(String errorString) {
        // Skipped while the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(errorString)
                    .setPositiveButton(
                            R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                    .create().show();
        }
    }

    final protected String getReceiverApplicationId() {
        // TextUtils.isEmpty treats both null and "" as unset, and either one selects the default
        // receiver id.
        return TextUtils.isEmpty(mReceiverApplicationId)
                ? CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID
                : mReceiverApplicationId;
    }

    protected void onPlayMedia(MediaInfo media) {
        // The selection is always remembered, but playback starts only once application metadata
        // has arrived; until then it waits in mSelectedMedia.
        mSelectedMedia = media;
        if (mAppMetadata != null) {
            playMedia(mSelectedMedia);
        }
    }

    private void selectMedia() {
        // The dialog is built only once; its item callback routes every pick through onPlayMedia.
        if (mMediaSelectionDialog == null) {
            mMediaSelectionDialog = new MediaSelectionDialog(this) {
                @Override
                protected void onItemSelected(MediaInfo item) {
                    onPlayMedia(item);
                }
            };
        }
    }

    private void stopDiscovery() {
        // Removing the callback ends the discovery request; clearing the flag stops a preference
        // change from restarting discovery.
        mMediaRouter.removeCallback(mMediaRouterCallback);
        mDiscoveryActive = false;
    }

    private void startDiscovery() {
        // CALLBACK_FLAG_REQUEST_DISCOVERY asks the router to actively scan for routes that match
        // the current selector.
        mMediaRouter.addCallback(
                mMediaRouteSelector,
                mMediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        mDiscoveryActive = true;
    }
    
    /**
     * Registered in onCreate; four keys update state, and any other key is only logged.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d(TAG, "pref changed: " + key);
        if (AppConstants.PREF_KEY_MEDIA_URL.equals(key)) {
            if (mMediaSelectionDialog != null) {
                Log.d(TAG, "flushing media list");
                mMediaSelectionDialog.invalidateData();
            }
        } else if (AppConstants.PREF_KEY_RELAUNCH_APP.equals(key)) {
            // A missing value reads as false.
            mRelaunchApp = sharedPreferences.getBoolean(AppConstants.PREF_KEY_RELAUNCH_APP, false);
        } else if (AppConstants.PREF_KEY_STOP_APP.equals(key)) {
            mStopAppWhenEndingSession =
                    sharedPreferences.getBoolean(AppConstants.PREF_KEY_STOP_APP, false);
        } else if (AppConstants.PREF_KEY_RECEIVER_APPLICATION_ID.equals(key)) {
            mReceiverApplicationId =
                    sharedPreferences.getString(AppConstants.PREF_KEY_RECEIVER_APPLICATION_ID, null);
            // A built selector can't be changed, so the callback is removed, the selector is
            // rebuilt with the new id, and the callback is added again in that order; with
            // discovery idle only the field changes.
            if (mDiscoveryActive) {
                stopDiscovery();
                buildRouteSelector();
                startDiscovery();
            }
        }
    }

    private void buildRouteSelector() {
        // The selector carries the single Cast control category derived from the receiver id.
        mMediaRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(getControlCategory())
                .build();
    }

    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        
        Log.i("gridact ","oncreate start");
        
		TeamActivity ta = new TeamActivity();

		Log.i("begin","a");


        
    	Log.i("update...crash","a ");
		// Runs synchronously on the UI thread before the sites file is parsed below.
		storeXML.store();
		Log.i("A5Issue", "storexml completed");
        
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        
        mAutoplayCheckbox = (CheckBox) findViewById(R.id.autoplay_checkbox);
        // Same defaults as the preference listener: null id, and false for both flags.
        mReceiverApplicationId =
                sharedPreferences.getString(AppConstants.PREF_KEY_RECEIVER_APPLICATION_ID, null);
        mRelaunchApp = sharedPreferences.getBoolean(AppConstants.PREF_KEY_RELAUNCH_APP, false);
        mStopAppWhenEndingSession =
                sharedPreferences.getBoolean(AppConstants.PREF_KEY_STOP_APP, false);
        // From here on, edits to these preferences reach onSharedPreferenceChanged.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
       Log.i("where","a ");
        // The router must exist and the selector be built before startDiscovery, which passes both
        // to addCallback.
        mMediaRouter = MediaRouter.getInstance(getApplicationContext());
        buildRouteSelector();
        mMediaRouterCallback = new MyMediaRouterCallback();
        startDiscovery();
        mDeviceVolumeBar = (SeekBar) findViewById(R.id.device_volume_bar);        
        mDeviceMuteCheckBox = (CheckBox) findViewById(R.id.device_mute_checkbox);
        Log.i("where","pre r  c ");
		// Masking leaves one size bucket from SMALL to XLARGE, or UNDEFINED, which matches none of
		// the branches below and leaves those images without a resource.
		int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        // Running index into the team image URL list; it is not reset per row, so rows take
        // consecutive entries.
        int lCount = 0;
        
        List<Leagues> ssl = SitesXmlPullParser.getStackSitesFromFile(this);
        
        // Number of league rows, counted from the parsed league list.
        int rowCount = SitesXmlPullParser.GetRowCountA(ssl);
    	Log.i("where","a ");
        // Sequential view id for team images across all rows, starting at 0.
        int imgId = 0;
        LinearLayout layout = (LinearLayout) findViewById(R.id.grid);
    	layout.setPadding(0, 0, 0, 0);
        Log.i("where","last ");
        Log.i("where...rowcount",Integer.toString(rowCount));
    	ImageView banner = new ImageView(this);
    	banner.setImageResource(R.drawable.l_banner_s);
    	banner.setPadding(0, 0, 0, 0);
    	ImageView view = (ImageView) findViewById(R.id.imageView);

        LinearLayout lv = new LinearLayout(this);
        lv.setOrientation(LinearLayout.VERTICAL);
        ScrollView sv = new ScrollView(this);
        sv.setPadding(0, 0, 0, 0);
        
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The screen width in pixels sizes the slider images so each fills one screen across.
        int screenWidth = size.x;
        int screenHeight = size.y;
        int fortyPercentHeight = (int) (screenHeight * .4);
        int colCount;
        
        // Banner entries that drive the top strip; each carries an image URL and an id.
        List<Games> bl = ta.getBannersWithIDs();
        
        ImageView slider2 = new ImageView(this);
        ImageView slider3 = new ImageView(this);

        HorizontalScrollView  hsv2 = new HorizontalScrollView(this);
        hsv2.setPadding(0, 0, 0, 0);
        LinearLayout hLayout2 = new LinearLayout(this);
        hLayout2.setOrientation(LinearLayout.HORIZONTAL);
        hLayout2.setPadding(0, 0, 0, 0);
        
        LinearLayout hLayout3 = new LinearLayout(this);
        hLayout3.setOrientation(LinearLayout.HORIZONTAL);
        hLayout3.setPadding(0, 0, 0, 0);       
        
        mrq = getRequestQueue();
    	// Both loaders share the one request queue, but each keeps its own bitmap cache.
    	ImageLoader mil2 = new ImageLoader(mrq,new BitmapLruCache(this)); 
    	ImageLoader mil3 = new ImageLoader(mrq,new BitmapLruCache(this)); 

    	
    	Log.i("before ","bl loop a");
        Log.i("bl size count ",Integer.toString(bl.size()));
    	Log.i("before ","bl loop b");

        // With any banners present, an empty ImageView is placed at the top of the column before
        // the strip.
        if(bl.size() > 0){
        	ImageView featureImg = new ImageView(this);
    		lv.addView(featureImg);
        }
        
		// For each banner a NetworkImageView is built with the banner URL and id, and netslider is
		// the one added to the strip.
		for (int i = 0; i < bl.size(); i++) {
			
			Log.i("in ","bl loop");
			Log.i("banner list name = ",bl.get(i).getgameName());
	    	Log.i("banner list img = ",bl.get(i).geturl());
	    	Log.i("banner list id = ", String.valueOf(bl.get(i).getId()));
	    	String imgurl = bl.get(i).geturl();
	    	int imgID = bl.get(i).getId();	
	    	Log.i("banner list imgurl =? ",imgurl);
	    	
	    		netslider = new NetworkImageView(this);
	    		NetworkImageView img = new NetworkImageView(this);

	    		
	    		
	    		
	    		// Setting the URL with a loader starts the fetch through the shared queue; the
	    		// image appears when the response arrives.
	    		netslider.setImageUrl(imgurl,mil2);
	    		
	    		img.setImageUrl("http://s3.amazonaws.com/innova_secure/Android/img/AppNews.png", mil3);
	    		
	    		// The banner id becomes the view id, so onClick hands it to teamView; a banner id
	    		// of 9999 opens JWPlayerActivity.
	    		netslider.setId(imgID);
	    		img.setId(imgID);
	        	Log.i("banner/netslid id = ", String.valueOf(netslider.getId()));
				Log.i("banner/netslid img = ", String.valueOf(netslider.getImageURL()));

	    		
	    		netslider.setOnClickListener(this);
	    		img.setOnClickListener(this);
	    		

	        	ImageView slider = new ImageView(this);
	            slider.setOnClickListener(this);
	            slider.setId(bl.get(i).getId());            
	            slider.setLayoutParams(new ViewGroup.LayoutParams(screenWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
	            slider.setAdjustViewBounds(true);
	            // Drawable names encode orientation by prefix and size bucket by suffix, for
	            // example landscape with NORMAL selects the _n set.
	            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
						slider.setImageResource(R.drawable.l_slider1_s);
						slider2.setImageResource(R.drawable.l_slider1_s);
						slider3.setImageResource(R.drawable.l_slider2_s);
					}
					if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
						slider.setImageResource(R.drawable.l_slider1_n);
						slider2.setImageResource(R.drawable.l_slider1_n);
						slider3.setImageResource(R.drawable.l_slider2_n);
					}
					if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
						slider.setImageResource(R.drawable.l_slider1_l);
						slider2.setImageResource(R.drawable.l_slider1_l);
						slider3.setImageResource(R.drawable.l_slider2_l);
					}
					if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
						slider.setImageResource(R.drawable.l_slider1_x);
						slider2.setImageResource(R.drawable.l_slider1_x);
						slider3.setImageResource(R.drawable.l_slider2_x);
					}
				}
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
						slider.setImageResource(R.drawable.p_slider1_s);
						slider2.setImageResource(R.drawable.p_slider1_s);
						slider3.setImageResource(R.drawable.p_slider2_s);
					}
					if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
						slider.setImageResource(R.drawable.p_slider1_s);
						slider2.setImageResource(R.drawable.p_slider1_n);
						slider3.setImageResource(R.drawable.p_slider2_n);
					}
					if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
						slider.setImageResource(R.drawable.p_slider1_s);
						slider2.setImageResource(R.drawable.p_slider1_l);
						slider3.setImageResource(R.drawable.p_slider2_l);
					}
					if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
						slider.setImageResource(R.drawable.p_slider1_s);
						slider2.setImageResource(R.drawable.p_slider1_x);
						slider3.setImageResource(R.drawable.p_slider2_x);
					}
				}
        

           hLayout2.addView(netslider);
		}//end banner loop
          // Full screen width with adjustViewBounds keeps each image's aspect ratio while the
          // height wraps.
          slider2.setLayoutParams(new ViewGroup.LayoutParams(screenWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
          slider2.setAdjustViewBounds(true);
          
          slider3.setLayoutParams(new ViewGroup.LayoutParams(screenWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
          slider3.setAdjustViewBounds(true);
         // The banner strip scrolls sideways inside the vertical column.
         hsv2.addView(hLayout2);
         lv.addView(hsv2);

        // Each league row gets a title view, an optional header image and a sideways-scrolling
        // strip of team images.
        for (int i = 0; i < rowCount; i++) {
        	Log.i("where","in loop ");
            HorizontalScrollView 	 hsv = new HorizontalScrollView(this);
        	hsv.setPadding(0, 0, 0, 0);
    	    LinearLayout hLayout = new LinearLayout(this);
    	    hLayout.setOrientation(LinearLayout.HORIZONTAL);
    	    hLayout.setPadding(0, 0, 0, 0);
            Log.i("new where","a ");
	        
	        Log.i("new where","in colcount loop e");
            
            
	        Log.i("new where","in colcount loop f");
	        
    	    TextView tv = new TextView(this);
    	    
    	    // rowTitle re-reads and re-parses the sites file on each call, so each row pays one
    	    // parse.
    	    tv.setText(rowTitle(i));
    	    
    	    

        
        // The float overload of setTextSize uses scaled pixels, so this follows the user's font
        // scale.
        tv.setTextSize(36);
        
        
        ImageView img3 = new ImageView(this);
        
        // Rows 0 and 1 get a typeface, a translucent background and a header image chosen by
        // orientation and size; rows 2 and 3 only a typeface and color; later rows keep the
        // defaults.
        switch (i) {
        case 0:
            tv.setTypeface(Typeface.MONOSPACE);
            tv.setBackgroundColor(0x7700ff00);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL)
					img3.setImageResource(R.drawable.l_horz_tv_s);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL)
					img3.setImageResource(R.drawable.l_horz_tv_n);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
					img3.setImageResource(R.drawable.l_horz_tv_l);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
					img3.setImageResource(R.drawable.l_horz_tv_x);
			}
			
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL)
					img3.setImageResource(R.drawable.p_horz_tv_s);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL)
					img3.setImageResource(R.drawable.p_horz_tv_n);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
					img3.setImageResource(R.drawable.p_horz_tv_l);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
					img3.setImageResource(R.drawable.p_horz_tv_x);
			}
            break;

        case 1:
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setBackgroundColor(0x570000ff);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL)
					img3.setImageResource(R.drawable.l_horz_movie_s);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL)
					img3.setImageResource(R.drawable.l_horz_movie_n);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
					img3.setImageResource(R.drawable.l_horz_movie_l);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
					img3.setImageResource(R.drawable.l_horz_movie_x);
			}

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL)
					img3.setImageResource(R.drawable.p_horz_movie_s);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL)
					img3.setImageResource(R.drawable.p_horz_movie_n);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
					img3.setImageResource(R.drawable.p_horz_movie_l);
				if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
					img3.setImageResource(R.drawable.p_horz_movie_x);
			}
			
            break;

        case 2:
            tv.setTypeface(Typeface.SANS_SERIF);
            tv.setBackgroundColor(0x7700ff00);
            break;

        case 3:
            tv.setTypeface(Typeface.SERIF);
            tv.setBackgroundColor(0x5500ff00);
            break;
        default:
            break;
        }
        

			mrq = getRequestQueue();

        	NetworkImageView tv1 = new NetworkImageView(this);
	    	ImageLoader mil = new ImageLoader(mrq,new BitmapLruCache(this)); 
    	    
	        // For rows 2 and up the header ImageView is added with no image set.
	        lv.addView(img3);
            
    	    Log.i("new where  ","b ");
			Log.i("new where...i", Integer.toString(i));
    	    // Column count for this row index, taken from the parser.
    	    colCount = SitesXmlPullParser.GetColCountA(this,i);

    	    
			Log.i("new where...colcount", Integer.toString(colCount));
    	    for (int j = 0; j < colCount; j++) {
				Log.i("new where","in colcount loop a");

    	    	Log.i("where","a ");
	        Log.i("new where","in colcount loop b");
	    		 // A new loader with its own cache is made per image, all on the shared queue.
	    		 mil = new ImageLoader(mrq,new BitmapLruCache(this)); 
	        Log.i("new where","in colcount loop c");
			Log.i("where","a ");

	        Log.i("new where","in colcount loop d");
	        NetworkImageView img = new NetworkImageView(this);
	        Log.i("new where","in colcount loop e");
	        // The URL comes from the list for index 0 at the running lCount, so that list must
	        // hold at least as many entries as all rows' columns together or get throws.
	        String teamImgUrl = SitesXmlPullParser.GetTeams(this,0).get(lCount);
	        Log.i("new where","in colcount loop f");
	        img.setImageUrl(teamImgUrl, mil);
	        // Ids continue across rows: if row 0 has 3 images they get 0 to 2 and row 1 starts at
	        // 3, and that id is the teamID passed on click.
	        img.setId(imgId);
	        imgId++;
	        img.setOnClickListener(this);
	        lCount++;
	        hLayout.addView(img);
	        Log.i("new where","c ");
	        Log.i("where","a ");
    	    }
    	    hsv.addView(hLayout);
    	    lv.addView(hsv);
        Log.i("new where","d ");
    	Log.i("where","a ");
        }
        // The whole column scrolls vertically inside the layout inflated from activity_grid.
        sv.addView(lv);
    sv.setPadding(0, 0, 0, 0);	
	layout.addView(sv);
        
    }
    
    @Override
    protected void onDestroy() {
        // The router is a shared instance, so removing this activity's callback here stops it from
        // being called after destruction.
        stopDiscovery();
        super.onDestroy();
    }

    /**
     * volumeLevel is a fraction; the int cast drops the remainder, so 0.37 becomes 7.4 and then
     * progress 7, while the mute box is updated on every call.
     */
    protected final void refreshDeviceVolume(double volumeLevel, boolean isMute) {
        if (!mIsUserAdjustingVolume) {
            // scale the volume fraction to the local seekbar's range (0-20)
            mDeviceVolumeBar.setProgress((int) (MAX_VOLUME_LEVEL * volumeLevel));
        }
        mDeviceMuteCheckBox.setChecked(isMute);
    }

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
	
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Looks up the route button's action provider from the inflated menu.
        MenuItem mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item);        
        MediaRouteActionProvider actionProvider =
                (MediaRouteActionProvider) MenuItemCompat.getActionProvider(mediaRouteMenuItem);
        return true;
        
        
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        // Settings and search only show a long toast and consume the event; any other item goes to
        // the superclass.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
			Context context = getApplicationContext();
			CharSequence text = "settings pressed";
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			return true;
        }
        else if(id == R.id.action_search) {
			Context context = getApplicationContext();
			CharSequence text = "search pressed";
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			return true;
        }
        
        return super.onOptionsItemSelected(item);
        
    }

    /**
     * Opens a blocking HTTP connection, so it must run off the UI thread; it returns null on any
     * IOException, a malformed URL included, or when the stream can't be decoded.
     */
    public static Bitmap getBitmapFromURL(String src) {
	    HttpURLConnection connection = null;
	    try {
	        Log.e("src",src);
	        URL url = new URL(src);
	        Log.e("src",src);
	        connection = (HttpURLConnection) url.openConnection();
	        Log.e("src",src);
	        connection.setDoInput(true);
	        Log.e("src","last ?");
	        connection.connect();
	        Log.e("src",src);
	        InputStream input = connection.getInputStream();
	        Log.e("src",src);
	        Bitmap myBitmap = BitmapFactory.decodeStream(input);
	        Log.e("Bitmap","returned");
	        return myBitmap;
	    } catch (IOException e) {
	        e.printStackTrace();
	        Log.e("Exception", e.getMessage());
	        return null;
	    } finally {
	        // Disconnects on every path, which also closes the input stream.
	        if (connection != null) {
	            connection.disconnect();
	        }
	    }
	}
    
    /**
     * Parses the sites file again and returns the name of the league at index tid; tid must be
     * below the list size or get throws, and the other fields are only logged.
     */
    public String rowTitle(int tid){
        Leagues ss;

        List<Leagues> lss = SitesXmlPullParser.getStackSitesFromFile(this);  

		ss = lss.get(tid);
		String str = ss.getName();
		String image = ss.getImgUrl();
		String urllink = ss.getLink();
		String league = ss.getName();
		String gameimg = ss.getgameImg();
		String team = ";l;lkj";
		Log.i("ss img",image);
		Log.i("ss lnk",urllink);
		Log.i("ss lg",league);
		Log.i("ss  team name?",team);		
		return str;
    	
    }
    
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // There is no active network info when no default network exists, so null counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    
    /**
     * With no connection nothing happens; otherwise the task downloads the file and binds its
     * result when it finishes.
     */
    public void extDownload() {
    	
            Log.i("update...crash","b ");
    		if(isNetworkAvailable()) {
            Log.i("ColCount","starting downloa   d Task");
        	Log.i("update...crash","c ");
        	

    		
            SitesDownloadTask download = new SitesDownloadTask();
            download.execute();
        	Log.i("update...crash"," g");
        	Log.i("update...crash"," h");
    		}
    	}
    
	public RequestQueue getRequestQueue()
	{
		
		// Created on first call and then reused, so every assignment of its result to mrq refers
		// to the same queue.
		if(mrq == null)
		{
			mrq = Volley.newRequestQueue(this);
		}
			
		return mrq;
		 
	}
	
	@Override
	public void onClick(View v){
        // The id is compared as a string only to pick the stream address; for any other id sUrl
        // stays empty, so id 4 opens TeamActivity with teamID 4.
        String idstr = Integer.toString(v.getId());
        Log.i("clicked",idstr);
        String sUrl = "";
        if("9999".equals(idstr)) { sUrl = "http://content.jwplatform.com/videos/B4R85sxo-7igpXt61.mp4"; }
        teamView(v,v.getId(),sUrl);
	}

    /**
     * Keeps the route-selection flag current and mirrors route volume changes onto the seek bar.
     */
    private class MyMediaRouterCallback extends MediaRouter.Callback {

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            Log.d(TAG, "onRouteSelected: route=" + route);
            mRouteSelected = true;
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
            Log.d(TAG, "onRouteUnselected: route=" + route);
            mRouteSelected = false;
        }

        @Override
        public void onRouteVolumeChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            // Route volume is divided by 20 and refreshDeviceVolume multiplies by 20 again, so a
            // route volume of 12 gives 0.6 and then progress 12; mute is always reported false
            // here.
            refreshDeviceVolume(route.getVolume() / MAX_VOLUME_LEVEL, /* isMute= */ false);
        }
    }

    /**
     * Tags a media command result with its operation name for logging and for the error dialog.
     */
    private class MediaResultCallback
            implements ResultCallback<RemoteMediaPlayer.MediaChannelResult> {
        private final String mOperationName;

        public MediaResultCallback(String operationName) {
            mOperationName = operationName;
        }

        @Override
        public void onResult(RemoteMediaPlayer.MediaChannelResult result) {
            Status status = result.getStatus();
            int statusCode = status.getStatusCode();
            // A non-success status shows the dialog unless its code is 2103, which is let through
            // silently.
            if (!status.isSuccess() && statusCode != 2103) {
                Log.w(TAG, mOperationName + " failed: " + statusCode);
                showErrorDialog(getString(R.string.error_operation_failed, mOperationName));
            }
            // Runs after every result, whether it succeeded or failed; the base version does
            // nothing.
            onFinished();
        }

        protected void onFinished() {
        }
    }
    
    /**
     * Refreshes the sites file in the background, then lists the parsed entries on the UI thread.
     */
    public class SitesDownloadTask extends AsyncTask<Void,Void,Void> {

    	private SitesAdapter mAdapter;
    	private ListView sitesList;
    	private SitesAdapter testAdapter;
    	
    	@Override
    	public Void doInBackground(Void... arg0){
    		// MODE_PRIVATE replaces any earlier StackSites.xml; a FileNotFoundException is only
    		// printed, and onPostExecute still runs.
    		try {
				Downloader.DownloadFromUrl("https://s3.amazonaws.com//BL6_Android.xml", 
				        openFileOutput("StackSites.xml", Context.MODE_PRIVATE));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
        	Log.i("update...crash"," d");
    		return null;
    }
    	
    	
    	@Override
    	public void onPostExecute(Void result) {
            // Re-parses the file just written and binds it to R.id.sitesList; findViewById returns
            // null if the current layout lacks that id.
            mAdapter = new SitesAdapter(GridActivity.this, -1, SitesXmlPullParser.getStackSitesFromFile(GridActivity.this));
        	Log.i("update...crash","-1");
            sitesList = (ListView) findViewById(R.id.sitesList);
            sitesList.setAdapter(mAdapter);
        }
    	
}
}
