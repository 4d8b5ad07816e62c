/*
 * Drives UpdateManager end to end against a LocalPortal HTTP server. It fetches version.json,
 * saves the BSSID-to-IP list into the BssidIpHelper database, and answers a manual check from the
 * settings list with a toast or an update prompt. A confirmed update is then downloaded into
 * external storage. It also checks that a failed IP-list fetch is retried, and calls the handler
 * directly with messages 0 (prompt), 1 (progress) and 2 (install). await polls the main looper so
 * that work posted from background threads can run, and WifiControllerTest reuses it.
 */
package com.normelor.colourmedia.ewifi.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.normelor.colourmedia.database.BssidIpHelper;
import com.normelor.colourmedia.ewifi.LaunchTest;
import com.normelor.colourmedia.ewifi.LocalPortal;
import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.activity.LogoActivity;
import com.normelor.colourmedia.ewifi.activity.MainActivity;
import com.normelor.colourmedia.ewifi.fragment.WifiListFragment;
import com.normelor.colourmedia.ewifi.httpapi.Version;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The update check against the portal's recommend/version.json, and the handler it reports to. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The app's packaged resources serve as the APK body both for the download and for the install
	 * check.
	 */
	private final byte[] apk = read(new File("target/resources.ap_"));

	/**
	 * IO failures become AssertionError so that a field initialiser can call this.
	 */
	private static byte[] read(File file) {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Polls up to 400 times with 25 ms sleeps, about ten seconds in all. It idles the main looper
	 * before each check so that messages posted by background threads are handled.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			ShadowLooper.idleMainLooper();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out");
	}

	/**
	 * Returns the newest dialog only when its title matches the given string resource, so an older
	 * dialog with another title counts as absent.
	 */
	private static AlertDialog latest(int title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && RuntimeEnvironment.getApplication().getString(title).equals(shadowOf(dialog).getTitle().toString())
				? dialog : null;
	}

	@Test
	public void checkSavesIpDataShowsCentrePageThenToastsAndDownloadsANewerApp() throws Exception {
		// Starting LogoActivity sets off the database copy, which must finish before BssidIpHelper
		// is read below.
		Robolectric.buildActivity(LogoActivity.class).setup();
		LaunchTest.awaitDatabaseCopy();
		// version.json reports app version 1 and IP data version 4, pointing at ip.json, which
		// holds one BSSID-to-IP row.
		try (LocalPortal portal = new LocalPortal().serve("/text.txt", 200, "yes").serve("/app/new.apk", 200, apk)
				.serve("/recommend/version.json", 200, "{\"AndroidVersion\":1,\"ipDataVersion\":4,\"ipDataUrl\":\"ip.json\"}")
				.serve("/ip.json", 200, "[{\"bssid\":\"001A-2B3C-4D5E\",\"ip\":\"10.1.2.3\"}]")) {
			// Points the app's portal address at the local server so every request below reaches
			// it.
			AppUnifiedManager.getInstance().setIp(portal.address());
			// The first Wi-Fi page of this run checks by itself.
			Field initialized = WifiListFragment.class.getDeclaredField("initialized");
			initialized.setAccessible(true);
			// The flag is static and can survive earlier tests in the same JVM, so it is reset by
			// reflection to make this page run its own check.
			initialized.set(null, false);
			WifiListFragment.showHomeIfUpToDate = true;
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			ViewPager pager = (ViewPager) main.findViewById(R.id.news_viewpager);
			// Waits for both the switch to page 2 and the saved IP row, since the two finish on
			// different threads.
			await(() -> pager.getCurrentItem() == 2 && "10.1.2.3".equals(new BssidIpHelper(app).getIp("001A-2B3C-4D5E")));
			// The IP data version 4 is stored under the key exactly as spelled here.
			assertEquals(4, app.getSharedPreferences("EWifi", 0).getInt("ipDataVerson", 0));

			ListView settings = (ListView) main.findViewById(R.id.setting_list);
			// Position 1 of the settings list starts a manual check; app version 1 is not newer,
			// so only a toast appears.
			settings.performItemClick(null, 1, 1);
			await(() -> app.getString(R.string.info_no_need_for_update).equals(ShadowToast.getTextOfLatestToast()));

			// Version 2 with an APK URL makes the app out of date. The mounted storage state lets
			// the download proceed.
			portal.serve("/recommend/version.json", 200, "{\"AndroidVersion\":2,\"AndroidAPKUrl\":\"app/new.apk\"}");
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			settings.performItemClick(null, 1, 1);
			await(() -> latest(R.string.prompt_for_update) != null);
			// Confirming the prompt starts the download and shows the progress dialog read below.
			latest(R.string.prompt_for_update).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			// The progress dialog was shown, and is dismissed when the download ends.
			AlertDialog progress = latest(R.string.downloading_update);
			File file = new File(Environment.getExternalStorageDirectory(), "download/new.apk");
			await(() -> shadowOf(progress).hasBeenDismissed());
			// The saved file must match the served bytes exactly, and the bar must have moved
			// above 0.
			assertArrayEquals(apk, read(file));
			assertTrue(((ProgressBar) progress.findViewById(R.id.download_progress)).getProgress() > 0);
		}
	}

	@Test
	public void aFailedIpListFetchIsTriedAgainByTheNextCheck() throws Exception {
		try (LocalPortal portal = new LocalPortal().serve("/text.txt", 200, "yes").serve("/ip.json", 500, "down")) {
			AppUnifiedManager.getInstance().setIp(portal.address());
			// IpDataSaveThread is run on this thread with only build and name filled, while the
			// portal answers 500 for ip.json.
			UpdateManager updates = new UpdateManager(app);
			updates.latestVersion = new Version();
			updates.latestVersion.setBuild(4);
			updates.latestVersion.setName("ip.json");
			new IpDataSaveThread(updates).run();
			// The failed fetch must leave the IP data marked as new so the next check fetches it
			// again.
			assertTrue(updates.hasNewIpData());
		}
	}

	@Test
	public void handlerPromptsTracksProgressAndInstallsOnlyASameSignedApk() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		UpdateManager updates = new UpdateManager(screen);
		Version version = new Version();
		version.setMinor(2);
		version.setUrl("app/new.apk");
		WifiListFragment.showHomeIfUpToDate = false;
		// Message 0 carries the Version. With showHomeIfUpToDate false, a newer minor shows the
		// prompt and no toast.
		updates.handler.handleMessage(Message.obtain(updates.handler, 0, version));
		AlertDialog prompt = latest(R.string.prompt_for_update);
		assertTrue(prompt.isShowing());
		assertNull(ShadowToast.getTextOfLatestToast());
		// Cancelling only dismisses the prompt; the latest dialog is still the prompt, so no
		// progress dialog was opened.
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(prompt.isShowing());
		assertEquals(prompt, ShadowAlertDialog.getLatestAlertDialog());

		// Message 1 copies the downloadProgress field into whatever bar is set, here 40.
		updates.progressBar = new ProgressBar(screen, null, android.R.attr.progressBarStyleHorizontal);
		updates.downloadProgress = 40;
		updates.handler.handleMessage(Message.obtain(updates.handler, 1));
		assertEquals(40, updates.progressBar.getProgress());

		// The app's own resources carry its package name but no signature.
		File dir = screen.getCacheDir();
		// Message 2 looks for new.apk under downloadPath. The file carries the package name but no
		// signature, so no install activity may start.
		updates.downloadPath = dir.getPath();
		Files.write(new File(dir, "new.apk").toPath(), apk);
		updates.handler.handleMessage(Message.obtain(updates.handler, 2));
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
