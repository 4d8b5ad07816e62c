/*
 * Carries a page number, a total and two lists, focals holding NewsFocals and articles holding
 * NewsArticles, through a Parcel. The layout is page, total, focals count and items, then articles
 * count and items. The no-argument constructor supplies the empty lists that the Parcel
 * constructor fills.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsHot implements Parcelable, DataModel {
	private int page;
	private int total;

	private ResultList focalsList;
	private ResultList articlesList;

	public NewsHot() {
		focalsList = new ResultList();
		articlesList = new ResultList();
	}

	NewsHot(Parcel p) {
		this();
		page = p.readInt();
		total = p.readInt();

		// The count is read when the loop starts; for example, a written focals size of 3 makes
		// three parcelables be read before the articles count.
		for (int i = 0, n = p.readInt(); i < n; i++) {
			NewsFocals item = (NewsFocals) p.readParcelable(NewsFocals.class.getClassLoader());
			focalsList.add(item);
		}

		for (int i = 0, n = p.readInt(); i < n; i++) {
			NewsArticles item = (NewsArticles) p.readParcelable(NewsArticles.class
					.getClassLoader());
			articlesList.add(item);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeInt(page);
		p.writeInt(total);

		// NewsFocals
		if (focalsList != null) {
			p.writeInt(focalsList.size());

			for (NewsFocals item : (Iterable<NewsFocals>) focalsList) {
				p.writeParcelable(item, flags);
			}
		} else {
			// Writes 0 for a null list so the reader builds an empty list and still finds the
			// articles count next.
			p.writeInt(0);
		}

		// NewsArticles
		if (articlesList != null) {
			p.writeInt(articlesList.size());

			for (NewsArticles item : (Iterable<NewsArticles>) articlesList) {
				p.writeParcelable(item, flags);
			}
		} else {
			p.writeInt(0);
		}

	}

	public static final Parcelable.Creator CREATOR = new NewsHotCreator();
}
