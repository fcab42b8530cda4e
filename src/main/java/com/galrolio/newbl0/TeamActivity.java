/*
 * Builds one team's screen in code. onCreate takes the team index from the "teamID" extra, reads
 * teams, games and banners through SitesXmlPullParser, and fills the gridT layout with the team
 * name, a blank heading, a horizontal strip of game columns and the description. Game images load
 * through a Volley ImageLoader over a lazily made request queue. Each clickable view carries a
 * sequential id that onClick turns back into a game index before opening VideoActivity with that
 * game's url. Two background tasks fetch the same XML: ParseXML keeps the open HTTP stream in the
 * static F_IStream, which getIS waits for, and SitesDownloadTask saves it to a private file and
 * then lists it in sitesList.
 */
package com.galrolio.newbl0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class TeamActivity extends Activity implements View.OnClickListener {

	/**
	 * Shared by every instance and by the static getIS; ParseXML overwrites it only when a
	 * connection succeeds, so a failed request leaves the previous stream in place.
	 */
	static InputStream F_IStream = null;
	/**
	 * Index of the shown team in the teams list; onCreate sets it from the intent, and
	 * getBannersWithIDs and onClick read it to pick that team's entries.
	 */
	int lCount = 0;
	/**
	 * Created on first use by getRequestQueue and then reused for every image request.
	 */
	private RequestQueue mrq;

	/**
	 * Starts a ParseXML and returns once that task has ended: the stream it stored or, when its
	 * request failed, the one an earlier call left, which is null if none has succeeded.
	 */
	public static InputStream getIS() {
		Log.i("in ", "getis");

		if (F_IStream == null) {
			Log.i("Fis 0 ", "null");
		}

		TeamActivity myActivity = new TeamActivity();
		ParseXML asyncTask = myActivity.new ParseXML();
		asyncTask.execute();

		if (F_IStream == null) {
			Log.i("Fis 1 ", "null");
		}

		// Waits until ParseXML has ended, whether or not it set the stream
		try {
			asyncTask.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		if (F_IStream != null) {
			Log.i("is", "found!");
		}
		return F_IStream;
	}

	/**
	 * Tags each banner with the index of the team whose name matches it ignoring case, then walks
	 * the current team's banners and games only to log them, and returns the tagged banner list.
	 * For teams A and B and a banner named "b", that banner's id becomes 1; a banner matching no
	 * team keeps its id. Banners come from index 0 but games and team data from lCount, and
	 * lt.get(lCount) throws when lCount is past the end of the teams list.
	 */
	public List<Games> getBannersWithIDs() {
		Log.i("Starting...", "getBannersWithIDs");
		int imgId = 100;
		List<Teams> lt = SitesXmlPullParser.getTeamsList(this);
		List<Games> bl = SitesXmlPullParser.getBannerList(this, 0);

		Log.i("lt size", Integer.toString(lt.size()));

		for (int i = 0; i < lt.size(); i++) {
			Teams teamListItem = lt.get(i);
			String tName = teamListItem.getteamName();

			// This scan runs once per team, so a banner whose name matches several teams keeps the
			// index of the last one.
			for (int j = 0; j < bl.size(); j++) {
				Log.i("banner tname = ", tName);
				Log.i("banner blname = ", bl.get(j).getgameName());
				if (tName.equalsIgnoreCase(bl.get(j).getgameName())) {
					bl.get(j).setId(i);
					Log.i("loop banner list id = ", String.valueOf(bl.get(j).getId()));
				}
			}

			Log.i("", tName);

		}

		Teams teamListItem = lt.get(lCount);
		String tName = teamListItem.getteamName();
		String description = teamListItem.getDescription();

		Log.i("list dis...team list", tName);
		Log.i("list dis...description", description);

		int offset = lCount - 3;
		String teamImgUrl = SitesXmlPullParser.GetTeams(this, 0).get(lCount);
		Log.i("list dis...img url", teamImgUrl);

		int i = 0;
		imgId++;

		List<Games> lg = SitesXmlPullParser.getGamesList(this, lCount);
		int gCount = lg.size();
		int bCount = bl.size();
		Log.i("games list...game count", Integer.toString(gCount));
		int imgCount = 0;

		// Runs exactly once, with i = 0.
		for (i = 0; i < 1; i++) {
			Log.i("arch...colcount", Integer.toString(SitesXmlPullParser.GetColCountB(this, lCount)));

			for (int j = 0; j < bCount; j++) {
				imgId++;

				Games bannerListItem = bl.get(j);

				imgCount++;

				String gImg = bannerListItem.getgameImg();
				String date = bannerListItem.getYear();

				// A banner has no year, and a null message throws on a device.
				Log.i("game list...date", String.valueOf(date));

			}// END OF INNER FOR LOOP
			for (int j = 0; j < gCount; j++) {
				imgId++;

				Games gameListItem = lg.get(j);

				imgCount++;

				String gImg = gameListItem.getgameImg();
				String date = gameListItem.getYear();

				Log.i("game list...date", date);

			}// END OF INNER FOR LOOP

		}// END OF OUTER FOR LOOP

		return bl;
	}

	/**
	 * Lazily builds the Volley queue bound to this activity's context; later calls return the same
	 * queue, so onCreate and any other caller share one.
	 */
	public RequestQueue getRequestQueue() {
		if (mrq == null) {
			mrq = Volley.newRequestQueue(this);
		}
		return mrq;
	}

	/**
	 * Replaces the whole content view with the player layout, so the team grid is gone after the
	 * call; playback starts from the parsed url through a VideoView with its own MediaController.
	 */
	public void playVideo(View v, String url) {
		Uri uri = Uri.parse(url);

		setContentView(R.layout.activity_vidplayer);
		VideoView video = (VideoView) findViewById(R.id.vidplayer);
		video.setMediaController(new MediaController(this));
		video.setVideoURI(uri);
		video.start();
	}

	// ////////////////////////////////////////////////// ONCREATE //////////////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("");
		// The layout must contain gridT, which every view built below is added to.
		setContentView(R.layout.activity_teamview);

		Log.i("start", "teamactivity");
		// Runs before lCount is read from the intent below, so it sees lCount's current value
		// rather than the requested team.
		this.getBannersWithIDs();
		// The stream this task fetches is not read here; it only lands in F_IStream.
		new ParseXML().execute();

		//Get screen width and make calculations
		Display display = this.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int screenWidth = size.x;
		int screenHeight = size.y;
		int fortyPercentHeight = (int) (screenHeight * 0.40);

		Intent intent = getIntent();
		mrq = getRequestQueue();

		// The team image and every game column load through this loader, which caches bitmaps in a
		// BitmapLruCache.
		ImageLoader imageLoader = new ImageLoader(mrq, new BitmapLruCache(this));

		// Defaults to 0, the first team, when the extra is missing.
		lCount = intent.getIntExtra("teamID", 0);

		String intentIndex = Integer.toString(lCount);

		// Ids count up from 100: the team image gets 100, banner views get 101 to 100+bCount, and
		// game j gets 101+bCount+j, which onClick maps back to index j.
		int imgId = 100;

		LinearLayout gridLayout = (LinearLayout) findViewById(R.id.gridT);

		List<Teams> lt = SitesXmlPullParser.getTeamsList(this);

		Teams teamListItem = lt.get(lCount);
		String tName = teamListItem.getteamName();
		String description = teamListItem.getDescription();
		
		Log.i("list dis...team list", tName);

		TextView teamName = new TextView(this);
		teamName.setText(tName);
		teamName.setTextSize(36);
		teamName.setTextColor(Color.parseColor("#0198d4"));

		NetworkImageView teamImg = new NetworkImageView(this);
		int offset = lCount - 3;
		// The team image url is taken from the list GetTeams returns for index 0, picked by
		// lCount.
		String teamImgUrl = SitesXmlPullParser.GetTeams(this, 0).get(lCount);
		Log.i("list dis...img url", teamImgUrl);
		teamImg.setImageUrl(teamImgUrl, imageLoader);
		// Post-increment: the team image keeps 100 and the next view starts at 101.
		teamImg.setId(imgId++);
		teamImg.setOnClickListener(this);

		Button teamBtn = new Button(this);
		teamBtn.setOnClickListener(this);

		gridLayout.addView(teamName);

		TextView archiveTxt = new TextView(this);
		archiveTxt.setTextSize(36);
		gridLayout.addView(archiveTxt);

		TextView descView = new TextView(this);
		descView.setText(description);
		descView.setTextSize(25);
		descView.setTextColor(Color.parseColor("#0198d4"));
		descView.setPadding(0, 50, 0, 0);

		List<Games> lg = SitesXmlPullParser.getGamesList(this, lCount);
		List<Games> bl = SitesXmlPullParser.getBannerList(this, lCount);
		int gCount = lg.size();
		int bCount = bl.size();
		Log.i("games list...game count", Integer.toString(gCount));
		int imgCount = 0;

		for (int i = 0; i < 1; i++) {
			Log.i("arch...colcount", Integer.toString(SitesXmlPullParser.GetColCountB(this, lCount)));

			HorizontalScrollView hsv = new HorizontalScrollView(this);
			LinearLayout hLayout = new LinearLayout(this);
			hLayout.setOrientation(LinearLayout.HORIZONTAL);

			// Each pass claims one id, so game ids start at 101+bCount as onClick's arithmetic
			// assumes; the views built in this loop are not attached to hLayout.
			for (int j = 0; j < bCount; j++) {
				Button btn = new Button(this);
				btn.setOnClickListener(this);

				NetworkImageView gameImgView = new NetworkImageView(this);
				gameImgView.setOnClickListener(this);
				gameImgView.setId(imgId++);

				imgCount++;

				String gImg = "null";

				TextView dateTV = new TextView(this);
				dateTV.setTextSize(15);
				dateTV.setTextColor(Color.parseColor("#0198d4"));

				gameImgView.setImageUrl(gImg, imageLoader);
				gameImgView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				dateTV.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				LinearLayout gameLL = new LinearLayout(this);
				gameLL.setOrientation(LinearLayout.VERTICAL);
				gameLL.setPadding(25, 0, 25, 0);
			}

			// Each game becomes a vertical column, date above image, added left to right in list
			// order to the scrolling strip.
			for (int j = 0; j < gCount; j++) {
				Button btn = new Button(this);
				btn.setOnClickListener(this);

				NetworkImageView gameImgView = new NetworkImageView(this);
				gameImgView.setOnClickListener(this);
				// For example, with 2 banners, game 0 gets id 103 and game 1 gets 104.
				gameImgView.setId(imgId++);

				Games gameListItem = lg.get(j);

				imgCount++;

				String gImg = gameListItem.getgameImg();
				String date = gameListItem.getYear();
				
				    Log.i("game list...date", date);

				TextView dateTV = new TextView(this);
				dateTV.setText(date);
				dateTV.setTextSize(15);
				dateTV.setTextColor(Color.parseColor("#0198d4"));

				gameImgView.setImageUrl(gImg, imageLoader);
				gameImgView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				dateTV.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				LinearLayout gameLL = new LinearLayout(this);
				gameLL.setOrientation(LinearLayout.VERTICAL);
				gameLL.addView(dateTV);

				gameLL.addView(gameImgView);
				gameLL.setPadding(25, 0, 25, 0);
				hLayout.addView(gameLL);
			}
			// Order inside gridT: name, the empty archiveTxt, this strip, then the description
			// last.
			hsv.addView(hLayout);
			gridLayout.addView(hsv);
			gridLayout.addView(descView);
		}

	}

	// //////////////////// onClick ///////////////////////
	@Override
	public void onClick(View v) {

		// Shared by every clickable view here. Game j has id 101 + banner count + j, so that id
		// minus the banners and 101 indexes this team's games list. A lower id, such as the team
		// image's 100, gives a negative index and get throws.
		int idIndex = (v.getId() - SitesXmlPullParser.getBannerList(this, lCount).size() - 1 - 100);
		Log.i("tv onclick = ", " in ");
		Log.i("tv onclick/v.getId() = ", String.valueOf(v.getId()));
		Log.i("tv onclick / idIndex = ", String.valueOf(idIndex));
		List<Games> lg = SitesXmlPullParser.getGamesList(this, lCount);
		Log.i("tv onclick / lg size = ", String.valueOf(lg.size()));
		// Example: with 2 banners, the view with id 104 gives 104 - 2 - 1 - 100 = 1, the second
		// game.
		Games gameListItem = lg.get(idIndex);
		String sUrl = gameListItem.geturl();
		
		// VideoActivity reads the url back from the "sUrl" extra.
		Intent intent = new Intent(this, VideoActivity.class);
		intent.putExtra("sUrl", sUrl);
		startActivity(intent);

	}

	// ------------------------------ XML EXT STORAGE TASKS ------------------------------------\\

	private boolean isNetworkAvailable() {
		// Returns false when there is no active network at all, otherwise whether the active one
		// is connected.
		ConnectivityManager connectivityManager =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo == null ? false
				: activeNetworkInfo.isConnected();
	}

	/**
	 * When offline, returns without downloading and without reporting anything.
	 */
	public void extDownload() {
		if (isNetworkAvailable()) {
			Log.i("ColCount", "starting download Task");
			SitesDownloadTask download = new SitesDownloadTask();
			download.execute();
		}
	}// end of extDownload

	// -------------------------------DOWNLOAD XML-------------------------------------------\\
	public class SitesDownloadTask extends AsyncTask<Void, Void, Void> {
		private ListView sitesList;
		private SitesAdapter mAdapter;
		private SitesAdapter testAdapter;

		/**
		 * Runs off the UI thread, writing the downloaded XML into the app-private StackSites.xml
		 * and replacing any earlier copy; a FileNotFoundException from opening that file is
		 * printed and the task still ends normally.
		 */
		@Override
		public Void doInBackground(Void... voids) {
			Log.i("update...madapter getstack call", "pre0");

			Log.i("ColCount", "*****pre download");
			try {
				Log.i("ColCount", "*****trying to download");
				Downloader.DownloadFromUrl(
						"https://data.example/Android/internal_android.xml",
						openFileOutput("StackSites.xml",
								Context.MODE_PRIVATE));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			return null;

		}// end of DoinBackground

		/**
		 * Runs on the UI thread after the download, so it may touch views: it parses
		 * StackSites.xml into a SitesAdapter and sets it on sitesList, which must exist in the
		 * current content view.
		 */
		@Override
		public void onPostExecute(Void results) {
			Log.i("update...crash", "-2");
			Log.i("update...madapter getstack call", "pre1");
			mAdapter =
					new SitesAdapter(TeamActivity.this, -1,
							SitesXmlPullParser.getStackSitesFromFile(TeamActivity.this));

			Log.i("update...crash", "-1");
			sitesList = (ListView) findViewById(R.id.sitesList);
			sitesList.setAdapter(mAdapter);
		}
	}// end of SitesDownloadTask class

	public static void extDownload2() {
	}

	/**
	 * Fetches the XML over HTTP in the background and leaves the open response stream in F_IStream
	 * for getIS to return; reading and closing that stream falls to whoever takes it.
	 */
	public class ParseXML extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			Log.i("PAT", "in");

			Log.i("PAT", "1");
			try {
				Log.i("PAT", "2");
				URL url =
						new URL("https://data.example/Android/internal_android.xml");
				Log.i("PAT", "3");
				URLConnection cc = url.openConnection();
				Log.i("PAT", "4");
				// The cast holds for http and https URLs.
				HttpURLConnection httpConn = (HttpURLConnection) cc;
				Log.i("PAT", "5");
				httpConn.setDoInput(true);
				Log.i("PAT", "6");
				httpConn.setRequestProperty("charset", "utf-8");
				Log.i("PAT", "7");
				// Sends the request and waits for the status; getInputStream then throws
				// IOException on an error status, which lands in the catch below with F_IStream
				// unchanged.
				httpConn.getResponseCode();
				Log.i("PAT", "8");
				Log.i("PAT", "9");
				F_IStream = httpConn.getInputStream();
				Log.i("PAT", "10");

			} catch (MalformedURLException e) {
				Log.i("PAT", "11");
				e.printStackTrace();
				Log.i("PAT", "12");
			} catch (IOException e) {
				Log.i("PAT", "13");
				e.printStackTrace();
			}

			return null;
		}
	}

}
