/*
 * Drives the home screen, GridActivity, through Robolectric against the locally served feed. It
 * checks the banner strip and league rows the screen builds, the team or player each tap opens,
 * the menu, and how the cast preferences reach the running activity. The controller is kept so
 * that a test can take the activity through pause, stop and destroy.
 */
package com.galrolio.newbl0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.VideoView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.cast.CastMediaControlIntent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubhost.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

	static final String IMG = "http://media.example/Android/img/";

	ActivityController<GridActivity> controller;
	GridActivity home;

	@Before
	public void launch() throws Exception {
		StubServer.start();
		// setup() runs create, start and resume, so the screen is built and discovery is on before
		// each test body runs.
		controller = Robolectric.buildActivity(GridActivity.class).setup();
		home = controller.get();
	}

	@Test
	public void homeGridShowsBannersAndOneRowPerLeague() {
		List<List<String>> shown = new ArrayList<List<String>>();
		for (List<NetworkImageView> strip : Start.strips(home)) {
			List<String> images = new ArrayList<String>();
			for (NetworkImageView image : strip) {
				// Each image is recorded as its view id and URL, so the ids that decide which team
				// a tap opens are checked too.
				images.add(image.getId() + " " + image.getImageURL());
			}
			shown.add(images);
		}
		// Banners take the index of the team they name: Lions is 0 and Wolves is 3. A banner
		// naming no team gets 0. The two league rows hold teams 0 to 3 in feed order.
		assertEquals(Arrays.asList(
				Arrays.asList("0 " + IMG + "banner_lions.png", "3 " + IMG + "banner_wolves.png",
						"0 " + IMG + "banner_highlights.png"),
				Arrays.asList("0 " + IMG + "lions.png", "1 " + IMG + "bears.png"),
				Arrays.asList("2 " + IMG + "hawks.png", "3 " + IMG + "wolves.png")), shown);
	}

	@Test
	public void tappingATeamImageOrABannerOpensThatTeam() {
		// The third strip's first image is Hawks, id 2, so TeamActivity must start with teamID 2.
		// The banner strip's second image is Wolves, id 3.
		Start.strips(home).get(2).get(0).performClick();
		assertOpensTeam(2);
		Start.strips(home).get(0).get(1).performClick();
		assertOpensTeam(3);
	}

	private void assertOpensTeam(int teamID) {
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(TeamActivity.class.getName(), started.getComponent().getClassName());
		// A default of -1 makes a missing extra fail rather than match team 0.
		assertEquals(teamID, started.getIntExtra("teamID", -1));
	}

	@Test
	public void featuredVideoOpensThePlayerOnly() {
		View featured = new View(home);
		featured.setId(9999);
		// No team image has id 9999; onClick takes it as the featured video.
		home.onClick(featured);
		Intent started = shadowOf(home).getNextStartedActivity();
		// Nothing else was started, so the player is the only activity the click opens.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(JWPlayerActivity.class.getName(), started.getComponent().getClassName());
		String sUrl = "http://content.jwplatform.com/videos/B4R85sxo-7igpXt61.mp4";
		assertEquals(sUrl, started.getStringExtra("sUrl"));

		// The player is launched with that same intent, so the sUrl extra must reach its
		// VideoView, which is playing after setup.
		JWPlayerActivity player = Robolectric.buildActivity(JWPlayerActivity.class, started).setup().get();
		VideoView video = (VideoView) player.findViewById(R.id.vidplayer);
		assertEquals(sUrl, shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());
	}

	@Test
	public void menuHoldsTheRouteItemAndSettingsAndSearchShowTheirToasts() {
		RoboMenu menu = new RoboMenu(home);
		assertTrue(home.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.media_route_menu_item));
		assertTrue(shadowOf(home).clickMenuItem(R.id.action_settings));
		assertEquals("settings pressed", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(home).clickMenuItem(R.id.action_search));
		assertEquals("search pressed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void castSettingsReachTheScreenWhileDiscoveryRuns() throws Exception {
		assertTrue((Boolean) field("mDiscoveryActive"));
		String defaultCategory = home.getControlCategory();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
		prefs.edit().putString("receiver_application_id_pref", "RECEIVER1").commit();
		// The new receiver id changes the control category without restarting the activity, and
		// discovery stays on.
		assertNotEquals(defaultCategory, home.getControlCategory());
		assertEquals(CastMediaControlIntent.categoryForCast("RECEIVER1"), home.getControlCategory());
		assertTrue((Boolean) field("mDiscoveryActive"));

		prefs.edit().putBoolean("relaunch_app_pref", true).putBoolean("stop_app_pref", true).commit();
		assertTrue((Boolean) field("mRelaunchApp"));
		assertTrue((Boolean) field("mStopAppWhenEndingSession"));

		// Taking the activity down must end discovery.
		controller.pause().stop().destroy();
		assertFalse((Boolean) field("mDiscoveryActive"));
	}

	/**
	 * getDeclaredField finds the field whatever its access, and setAccessible lets get() read it.
	 */
	private Object field(String name) throws Exception {
		Field field = GridActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(home);
	}
}
