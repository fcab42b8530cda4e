/*
 * Opens three smaller screens under Robolectric and checks that each one comes up with the views
 * and settings its code gives it.
 */
package com.galrolio.newbl0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void gridActivity2Opens() {
		GridActivity2 activity = Robolectric.buildActivity(GridActivity2.class).setup().get();
		// The activity is not finishing after setup, which means onCreate ran without closing the
		// screen.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void nivTestShowsANetworkImageViewWithItsImageUrl() {
		NIVTest activity = Robolectric.buildActivity(NIVTest.class).setup().get();
		ViewGroup layout = (ViewGroup) activity.findViewById(R.id.nivlayout);
		// The layout's first child is the NetworkImageView, and its URL is set when the screen is
		// created.
		NetworkImageView image = (NetworkImageView) layout.getChildAt(0);
		assertEquals("http://media.example/Android/img/AppNews.png", image.getImageURL());
	}

	@Test
	public void videoActivityPlaysTheUrlFullScreen() {
		String url = "http://media.example/Android/video/wolves1.mp4";
		// VideoActivity reads its URL from the sUrl extra, the same key the home and team screens
		// send.
		Intent intent = new Intent().putExtra("sUrl", url);
		VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
		VideoView video = (VideoView) activity.findViewById(R.id.vidplayer);
		assertEquals(url, shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());
		int flags = activity.getWindow().getAttributes().flags;
		// FLAG_FULLSCREEN is one bit of the window flags, so the test checks it with a mask, not
		// by equality.
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}
}
