/*
 * Drives a launched MainActivity and two standalone screens through clicks, then checks which
 * activity each click starts or whether the screen finishes. The before hook gives every test a
 * fresh main screen from LaunchTest.startMain. next() takes the intent Robolectric recorded for a
 * start and consumes it, so each click must be followed by exactly one next() call to keep clicks
 * and intents paired. The about and user guide screens are built directly rather than reached
 * through the settings rows.
 */
package com.normelor.colourmedia.ewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The service menu page, the settings pane and the about and user guide screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	private MainActivity main;

	@Before
	public void startMain() throws Exception {
		main = LaunchTest.startMain();
	}

	/**
	 * Returns the target class name of the oldest started intent not yet read. A click that starts
	 * nothing leaves a null intent, and getComponent then throws a NullPointerException.
	 */
	private String next() {
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void serviceMenuEntriesOpenTheirScreens() {
		main.findViewById(R.id.tab_two).performClick();
		// Running the queued main-looper work lets the tab click's page change settle before the
		// pager index is read; item 1 is the service menu page.
		ShadowLooper.idleMainLooper();
		assertEquals(1, ((ViewPager) main.findViewById(R.id.news_viewpager)).getCurrentItem());
		// entries and screens are parallel arrays: a click on entries[i] must start screens[i], so
		// a new entry needs its screen at the same index.
		int[] entries = { R.id.bus_layout, R.id.news_layout, R.id.video_layout, R.id.funny_layout, R.id.app_layout,
				R.id.game_layout, R.id.news_more_button, R.id.taobao_button };
		Class<?>[] screens = { BusServiceActivity.class, NewsActivity.class, VideoActivity.class, FunnyActivity.class,
				AppActivity.class, GameActivity.class, MoreNewsActivity.class, TaobaoActivity.class };
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), next());
		}
	}

	@Test
	public void settingsRowsGiveFeedbackUpdateGuideAndAbout() {
		ListView rows = (ListView) main.findViewById(R.id.setting_list);
		// Row 0 starts feedback through FeedbackAgent, which the test can only see through its log
		// line, and it leaves the right pane hidden; row 1 is what makes that pane visible.
		rows.performItemClick(null, 0, 0);
		assertTrue(ShadowLog.getLogsForTag("FeedbackAgent").stream().anyMatch(l -> l.msg.startsWith("startFeedbackActivity")));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.rightFragment).getVisibility());
		rows.performItemClick(null, 1, 1);
		assertEquals(View.VISIBLE, main.findViewById(R.id.rightFragment).getVisibility());
		rows.performItemClick(null, 2, 2);
		assertEquals(UserGuideActivity.class.getName(), next());
		rows.performItemClick(null, 3, 3);
		assertEquals(AboutUsActivity.class.getName(), next());
	}

	private static String title(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aboutCallsTheHotlineAndBothScreensCloseOnBack() {
		Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		// The two screens use different header layouts. The about screen uses header_title and
		// header_back, while the guide uses topbar_title_news and back_button.
		assertEquals(about.getString(R.string.menu_label_about), title(about, R.id.header_title));
		about.findViewById(R.id.aboutus_call_kf).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		about.findViewById(R.id.header_back).performClick();
		assertTrue(about.isFinishing());

		Activity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
		assertEquals(guide.getString(R.string.title_user_guide), title(guide, R.id.topbar_title_news));
		guide.findViewById(R.id.back_button).performClick();
		assertTrue(guide.isFinishing());
	}
}
