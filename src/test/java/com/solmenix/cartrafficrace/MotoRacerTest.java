/*
 * Drives the game activity under Robolectric against a local HTTP server that answers its splash
 * and exit link fetches. Each test builds the activity through startAndFetch and waits on both
 * fetches, so the static link lists in Constant are filled, or left empty, before anything reads
 * them. Those lists and the two URLs are static and shared by every test, so startServer points
 * the URLs at the server and reset restores them and empties the lists. Started intents are read
 * back one at a time from the activity's shadow, so the order of calls in a test matters.
 */
package com.solmenix.cartrafficrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.i;
import com.google.android.gms.ads.z.a_2;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game activity, and the static calls as the game's native code makes them. */
@RunWith(RobolectricTestRunner.class)
public class MotoRacerTest {
	/**
	 * Kept so reset can put the real URLs back after each test overwrites them.
	 */
	private static final String SPLASH_URL = Constant.SPLASH_URL;
	private static final String EXIT_URL = Constant.EXIT_URL;

	private HttpServer server;
	private MotoRacer game;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, read back below, so repeated runs do not
		// collide on a fixed one.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Each body holds two values joined by '&', and the tests expect "su&ss" to come back as
		// the list [su, ss].
		serve("/s", "su&ss");
		serve("/e", "eu&es");
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Set before the activity is built, since the fetches in startAndFetch are expected to
		// read these URLs.
		Constant.SPLASH_URL = base + "/s";
		Constant.EXIT_URL = base + "/e";
	}

	private void serve(String path, String text) {
		server.createContext(path, exchange -> {
			byte[] body = text.getBytes(StandardCharsets.UTF_8);
			// The exact body length goes out as the content length, so the client can read the
			// reply to its end.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	@After
	public void reset() {
		server.stop(0);
		Constant.SPLASH_URL = SPLASH_URL;
		Constant.EXIT_URL = EXIT_URL;
		// Fresh empty lists, so links fetched in one test never show up in the next.
		Constant.Splash_link = new ArrayList<String>();
		Constant.Exit_link = new ArrayList<String>();
	}

	private void startAndFetch() throws Exception {
		game = Robolectric.buildActivity(MotoRacer.class).setup().get();
		// Blocking on both reads makes the test wait for the background fetches; idling the main
		// looper then runs whatever they queued there.
		game.mReadFile.get();
		game.mExitReadFile.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View banner() {
		ViewGroup content = game.findViewById(android.R.id.content);
		// Relies on the banner being the last view added to the content frame.
		return content.getChildAt(content.getChildCount() - 1);
	}

	private Intent started() {
		// Pops the next started intent, so each call returns a newer one, and null once none
		// remain.
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void startAddsBannerAtDisplayWidthKeepsScreenOnAndHoldsInterstitial() throws Exception {
		startAndFetch();
		View banner = banner();
		assertTrue(banner instanceof i);
		Point size = new Point();
		game.getWindowManager().getDefaultDisplay().getSize(size);
		// The banner's layout width must equal the display width in pixels.
		assertEquals(size.x, banner.getLayoutParams().width);
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertNotNull(game.mInterstitialAd);
	}

	@Test
	public void fetchedLinksGiveUrlsAndOpenStoreLinks() throws Exception {
		startAndFetch();
		assertEquals(Arrays.asList("su", "ss"), Constant.Splash_link);
		assertEquals(Arrays.asList("eu", "es"), Constant.Exit_link);
		assertEquals("su", MotoRacer.getSplashURL());
		assertEquals("eu", MotoRacer.getExitURL());
		MotoRacer.getSplashStoreURL();
		// The store call starts an intent whose data is the second fetched value.
		assertEquals("ss", started().getDataString());
		MotoRacer.getExitStoreURL();
		assertEquals("es", started().getDataString());
	}

	@Test
	public void failedFetchKeepsTheEmptyListsAndOpensNothing() throws Exception {
		// Before any fetch, the empty list gives "" rather than an exception.
		assertEquals("", MotoRacer.getSplashURL());
		// With no context for these paths the server answers 404, so both fetches fail.
		server.removeContext("/s");
		server.removeContext("/e");
		startAndFetch();
		assertTrue(Constant.Splash_link.isEmpty());
		assertTrue(Constant.Exit_link.isEmpty());
		assertEquals("", MotoRacer.getSplashURL());
		assertEquals("", MotoRacer.getExitURL());
		MotoRacer.getSplashStoreURL();
		MotoRacer.getExitStoreURL();
		// Null means neither store call started any activity.
		assertNull(started());
	}

	@Test
	public void fixedLinksAndShareOpenTheirIntents() throws Exception {
		startAndFetch();
		MotoRacer.getStaticSplashStoreURL();
		assertEquals(Constant.STATIC_SPLASH_URL, started().getDataString());
		MotoRacer.getStaticExitStoreURL();
		assertEquals(Constant.STATIC_EXIT_URL, started().getDataString());
		MotoRacer.More();
		Intent more = started();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// These market links are fixed, not taken from the fetched lists.
		assertEquals("market://details?id=com.example.games.mobilenumbertracker", more.getDataString());
		MotoRacer.RateUs();
		assertEquals("market://details?id=com.solmenix.cartrafficrace", started().getDataString());

		MotoRacer.shareToFriends();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("details?id=com.solmenix.cartrafficrace"));
	}

	@Test
	public void hideAndShowAdFromAnotherThreadRunOnUiThread() throws Exception {
		startAndFetch();
		View banner = banner();
		Thread hide = new Thread(MotoRacer::hideAd);
		hide.start();
		hide.join();
		// Still visible right after the thread ends: the change is posted to the main looper and
		// takes effect only once that looper is idled.
		assertEquals(View.VISIBLE, banner.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(banner.isEnabled());
		assertEquals(View.INVISIBLE, banner.getVisibility());

		Thread show = new Thread(MotoRacer::showAd);
		show.start();
		show.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(banner.isEnabled());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void interstitialIsShownThenReplacedOnDismissal() throws Exception {
		startAndFetch();
		MotoRacer.loadAdInterstitial();
		a_2 shown = game.mInterstitialAd;
		assertNotNull(shown);
		shadowOf(Looper.getMainLooper()).idle();
		// Idling lets the interstitial report shown and then dismissed, and the dismissal must
		// leave a new interstitial in place.
		assertNotSame(shown, game.mInterstitialAd);
		// Two entries under this tag for each show, so a second show brings the count to four.
		assertEquals(2, ShadowLog.getLogsForTag("TAG").size());
		MotoRacer.loadAdInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, ShadowLog.getLogsForTag("TAG").size());
	}
}
