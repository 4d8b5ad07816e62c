/*
 * Robolectric tests of MainActivity against a LocalPortal started before each test and closed
 * after it. One test drives the sliding menu by its buttons and by synthetic swipes, and checks
 * how swipes split between opening panes and turning ViewPager pages. The other taps files in the
 * left pane's list and picks the dialog's Open or Delete button. It then checks that the list
 * survives a configuration change in the same instance and a full recreate. Helpers keep the
 * current activity in main and its controller in controller, so later steps can act on the same
 * screen.
 */
package com.normelor.colourmedia.ewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.activity.MainActivity;
import com.normelor.colourmedia.ewifi.activity.VideoViewActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** MainActivity's sliding menu, pager, tabs and file list; the portal is local. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private LocalPortal portal;
	private MainActivity main;
	private ActivityController<MainActivity> controller;

	@Before
	public void start() throws Exception {
		// The portal answers /text.txt with status 200 and body "yes", and every other path with
		// 404.
		portal = new LocalPortal().serve("/text.txt", 200, "yes");
		AppUnifiedManager.getInstance().setIp(portal.address());
	}

	@After
	public void stop() {
		portal.close();
	}

	private MainActivity main() {
		// The controller is kept so a test can later change the configuration or recreate this
		// activity.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return main = controller.get();
	}

	/** Which panes are on screen: "L", "R" or "". */
	private String panes() {
		// isShown is false for an INVISIBLE pane, so the string lists only the open ones.
		return (main.findViewById(R.id.leftFragment).isShown() ? "L" : "") + (main.findViewById(R.id.rightFragment).isShown() ? "R" : "");
	}

	/** Swipes across the sliding menu by dx and tells which panes are then shown. */
	private String swipe(float dx) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < 5; i++) {
			// Five events 20 ms apart: DOWN at x=300, three MOVEs at one, two and three thirds of
			// dx, then UP; for dx=200 these are 300, 366.7, 433.3, 500 and 500.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			// y stays at 400, so the vertical distance is always 0 and the only limit on a swipe
			// is the slop.
			main.findViewById(R.id.slidingMenu).dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 300 + dx * Math.min(i, 3) / 3, 400, 0));
		}
		// Runs posted work such as page scrolling before the panes are read.
		ShadowLooper.idleMainLooper();
		return panes();
	}

	private void assertPage(int page, int title, int tab) {
		assertEquals(page, ((ViewPager) main.findViewById(R.id.news_viewpager)).getCurrentItem());
		assertEquals(main.getString(title), ((TextView) main.findViewById(R.id.page_title)).getText().toString());
		assertTrue(((RadioButton) main.findViewById(tab)).isChecked());
	}

	@Test
	public void buttonsOpenPanesAndOnlyEndPagesUnlockTheirSwipe() {
		main();
		assertEquals("", panes());
		main.findViewById(R.id.back_btn).performClick();
		assertEquals("L", panes());
		// A second tap on back closes the left pane before next opens the right one.
		main.findViewById(R.id.back_btn).performClick();
		main.findViewById(R.id.next_btn).performClick();
		assertEquals("R", panes());
		main.findViewById(R.id.next_btn).performClick();
		assertEquals("", panes());

		// A swipe the menu does not take turns the page instead.
		assertEquals("L", swipe(200));
		assertEquals("", swipe(-200));
		// With both panes closed, a swipe to the left on the first page turns to page 1 instead of
		// opening the right pane.
		assertEquals("", swipe(-200));
		assertPage(1, R.string.title_menu_list, R.id.tab_two);
		assertEquals("", swipe(-200));
		// On a middle page both directions only turn pages: the left swipe went to page 2 and this
		// one comes back to page 1.
		assertEquals("", swipe(200));
		assertPage(1, R.string.title_menu_list, R.id.tab_two);

		main.findViewById(R.id.tab_five).performClick();
		assertPage(4, R.string.title_bus_query, R.id.tab_five);
		// On the last page, reached through tab five, a swipe to the left opens the right pane.
		assertEquals("R", swipe(-200));
		assertEquals("", swipe(200));
		// With the pane closed again, the swipe to the right turns back to page 3 and checks tab
		// four.
		assertEquals("", swipe(200));
		assertPage(3, R.string.title_activity, R.id.tab_four);
	}

	@Test
	public void localFileOpensTheVideoAndDeletesTheApk() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "16WiFi");
		dir.mkdirs();
		File video = new File(dir, "clip.mp4");
		File apk = new File(dir, "game.apk");
		// One byte each, so the files are not empty.
		Files.write(video.toPath(), new byte[] { 1 });
		Files.write(apk.toPath(), new byte[] { 1 });
		ExpandableListView list = (ExpandableListView) main().findViewById(R.id.local_file_list);

		// Group 0, child 0 is clip.mp4, and button 0 opens it in VideoViewActivity with its path
		// as "url".
		Intent started = tapFileAndPick(list, 0, 0);
		assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(video.getPath(), started.getStringExtra("url"));

		list.expandGroup(1);
		assertEquals(1, list.getExpandableListAdapter().getChildrenCount(1));
		// Delete starts no activity, removes the file and rebuilds the list.
		assertNull(tapFileAndPick(list, 1, 1));
		assertFalse(apk.exists());
		assertEquals(0, list.getExpandableListAdapter().getChildrenCount(1));
		// The rebuilt list reopens the same group, so group 1 stays expanded even though it is now
		// empty.
		assertTrue(list.isGroupExpanded(1));

		// Turning the phone keeps the same screen and its list.
		RuntimeEnvironment.setQualifiers("+land");
		// The same instance coming back shows the activity handles the change itself and keeps its
		// views.
		assertSame(main, controller.configurationChange().get());
		assertSame(list, main.findViewById(R.id.local_file_list));
		assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

		// The system restores the screen with its panes after the process was let go.
		main = controller.recreate().get();
		list = (ExpandableListView) main.findViewById(R.id.local_file_list);
		assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
	}

	/** Taps a file in the list and one of the dialog's buttons (0 open, 1 delete). */
	private Intent tapFileAndPick(ExpandableListView list, int group, int button) {
		// The group and child are packed, converted to a flat list position and clicked, just as a
		// tap would be.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The content view's first child is the button layout FileActionDialog builds, with Open
		// at index 0 and Delete at 1.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(button).performClick();
		// Every button dismisses the dialog before acting.
		assertFalse(dialog.isShowing());
		return shadowOf(main).getNextStartedActivity();
	}
}
