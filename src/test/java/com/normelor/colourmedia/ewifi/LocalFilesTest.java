/*
 * Robolectric tests of the 16WiFi folder. One fills the folder with files of several extensions
 * and checks the left pane's two groups: their titles, counts and children. The other checks
 * PackageHelper's install, delete and is-installed calls against a missing, an empty and a real
 * apk, watching the toasts and the activities started. Both work on the folder under external
 * storage.
 */
package com.normelor.colourmedia.ewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.activity.MainActivity;
import com.normelor.colourmedia.ewifi.util.PackageHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 16WiFi folder: its videos and apps in the left pane, and installing an apk from it. */
@RunWith(RobolectricTestRunner.class)
public class LocalFilesTest {

	/**
	 * The folder LocalFileFragment and PackageHelper read, under the test's external storage.
	 */
	private final File dir = new File(Environment.getExternalStorageDirectory(), "16WiFi");

	@Test
	public void leftPaneGroupsVideosAndApksWithCounts() throws Exception {
		dir.mkdirs();
		// Only names ending in .mp4 or .apk count, so notes.txt and d.mp4.part must stay out of
		// both groups.
		for (String name : List.of("a.mp4", "b.mp4", "c.apk", "notes.txt", "d.mp4.part")) {
			new File(dir, name).createNewFile();
		}
		MainActivity main = LaunchTest.startMain();
		ExpandableListView list = (ExpandableListView) main.findViewById(R.id.local_file_list);
		ExpandableListAdapter files = list.getExpandableListAdapter();
		assertEquals(2, files.getGroupCount());
		// For each group: title, count text, then the allowed child names; the children are
		// checked by membership, so their order does not matter.
		String[][] groups = { { "视频", "(2)", "a.mp4", "b.mp4" }, { "应用", "(1)", "c.apk" } };
		for (int g = 0; g < 2; g++) {
			View group = files.getGroupView(g, false, null, list);
			assertEquals(groups[g][0], ((TextView) group.findViewById(R.id.groupTitleText)).getText().toString());
			assertEquals(groups[g][1], ((TextView) group.findViewById(R.id.groupCountText)).getText().toString());
			for (int c = 0; c < files.getChildrenCount(g); c++) {
				assertTrue(Set.of(groups[g]).contains(files.getChild(g, c)));
			}
		}
	}

	@Test
	public void installsOnlyAReadableApkAndKnowsInstalledPackages() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		dir.mkdirs();
		// empty.apk exists with no content, while missing.apk is never created.
		new File(dir, "empty.apk").createNewFile();
		List<String> damaged = List.of("missing.apk", "empty.apk");
		for (int i = 0; i < damaged.size(); i++) {
			PackageHelper.installApk(damaged.get(i), app);
			// Each rejected install adds exactly one toast, so the count rises to i + 1.
			assertEquals(i + 1, ShadowToast.shownToastCount());
			assertEquals("安装包已损坏，请重新下载！", ShadowToast.getTextOfLatestToast());
			// A rejected apk must not start the installer.
			assertNull(shadowOf(app).getNextStartedActivity());
		}
		File apk = new File(dir, "real.apk");
		// The built resource package is a readable apk, so this install goes ahead.
		Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
		PackageHelper.installApk("real.apk", app);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		// The installer intent is ACTION_VIEW on the file URI with the package-archive MIME type.
		assertEquals("application/vnd.android.package-archive", install.getType());
		PackageHelper.deleteApkFile("real.apk");
		assertFalse(apk.exists());

		// The app's own package counts as installed and an unknown name does not.
		assertTrue(PackageHelper.isPackageInstalled(app.getPackageName(), app));
		assertFalse(PackageHelper.isPackageInstalled("com.example.absent", app));
	}
}
