/*
 * Unit checks for two helpers. JsonParser.parseList, with IpDataParser, turns a JSON array into
 * IpDataBean objects, and DownloadRecordDb stores download records keyed by the DownloadManager
 * id.
 */
package com.normelor.colourmedia.ewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.normelor.colourmedia.database.DownloadRecordDb;
import com.normelor.colourmedia.ewifi.httpapi.IpDataBean;
import com.normelor.colourmedia.ewifi.httpapi.ItemInfo;
import com.normelor.colourmedia.ewifi.parser.IpDataParser;
import com.normelor.colourmedia.ewifi.util.JsonParser;

import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void parseListReadsEachArrayItemAndRejectsMalformedJson() throws Exception {
		List<?> list = JsonParser.parseList(new IpDataParser(), "[{\"bssid\":\"0A-1B\",\"ip\":\"10.0.0.1\"},{\"ip\":\"10.0.0.2\"}]");
		// A missing "bssid" key yields a null macIp rather than an error; the expected text is
		// what IpDataBean's toString produces.
		assertEquals("[IpDataBean [macIp=0A-1B, ips=10.0.0.1], IpDataBean [macIp=null, ips=10.0.0.2]]", list.toString());
		assertEquals(IpDataBean.class, list.get(0).getClass());
		assertEquals(List.of(), JsonParser.parseList(new IpDataParser(), "[]"));
		// A bare object, a non-object item, truncated JSON and an empty string must all throw
		// JSONException; each bad text serves as its assertion's label.
		for (String bad : List.of("{\"ip\":\"10.0.0.1\"}", "[1]", "[{\"ip\":", "")) {
			assertThrows(bad, JSONException.class, () -> JsonParser.parseList(new IpDataParser(), bad));
		}
	}

	/**
	 * Builds an ItemInfo the way a record is stored: fileSize carries the download id and name
	 * carries the apk file name. Status, url and title hold fixed values so that every column's
	 * round trip can be checked.
	 */
	private static ItemInfo record(long dlid, String apk) {
		ItemInfo info = new ItemInfo();
		info.setFileSize(dlid);
		info.setStatus(7);
		info.setUrl("tn");
		info.setTitle("pos");
		info.setName(apk);
		return info;
	}

	@Test
	public void downloadRecordsAreSavedFoundAndDeletedByDownloadId() {
		DownloadRecordDb db = new DownloadRecordDb(RuntimeEnvironment.getApplication());
		db.saveRecord(record(11, "a.apk"));
		db.saveRecord(record(12, "b.apk"));
		ItemInfo a = db.getRecord(11);
		assertEquals(List.of(11L, 7, "tn", "pos", "a.apk"), List.of(a.getFileSize(), a.getStatus(), a.getUrl(), a.getTitle(), a.getName()));
		// An id that was never saved gives null, not an empty record.
		assertNull(db.getRecord(13));
		db.deleteRecord(11);
		assertNull(db.getRecord(11));
		assertEquals("b.apk", db.getRecord(12).getName());
		db.close();
		// The helper is used again after close; the test expects it to reopen and the delete to
		// take effect.
		db.deleteRecord(12);
		assertNull(db.getRecord(12));
		db.close();
	}
}
