/*
 * Exercises AppActivity's WebView and the page-level services around it through Robolectric
 * shadows. The first test points AppUnifiedManager at a local portal that answers yes, then checks
 * the start page, link routing and the back button. The second resets the ApkDownloader singleton
 * and follows a download from the WebView's listener to the install intent, passing through the
 * DownloadManager request, the download_records table and the completion broadcast. The third
 * toggles the active network and counts ConnectionChangeReciver registrations across several
 * pages. State in AppUnifiedManager, LocalView and ApkDownloader is static and shared between
 * tests, so the first two tests set what they rely on before building the screen.
 */
package com.normelor.colourmedia.ewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.normelor.colourmedia.database.DownloadRecordDb;
import com.normelor.colourmedia.ewifi.activity.AppActivity;
import com.normelor.colourmedia.ewifi.activity.BusServiceActivity;
import com.normelor.colourmedia.ewifi.activity.MoreNewsActivity;
import com.normelor.colourmedia.ewifi.activity.NewsActivity;
import com.normelor.colourmedia.ewifi.activity.TaobaoActivity;
import com.normelor.colourmedia.ewifi.reciver.ConnectionChangeReciver;
import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.util.ApkDownloader;
import com.normelor.colourmedia.ewifi.view.LocalView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A portal page (AppActivity) and what its LocalView does with links, downloads and lost networks. */
@RunWith(RobolectricTestRunner.class)
public class PortalPageTest {

	@Test
	public void loadsItsPortalPathKeepsPortalLinksAndStepsBackThenCloses() throws Exception {
		try (LocalPortal portal = new LocalPortal().serve("/text.txt", 200, "yes")) {
			AppUnifiedManager.getInstance().setIp(portal.address());
			// externalSite is a static flag that outlives a test, so it is cleared before the
			// screen is built to get the link routing checked below.
			LocalView.externalSite = false;
			AppActivity screen = Robolectric.buildActivity(AppActivity.class).setup().get();
			WebView web = (WebView) screen.findViewById(R.id.web_view);
			String home = "http://" + portal.address() + "/";
			// The start page is the portal root taken from the manager plus this screen's own
			// path.
			assertEquals(home + "yapp/html/app_wap.html", shadowOf(web).getLastLoadedUrl());

			WebViewClient client = shadowOf(web).getWebViewClient();
			// A link under the portal root is loaded inside the WebView and reported as handled,
			// with no activity started.
			assertTrue(client.shouldOverrideUrlLoading(web, home + "news.html"));
			assertEquals(home + "news.html", shadowOf(web).getLastLoadedUrl());
			assertNull(shadowOf(screen).getNextStartedActivity());
			// A link outside the portal goes out as an ACTION_VIEW intent and leaves the WebView
			// on the last portal page.
			client.shouldOverrideUrlLoading(web, "http://example.com/x");
			Intent outside = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, outside.getAction());
			assertEquals("http://example.com/x", outside.getDataString());
			assertEquals(home + "news.html", shadowOf(web).getLastLoadedUrl());

			// The shadow keeps no history of its own: the two pages are entered as the browser would.
			shadowOf(web).pushEntryToHistory(home + "yapp/html/app_wap.html");
			shadowOf(web).pushEntryToHistory(home + "news.html");
			// With two pages in history, the first press steps back once and keeps the screen
			// open; the second press is expected to finish the screen.
			screen.findViewById(R.id.header_back).performClick();
			assertEquals(1, shadowOf(web).getGoBackInvocations());
			assertFalse(screen.isFinishing());
			screen.findViewById(R.id.header_back).performClick();
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void pageDownloadIsQueuedRecordedThenInstalledWhenComplete() throws Exception {
		Field instance = ApkDownloader.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clearing the static instance makes the next use create a fresh downloader, so state left
		// by an earlier test is not reused.
		instance.set(null, null);
		// Reporting mounted external storage lets the download go ahead; the test expects it to be
		// queued.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppActivity screen = Robolectric.buildActivity(AppActivity.class).setup().get();
		WebView web = (WebView) screen.findViewById(R.id.web_view);
		// Robolectric refuses a non-standard public dir from SDK 29 on, which real devices do
		// not for an app targeting SDK 22 (legacy storage); so the enqueue runs as on SDK 28.
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		try {
			// Only the URL matters here. The user agent, content disposition and MIME type are
			// empty, and the content length is 1.
			shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:9/apps/game.apk", "", "", "", 1);
		} finally {
			// The finally block restores the real SDK level even if the listener throws, so later
			// code and tests see the true value.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}

		SQLiteDatabase db = new DownloadRecordDb(screen).getReadableDatabase();
		// The app records the DownloadManager id together with the file name, which is the last
		// segment of the URL.
		Cursor record = db.rawQuery("select dlid, apk from download_records", null);
		assertTrue(record.moveToFirst());
		long id = record.getLong(0);
		assertEquals("game.apk", record.getString(1));
		record.close();
		DownloadManager dm = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals("game.apk", shadowOf(shadowOf(dm).getRequest(id)).getDestination().getLastPathSegment());
		assertEquals("http://127.0.0.1:9/apps/game.apk", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());

		// The completion handler is expected to find the file under 16WiFi on external storage, so
		// a one-byte file is written there before the download is marked successful.
		File apk = new File(Environment.getExternalStorageDirectory(), "16WiFi/game.apk");
		apk.getParentFile().mkdirs();
		Files.write(apk.toPath(), new byte[] { 1 });
		shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		// The broadcast carries the id read from the record. Idling the looper lets the receiver
		// run before the started activity is checked.
		screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		ShadowLooper.idleMainLooper();

		Intent install = shadowOf(screen).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(apk), install.getData());
		// Once the install has been started, the record for that id is gone.
		assertNull(new DownloadRecordDb(screen).getRecord(id));
	}

	@Test
	public void losingTheNetworkShowsANotice() {
		AppActivity screen = Robolectric.buildActivity(AppActivity.class).setup().get();
		screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		// The default shadow reports an active network, so a connectivity change alone shows no
		// toast.
		assertNull(ShadowToast.getTextOfLatestToast());

		// A null active network is the no-network case that triggers the notice.
		shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertEquals("亲，没有可使用的网络", ShadowToast.getTextOfLatestToast());

		// A closed page listens no more.
		Supplier<Long> listening = () -> shadowOf(screen.getApplication()).getRegisteredReceivers().stream()
				.filter(receiver -> receiver.getBroadcastReceiver() instanceof ConnectionChangeReciver).count();
		// This count includes the receiver of the screen built above, which is never destroyed.
		// Each page built and destroyed in the loop must leave the count unchanged.
		long before = listening.get();
		for (Class<? extends Activity> page : List.of(AppActivity.class, BusServiceActivity.class, NewsActivity.class,
				MoreNewsActivity.class, TaobaoActivity.class)) {
			// Destroying right after setup checks that each page unregisters what it registered;
			// the page name labels a failing assertion.
			Robolectric.buildActivity(page).setup().destroy();
			assertEquals(page.getSimpleName(), before, (long) listening.get());
		}
	}
}
