/*
 * Robolectric tests of the Back key on MainActivity. With no web history, Back shows an exit
 * confirmation that Cancel only dismisses. On the web page, LocalView pops its history with Back
 * and lets the key through once the history is empty. Both tests start from LaunchTest.startMain.
 */
package com.normelor.colourmedia.ewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.normelor.colourmedia.ewifi.activity.MainActivity;
import com.normelor.colourmedia.ewifi.fragment.HomeFragment;
import com.normelor.colourmedia.ewifi.view.LocalView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BackExitTest {

	@Test
	public void backOnThePageWithoutWebHistoryAsksToExitAndCancelDismisses() throws Exception {
		MainActivity main = LaunchTest.startMain();
		// The key goes straight to the Activity's onKeyDown, so the web view plays no part in this
		// case.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确认退出应用吗？", shadowOf(dialog).getMessage().toString());

		// The negative button must close the dialog and leave the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dismissal is posted to the main looper, so the looper is run before the dialog state is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void backOnAWebPageWithHistoryShowsNoDialogAndThePageStepsBack() throws Exception {
		MainActivity main = LaunchTest.startMain();
		// The third tab shows the page whose LocalView HomeFragment keeps in a static field.
		main.findViewById(R.id.tab_three).performClick();
		Field field = HomeFragment.class.getDeclaredField("webView");
		field.setAccessible(true);
		// The field is static, so it is read with a null target.
		LocalView page = (LocalView) field.get(null);
		// Two history entries make one step back possible.
		shadowOf(page).pushEntryToHistory("http://127.0.0.1:9/index_wap.html");
		shadowOf(page).pushEntryToHistory("http://127.0.0.1:9/news.html");
		assertTrue(page.canGoBack());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		// No exit dialog may appear while the page can still go back.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// The web engine hands the page a Back key that it does not use itself.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		// After one step only the first entry is left, so there is no more history.
		assertFalse(page.canGoBack());
		// With no history left, Back is not consumed and goBack is not called again, so the count
		// stays at 1.
		assertFalse(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(page).getGoBackInvocations());
	}
}
