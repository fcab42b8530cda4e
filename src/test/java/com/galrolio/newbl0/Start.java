package com.galrolio.newbl0;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubhost.StubServer;

/**
 * The start (README): Robolectric stands in for the device. With the stub server up for the feed
 * and image hosts, it launches the activity that the launcher intent names and prints what the home
 * screen shows. It is not a test, and the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		StubServer.start();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		GridActivity home = (GridActivity) Robolectric.buildActivity(launcher.asSubclass(GridActivity.class), launch)
				.setup().get();
		List<List<NetworkImageView>> strips = strips(home);
		for (int i = 0; i < strips.size(); i++) {
			System.out.println(i == 0 ? "Banners:" : "League row " + i + ":");
			for (NetworkImageView image : strips.get(i)) {
				System.out.println("  id " + image.getId() + "  " + image.getImageURL());
			}
		}
	}

	/** The home screen's image strips: the banner strip first, then one strip per league row. */
	static List<List<NetworkImageView>> strips(GridActivity home) {
		ViewGroup grid = (ViewGroup) home.findViewById(R.id.grid);
		ViewGroup rows = (ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
		List<List<NetworkImageView>> strips = new ArrayList<List<NetworkImageView>>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (rows.getChildAt(i) instanceof HorizontalScrollView) {
				ViewGroup strip = (ViewGroup) ((ViewGroup) rows.getChildAt(i)).getChildAt(0);
				List<NetworkImageView> images = new ArrayList<NetworkImageView>();
				for (int j = 0; j < strip.getChildCount(); j++) {
					images.add((NetworkImageView) strip.getChildAt(j));
				}
				strips.add(images);
			}
		}
		return strips;
	}
}
