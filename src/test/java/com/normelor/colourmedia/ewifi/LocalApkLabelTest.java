/*
 * Robolectric test that puts a real apk, the app's own built resource package, into the 16WiFi
 * folder and checks that the apk group's row shows the label the package manager reads from the
 * app itself.
 */
package com.normelor.colourmedia.ewifi;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An apk in the 16WiFi folder is listed under its own label in the left pane's apk group. */
@RunWith(RobolectricTestRunner.class)
public class LocalApkLabelTest {

	@Test
	public void apkGroupShowsTheApksLabel() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "16WiFi");
		dir.mkdirs();
		File apk = new File(dir, "copy.apk");
		// target/resources.ap_ is the build's packaged resources and manifest, which is enough for
		// the file to parse as an apk.
		Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
		MainActivity activity = LaunchTest.startMain();
		// The apk is the app's own resources, built from the same manifest.
		String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();

		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.local_file_list);
		// Group 1 is the apk group and child 0 is its only file; the row's file_title view holds
		// the displayed name.
		TextView row = (TextView) list.getExpandableListAdapter().getChildView(1, 0, true, null, list)
				.findViewById(R.id.file_title);
		assertEquals(label, row.getText().toString());
	}
}
