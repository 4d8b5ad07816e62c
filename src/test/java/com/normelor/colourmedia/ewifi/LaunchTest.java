/*
 * Helpers and a test that drive the app the way the launcher would. launch resolves the package's
 * launcher activity and runs it. It then follows each started activity until it reaches
 * MainActivity, advancing GuideActivity by its start button and other screens by letting two
 * seconds of main-looper time pass. startMain, awaitDatabaseCopy and activityClass are shared with
 * the other test classes. The test checks that a first run copies the database, sets the isFirst
 * preference and shows the guide, and that a second run in the same application skips the guide.
 */
package com.normelor.colourmedia.ewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.activity.GuideActivity;
import com.normelor.colourmedia.ewifi.activity.LogoActivity;
import com.normelor.colourmedia.ewifi.activity.MainActivity;
import com.normelor.colourmedia.ewifi.util.WifiController;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app from its launcher entry and follows it screen by screen, printing each one; this
 * is also the README's way to start the app in its host.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** Runs the launcher activity and the screens it leads to, up to the main screen. */
	static List<String> launch() {
		List<String> screens = new ArrayList<String>();
		// The intent is limited to the app's own package, so only its own launcher entry is
		// resolved.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		// Fails if the launcher entry is no longer LogoActivity, since the walk below starts
		// there.
		assertEquals(LogoActivity.class.getName(), entry.activityInfo.name);
		Activity screen = Robolectric.buildActivity(LogoActivity.class).setup().get();
		while (screen != null) {
			screens.add(screen.getClass().getSimpleName());
			System.out.println("screen: " + screen.getClass().getSimpleName());
			if (screen instanceof MainActivity) {
				break;
			}
			if (screen instanceof GuideActivity) {
				screen.findViewById(R.id.guide_start).performClick();
			} else {
				// Non-guide screens are expected to move on through delayed main-looper work
				// within two seconds.
				ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			}
			// Every screen before MainActivity has to finish itself as it starts the next.
			assertTrue(screen.isFinishing());
			Intent next = shadowOf(screen).getNextStartedActivity();
			// A screen that starts nothing ends the walk, and the returned list shows where it
			// stopped.
			screen = next == null ? null : (Activity) Robolectric.buildActivity(activityClass(next), next).setup().get();
		}
		return screens;
	}

	/**
	 * Starts MainActivity with a WifiController bound to this test's application. The first Wi-Fi
	 * page of a process checks for updates at the portal, so the portal is first pointed at
	 * 127.0.0.1 (the build sets ewifi.localPortal there).
	 */
	public static MainActivity startMain() throws Exception {
		Field instance = WifiController.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clearing the singleton makes getInstance build a new controller; without this, the one
		// from an earlier test would keep that test's application context.
		instance.set(null, null);
		AppUnifiedManager.getInstance().setIp("127.0.0.1:9");
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Waits until the first launch's copy of cmcc.db is whole, and returns the copy. */
	public static File awaitDatabaseCopy() throws Exception {
		long size;
		// The size of the raw resource is the length a complete copy must reach.
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.cmcc_sql)) {
			size = in.readAllBytes().length;
		}
		File db = RuntimeEnvironment.getApplication().getDatabasePath("cmcc.db");
		// Polls for up to 100 × 50 ms = 5 s, because the copy is written on another thread while
		// the test runs on.
		for (int i = 0; i < 100 && db.length() != size; i++) {
			Thread.sleep(50);
		}
		assertEquals(size, db.length());
		return db;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// The next screen is taken from the class named in the started intent's component.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void firstRunCopiesTheDatabaseAndShowsTheGuideThenLaterRunsGoStraightToMain() throws Exception {
		assertEquals(List.of("LogoActivity", "GuideActivity", "MainActivity"), launch());
		awaitDatabaseCopy();
		// The first run leaves isFirst at 1 in the "EWifi" preferences; 0 is the default when the
		// key is missing.
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("EWifi", 0).getInt("isFirst", 0));

		// The second launch in the same application reads that flag and goes straight to
		// MainActivity.
		assertEquals(List.of("LogoActivity", "MainActivity"), launch());
	}

}
