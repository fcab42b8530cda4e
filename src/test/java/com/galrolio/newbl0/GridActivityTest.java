package com.galrolio.newbl0;

import static org.junit.Assert.assertEquals;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubhost.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

	static final String IMG = "http://media.example/Android/img/";

	GridActivity home;

	@Before
	public void launch() throws Exception {
		StubServer.start();
		home = Robolectric.buildActivity(GridActivity.class).setup().get();
	}

	@Test
	public void homeGridShowsBannersAndOneRowPerLeague() {
		List<List<String>> shown = new ArrayList<List<String>>();
		for (List<NetworkImageView> strip : Start.strips(home)) {
			List<String> images = new ArrayList<String>();
			for (NetworkImageView image : strip) {
				images.add(image.getId() + " " + image.getImageURL());
			}
			shown.add(images);
		}
		assertEquals(Arrays.asList(
				Arrays.asList("0 " + IMG + "banner_lions.png", "3 " + IMG + "banner_wolves.png",
						"0 " + IMG + "banner_highlights.png"),
				Arrays.asList("0 " + IMG + "lions.png", "1 " + IMG + "bears.png"),
				Arrays.asList("2 " + IMG + "hawks.png", "3 " + IMG + "wolves.png")), shown);
	}
}
