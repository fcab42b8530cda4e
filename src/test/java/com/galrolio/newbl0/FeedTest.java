/*
 * Checks the feed from end to end: storeXML.store() saving the stream that TeamActivity.getIS()
 * yields, and SitesXmlPullParser reading the stored file by section, including a file that is
 * missing. SitesXmlPullParser.xmlFile is shared static state, so it is saved before each test and
 * put back after.
 */
package com.galrolio.newbl0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.AsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubhost.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

	static final String IMG = "http://media.example/Android/img/";

	Context context = RuntimeEnvironment.getApplication();
	File stored;

	@Before
	public void serve() throws Exception {
		StubServer.start();
		// Saved because a test points xmlFile elsewhere; restore() puts it back so later tests
		// read the served feed.
		stored = SitesXmlPullParser.xmlFile;
	}

	@After
	public void restore() {
		SitesXmlPullParser.xmlFile = stored;
	}

	@Test(timeout = 20000)
	public void storeKeepsTheStoredFeedWhenTheStreamGivesNothing() throws Exception {
		byte[] feed = "<feed><site league=\"Only\" /></feed>".getBytes("UTF-8");
		// The feed host is out of reach here, so only the streams the test hands in are stored.
		String port = System.getProperty("http.proxyPort");
		// Lets any fetch that started earlier finish while the proxy port still works, before the
		// port is set to 1.
		settleFeedFetches();
		System.setProperty("http.proxyPort", "1");
		try {
			TeamActivity.F_IStream = new ByteArrayInputStream(feed);
			File file = storeXML.store();
			assertArrayEquals(feed, Files.readAllBytes(file.toPath()));

			// An empty stream leaves feed.size() at 0, so store() skips the write, keeps the
			// earlier bytes and still returns the same File.
			TeamActivity.F_IStream = new ByteArrayInputStream(new byte[0]);
			assertEquals(file, storeXML.store());
			assertArrayEquals(feed, Files.readAllBytes(file.toPath()));

			// No stream at all, as when no fetch has succeeded yet.
			TeamActivity.F_IStream = null;
			assertEquals(file, storeXML.store());
			assertArrayEquals(feed, Files.readAllBytes(file.toPath()));
		} finally {
			// Waits for fetches that getIS() started under port 1 before the working port goes
			// back.
			settleFeedFetches();
			System.setProperty("http.proxyPort", port);
		}
	}

	/** Waits for the ParseXML tasks that getIS() started: they run one at a time, in order. */
	private static void settleFeedFetches() throws Exception {
		// An empty task on AsyncTask's default serial executor finishes only after every task
		// queued before it, so get() returning means the earlier fetches are done; it fails after
		// 10 seconds.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... none) {
				return null;
			}
		}.execute().get(10, TimeUnit.SECONDS);
	}

	@Test
	public void parserKeepsToTheAskedSectionAndTakesTheSecondAttribute() {
		List<String> games = new ArrayList<String>();
		// Section 1 is the second team, so only its three games come back, each as name, year and
		// url.
		for (Games game : SitesXmlPullParser.getGamesList(context, 1)) {
			games.add(game.getgameName() + " " + game.getYear() + " " + game.geturl());
		}
		assertEquals(Arrays.asList("Bears v Lions 2011 http://media.example/Android/video/bears1.mp4",
				"Bears v Wolves 2012 http://media.example/Android/video/bears2.mp4",
				"Bears v Hawks 2014 http://media.example/Android/video/bears3.mp4"), games);
		assertEquals(2, SitesXmlPullParser.GetColCountA(context, 0));
		assertEquals(3, SitesXmlPullParser.GetColCountB(context, 3));
		// Team images in feed order; a team's index here is the id its image gets on the home
		// grid.
		assertEquals(Arrays.asList(IMG + "lions.png", IMG + "bears.png", IMG + "hawks.png", IMG + "wolves.png"),
				SitesXmlPullParser.GetTeams(context, 0));
	}

	@Test
	public void bannerListFillsEachBannersImageList() {
		Games banner = SitesXmlPullParser.getBannerList(context, 0).get(1);
		assertEquals(IMG + "banner_wolves.png", banner.geturl());
		assertEquals(Collections.nCopies(8, IMG + "banner_wolves.png"), banner.listImg);
	}

	@Test
	public void aMissingFeedGivesEmptyResults() {
		// The file is never created, so each reader below must give an empty list or 0 rather than
		// fail.
		SitesXmlPullParser.xmlFile = new File(context.getFilesDir(), "missing.xml");
		assertTrue(SitesXmlPullParser.getStackSitesFromFile(context).isEmpty());
		assertTrue(SitesXmlPullParser.getTeamsList(context).isEmpty());
		assertTrue(SitesXmlPullParser.getGamesList(context, 0).isEmpty());
		assertTrue(SitesXmlPullParser.getBannerList(context, 0).isEmpty());
		assertTrue(SitesXmlPullParser.GetTeams(context, 0).isEmpty());
		assertEquals(0, SitesXmlPullParser.GetColCountA(context, 0));
		assertEquals(0, SitesXmlPullParser.GetColCountB(context, 0));
	}
}
