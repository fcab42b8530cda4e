/*
 * Plays a video full screen from the url passed in the "sUrl" extra. onCreate hides the status
 * bar, loads the player layout, binds a MediaController to the VideoView in both directions and
 * starts playback at once. The click handler does nothing.
 */
package com.galrolio.newbl0;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoActivity extends Activity implements View.OnClickListener {

	ProgressDialog pd;
	MediaController controller;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = getIntent();
		String sUrl = intent.getStringExtra("sUrl");

		setContentView(R.layout.activity_vidplayer);

		VideoView vid = (VideoView) findViewById(R.id.vidplayer);
		controller = new MediaController(this);
		// Binding both ways lets the controller's buttons drive this view.
		controller.setMediaPlayer(vid);
		vid.setMediaController(controller);

		Uri uri = Uri.parse(sUrl);

		vid.setVideoURI(uri);
		vid.start();

	}

	@Override
	public void onClick(View v) {

	}

}
