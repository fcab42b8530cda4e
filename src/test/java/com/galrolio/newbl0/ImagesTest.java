/*
 * Checks how FetchBitmapTask scales a served image and when it gives null, and that
 * GridActivity.getBitmapFromURL returns the image at full size.
 */
package com.galrolio.newbl0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.util.concurrent.TimeUnit;

import stubhost.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

	/** An 80x45 image that the stub server serves. */
	static final String GAME_IMG = "http://media.example/Android/img/lions1.png";

	@Before
	public void serve() throws Exception {
		StubServer.start();
	}

	private static Bitmap fetch(int width, int height, Uri... uris) throws Exception {
		FetchBitmapTask task = new FetchBitmapTask(width, height) {
		};
		// Blocks until the task gives its result and fails after 10 seconds.
		return task.execute(uris).get(10, TimeUnit.SECONDS);
	}

	@Test
	public void fetchBitmapTaskScalesTheServedImageToFit() throws Exception {
		// Fitting 80x45 into 40x40: the width bound gives a factor of 0.5, so the result is 40 by
		// 22.5, which rounds to 23.
		Bitmap bitmap = fetch(40, 40, Uri.parse(GAME_IMG));
		assertEquals(40, bitmap.getWidth());
		assertEquals(23, bitmap.getHeight());
	}

	@Test
	public void fetchBitmapTaskScalesASmallerImageUp() throws Exception {
		// Fitting 80x45 into 160x100: the width allows a factor of 2 and the height about 2.2. The
		// smaller factor, 2, gives 160 by 90.
		Bitmap bitmap = fetch(160, 100, Uri.parse(GAME_IMG));
		assertEquals(160, bitmap.getWidth());
		assertEquals(90, bitmap.getHeight());
	}

	@Test
	public void fetchBitmapTaskYieldsNullForAMissingImageABadUrlOrAWrongArgumentCount() throws Exception {
		assertNull(fetch(40, 40, Uri.parse("http://media.example/Android/img/missing.png")));
		// As on a device, data that is no image decodes to null.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		assertNull(fetch(40, 40, Uri.parse("http://data.example/Android/internal_android.xml")));
		// Null also comes back for a string that is no URL, for no URI at all, and for two URIs
		// where one is expected.
		assertNull(fetch(40, 40, Uri.parse("no url")));
		assertNull(fetch(40, 40));
		assertNull(fetch(40, 40, Uri.parse(GAME_IMG), Uri.parse(GAME_IMG)));
	}

	@Test
	public void getBitmapFromUrlReturnsTheServedImage() {
		// No scaling here: the bitmap keeps its served size of 80x45.
		Bitmap bitmap = GridActivity.getBitmapFromURL(GAME_IMG);
		assertEquals(80, bitmap.getWidth());
		assertEquals(45, bitmap.getHeight());
	}
}
