/*
 * Fills every model through reflection, writes it to a Parcel and reads it back through its
 * CREATOR. It then compares the original and the copy both as field text and as bytes. fill and
 * dump walk the same declared non-static fields. The shared next counter makes every value
 * distinct, so a field read into the wrong slot shows up in the comparison.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every model, with every field set to a distinct value, comes back from a Parcel unchanged. */
@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

	/**
	 * Keys take the form "Class.field" for list fields; any list field not named here gets
	 * VideoGaoxiao items.
	 */
	private static final Map<String, Class<?>> ITEMS = Map.of("Application.focalsList", ApplicationFocals.class,
			"Application.gameList", ApplicationGame.class, "Application.appsList", ApplicationApps.class,
			"NewsHot.focalsList", NewsFocals.class, "NewsHot.articlesList", NewsArticles.class,
			"Video.focalsList", VideoFocals.class, "Funny.items", Contents.class, "Recommend.items", Recommend.class);
	/**
	 * Increases across every fill call, so no two fields in a test share a value; for example, a
	 * first int field gets 1 and a following String gets "s2".
	 */
	private int next;

	/** Sets every field to a new value; lists get two filled items (nested items' lists stay empty). */
	private Object fill(Class<?> type, boolean withItems) throws Exception {
		Object o = type.getDeclaredConstructor().newInstance();
		for (Field f : type.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			f.setAccessible(true);
			if (f.getType() == int.class) {
				f.setInt(o, ++next);
			} else if (f.getType() == String.class) {
				f.set(o, "s" + ++next);
			} else if (f.getType() == String[].class) {
				// Only the elements are set; the array and its length come from the model's
				// constructor.
				String[] a = (String[]) f.get(o);
				for (int i = 0; i < a.length; i++) {
					a[i] = "t" + ++next;
				}
			} else {
				// Any other field is taken to be a List that the constructor created. Its items
				// come from ITEMS and are filled with withItems false, so the recursion stops one
				// level down.
				List<Object> list = (List<Object>) f.get(o);
				Class<?> item = ITEMS.getOrDefault(type.getSimpleName() + "." + f.getName(), VideoGaoxiao.class);
				for (int i = 0; withItems && i < 2; i++) {
					list.add(fill(item, false));
				}
			}
		}
		return o;
	}

	/** All fields, nested ones included, as text. */
	private static String dump(Object o) throws Exception {
		// The Integer case covers int fields, which reflection returns boxed.
		if (o == null || o instanceof String || o instanceof Integer) {
			return String.valueOf(o);
		}
		if (o instanceof String[]) {
			return String.join("|", (String[]) o);
		}
		// Lists print as their class name followed by their items, and other objects as name=value
		// pairs in declared order. Two dumps therefore match only when every nested field matches.
		StringBuilder sb = new StringBuilder(o.getClass().getSimpleName()).append('{');
		if (o instanceof List) {
			for (Object item : (List<?>) o) {
				sb.append(dump(item)).append(';');
			}
		} else {
			for (Field f : o.getClass().getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					sb.append(f.getName()).append('=').append(dump(f.get(o))).append(',');
				}
			}
		}
		return sb.append('}').toString();
	}

	private static Parcel write(Parcelable model) {
		Parcel p = Parcel.obtain();
		model.writeToParcel(p, 0);
		// Rewinding to 0 lets the reader start from the beginning of the written data.
		p.setDataPosition(0);
		return p;
	}

	@Test
	public void everyModelSurvivesAParcel() throws Exception {
		Class<?>[] models = { Version.class, IpDataBean.class, Contents.class, ApplicationFocals.class,
				NewsArticles.class, NewsFocals.class, Video.class, NewsHot.class, Application.class, Funny.class,
				Recommend.class, ApplicationApps.class, ApplicationGame.class, VideoFocals.class, VideoGaoxiao.class };
		for (Class<?> model : models) {
			Parcelable original = (Parcelable) fill(model, true);
			Parcel first = write(original);
			Parcelable.Creator<?> creator = (Parcelable.Creator<?>) model.getField("CREATOR").get(null);
			Parcelable copy = (Parcelable) creator.createFromParcel(first);
			// The read must consume the whole parcel, so a missed or extra write is caught even
			// when the field values happen to match.
			assertEquals(model.getSimpleName() + " read to the end", first.dataSize(), first.dataPosition());
			assertEquals(dump(original), dump(copy));
			// Writing the copy again must give the same bytes as the first write.
			assertArrayEquals(model.getSimpleName(), first.marshall(), write(copy).marshall());
		}
	}
}
