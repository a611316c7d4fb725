/*
 * Launches the app from the manifest's launcher entry and checks the consent screen. Its policy
 * link opens a page that loads the bundled policy asset, and Accept starts the game, finishes the
 * screen and saves a flag so a later launch goes straight to the game. Constant.isFirst is static,
 * so it is reset after each test to keep one launch's state out of the next.
 */
package com.solmenix.cartrafficrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The consent screen, started as Android starts the app, from the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class PolicyMainTest {

	@After
	public void resetConstant() {
		Constant.isFirst = false;
	}

	@SuppressWarnings("unchecked")
	private ActivityController<Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolving the launcher through the package manager checks the manifest's choice of start
		// activity rather than a hard-coded class.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<Activity> start = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
		return Robolectric.buildActivity(start, launcher).setup();
	}

	@Test
	public void launcherShowsConsentScreenAndLinkOpensPolicyPage() throws Exception {
		Activity main = launch().get();
		assertEquals(PolicyMain.class, main.getClass());
		assertEquals("Accept", ((Button) main.findViewById(R.id.btnFoo)).getText().toString());

		main.findViewById(R.id.txtLostpassword).performClick();
		Intent policy = shadowOf(main).getNextStartedActivity();
		assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());

		Activity page = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
		WebView web = page.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/PrivacyPolicy.htm", shadowOf(web).getLastLoadedUrl());
		try (InputStream asset = page.getAssets().open("PrivacyPolicy.htm")) {
			// read returns -1 on an empty file, so this fails if the asset has no content.
			assertTrue(asset.read() > 0);
		}
	}

	@Test
	public void acceptStartsGameSavesFlagAndLaterLaunchSkipsConsent() throws Exception {
		ActivityController<Activity> first = launch();
		first.get().findViewById(R.id.btnFoo).performClick();
		assertEquals(MotoRacer.class.getName(), shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(first.get().isFinishing());
		// Driving the activity through to destroy lets the test check that the flag is stored
		// under "statescan" in preferences "XX" by the end of teardown.
		first.pause().stop().destroy();
		assertTrue(first.get().getSharedPreferences("XX", Context.MODE_PRIVATE).getBoolean("statescan", false));

		// Clears the static so the second launch decides from the saved preference alone.
		Constant.isFirst = false;
		Activity again = launch().get();
		assertEquals(MotoRacer.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		// With the flag saved, the launcher activity forwards to the game and finishes at once.
		assertTrue(again.isFinishing());
	}
}
