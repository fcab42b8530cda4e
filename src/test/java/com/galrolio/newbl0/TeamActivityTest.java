/*
 * Drives TeamActivity under Robolectric against the locally served feed. It checks the screen
 * built for a teamID, the video a tapped game starts, the ids that banners get, the in-place
 * player and the site-list download. Tests that need a different feed write an edited copy to a
 * temp file and point SitesXmlPullParser.xmlFile at it. They restore the field in finally, because
 * it is static and later tests read it.
 */
package com.galrolio.newbl0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubhost.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

	static final String MEDIA = "http://media.example/Android/";

	@Before
	public void serve() throws Exception {
		StubServer.start();
	}

	private static TeamActivity openTeam(int teamID) {
		// Passes teamID as the extra that the home screen sends when a team is tapped.
		Intent intent = new Intent().putExtra("teamID", teamID);
		return Robolectric.buildActivity(TeamActivity.class, intent).setup().get();
	}

	/** The team screen's row of games, each a column of the year above the game image. */
	private static ViewGroup gamesRow(TeamActivity team) {
		ViewGroup grid = (ViewGroup) team.findViewById(R.id.gridT);
		// Child 2 of gridT holds the games row; child 0 is the team name and child 3 is the
		// description.
		return (ViewGroup) ((ViewGroup) grid.getChildAt(2)).getChildAt(0);
	}

	@Test
	public void teamScreenShowsNameGamesAndDescription() {
		TeamActivity team = openTeam(2);
		ViewGroup grid = (ViewGroup) team.findViewById(R.id.gridT);
		assertEquals("Hawks", ((TextView) grid.getChildAt(0)).getText().toString());
		List<String> games = new ArrayList<String>();
		ViewGroup row = gamesRow(team);
		for (int j = 0; j < row.getChildCount(); j++) {
			ViewGroup game = (ViewGroup) row.getChildAt(j);
			games.add(((TextView) game.getChildAt(0)).getText() + " "
					+ ((NetworkImageView) game.getChildAt(1)).getImageURL());
		}
		// Team 2's three games in feed order, each a year label above its image.
		assertEquals(Arrays.asList("2010 " + MEDIA + "img/hawks1.png", "2012 " + MEDIA + "img/hawks2.png",
				"2015 " + MEDIA + "img/hawks3.png"), games);
		assertEquals("The Hawks play in blue.", ((TextView) grid.getChildAt(3)).getText().toString());
	}

	@Test
	public void tappingAGameImagePlaysThatGameWhateverTheBannerCount() throws Exception {
		TeamActivity team = openTeam(2);
		((ViewGroup) gamesRow(team).getChildAt(1)).getChildAt(1).performClick();
		assertPlays(team, MEDIA + "video/hawks2.mp4");

		File sample = SitesXmlPullParser.xmlFile;
		// Renaming the first banner element removes one banner from the feed. Team 1's third game
		// must still play bears3, so the index of a tapped game must not depend on the banner
		// count.
		SitesXmlPullParser.xmlFile = feedWith("<banner team=\"Highlights\"", "<other team=\"Highlights\"");
		try {
			team = openTeam(1);
			((ViewGroup) gamesRow(team).getChildAt(2)).getChildAt(1).performClick();
			assertPlays(team, MEDIA + "video/bears3.mp4");
		} finally {
			SitesXmlPullParser.xmlFile = sample;
		}
	}

	/** A copy of the stored feed with its first match of from replaced by to. */
	private static File feedWith(String from, String to) throws Exception {
		// replaceFirst reads from as a regular expression; the patterns passed here hold no
		// special characters.
		String feed = new String(Files.readAllBytes(SitesXmlPullParser.xmlFile.toPath()), "UTF-8");
		File changed = File.createTempFile("feed", ".xml");
		FileOutputStream out = new FileOutputStream(changed);
		out.write(feed.replaceFirst(from, to).getBytes("UTF-8"));
		out.close();
		return changed;
	}

	private static void assertPlays(Activity from, String url) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(url, started.getStringExtra("sUrl"));
	}

	@Test
	public void bannersTakeTheIndexOfTheTeamTheyNameIgnoringCase() throws Exception {
		// wolves matches the team Wolves despite its case and gets 3; Highlights names no team and
		// gets 0.
		assertEquals(Arrays.asList("Lions 0", "wolves 3", "Highlights 0"), bannerIds());

		// The first team has fewer games than there are banners.
		File sample = SitesXmlPullParser.xmlFile;
		// Removes team 0's first game, which leaves it fewer games than the three banners; the ids
		// must stay the same.
		SitesXmlPullParser.xmlFile = feedWith("<link game=\"Lions v Hawks\"", "<other game=\"Lions v Hawks\"");
		try {
			assertEquals(Arrays.asList("Lions 0", "wolves 3", "Highlights 0"), bannerIds());
		} finally {
			SitesXmlPullParser.xmlFile = sample;
		}
	}

	private static List<String> bannerIds() {
		List<String> ids = new ArrayList<String>();
		// A TeamActivity that is created directly and never launched is enough to call
		// getBannersWithIDs.
		for (Games banner : new TeamActivity().getBannersWithIDs()) {
			ids.add(banner.getgameName() + " " + banner.getId());
		}
		return ids;
	}

	@Test
	public void playVideoReplacesTheTeamScreenWithThePlayer() {
		TeamActivity team = openTeam(0);
		// A null view is passed in. The player replaces the team grid in the same activity, so
		// gridT is gone.
		team.playVideo(null, MEDIA + "video/lions1.mp4");
		assertNull(team.findViewById(R.id.gridT));
		VideoView video = (VideoView) team.findViewById(R.id.vidplayer);
		assertEquals(MEDIA + "video/lions1.mp4", shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());
	}

	@Test
	public void extDownloadStoresTheSiteListAndListsOneRowPerLeague() throws Exception {
		TeamActivity team = openTeam(0);
		team.extDownload();
		assertListsLeagues(team);

		GridActivity home = Robolectric.buildActivity(GridActivity.class).setup().get();
		// The team screen already wrote this file, so it is deleted first; the size check then
		// proves that the home screen's download wrote it again.
		home.deleteFile("StackSites.xml");
		home.extDownload();
		assertListsLeagues(home);
	}

	private static void assertListsLeagues(Activity screen) throws InterruptedException {
		ListView list = (ListView) screen.findViewById(R.id.sitesList);
		// The adapter is set later, so this polls up to 500 times, about 5 seconds, running the
		// main looper between tries.
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The served site list has two leagues, one row each.
		assertEquals(2, list.getAdapter().getCount());
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.nameTxt)).getText().toString());
		}
		assertEquals(Arrays.asList("North League", "South League"), names);
		assertTrue(screen.getFileStreamPath("StackSites.xml").length() > 0);
	}
}
