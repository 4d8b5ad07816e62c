/*
 * Carries a code, a title and three lists of focals, game and apps entries through an Android
 * Parcel. The Parcel constructor reads exactly what writeToParcel writes, in the same order: the
 * int code, the title, then each list as an int count followed by that many parcelables. The
 * no-argument constructor creates the three empty lists that the Parcel constructor then fills.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class Application implements Parcelable, DataModel {
	private int code;
	private String title;
	private ResultList focalsList;
	private ResultList gameList;
	private ResultList appsList;

	public Application() {
		focalsList = new ResultList();
		gameList = new ResultList();
		appsList = new ResultList();
	}

	Application(Parcel p) {
		// Runs the no-argument constructor first so the three lists exist before any add; a count
		// of 0 leaves a list empty. This constructor is package-private, so only code in this
		// package can call it.
		this();

		code = p.readInt();
		title = ParcelUtil.readNullableString(p);

		// Each list's count is read just before its items, so the loops must stay in focals, game,
		// apps order; swapping two would cast items to the wrong class.
		for (int i = 0, n = p.readInt(); i < n; i++) {
			ApplicationFocals item = (ApplicationFocals) p.readParcelable(ApplicationFocals.class
					.getClassLoader());
			focalsList.add(item);
		}

		for (int i = 0, n = p.readInt(); i < n; i++) {
			ApplicationGame item = (ApplicationGame) p.readParcelable(ApplicationGame.class
					.getClassLoader());
			gameList.add(item);
		}

		for (int i = 0, n = p.readInt(); i < n; i++) {
			ApplicationApps item = (ApplicationApps) p.readParcelable(ApplicationApps.class
					.getClassLoader());
			appsList.add(item);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {

		p.writeInt(code);
		ParcelUtil.writeNullableString(p, title);

		// focalsList

		if (focalsList != null) {
			p.writeInt(focalsList.size());

			for (ApplicationFocals item : (Iterable<ApplicationFocals>) focalsList) {
				p.writeParcelable(item, flags);
			}
		} else {
			// A null list goes out as count 0, which the reader turns into an empty list, not
			// null, and which keeps the next list's count in place.
			p.writeInt(0);
		}

		// gameList
		if (gameList != null) {
			p.writeInt(gameList.size());

			for (ApplicationGame item : (Iterable<ApplicationGame>) gameList) {
				p.writeParcelable(item, flags);
			}
		} else {
			p.writeInt(0);
		}

		// appsList
		if (appsList != null) {
			p.writeInt(appsList.size());

			for (ApplicationApps item : (Iterable<ApplicationApps>) appsList) {
				p.writeParcelable(item, flags);
			}
		} else {
			p.writeInt(0);
		}

	}

	public static final Parcelable.Creator CREATOR = new ApplicationCreator();

}
