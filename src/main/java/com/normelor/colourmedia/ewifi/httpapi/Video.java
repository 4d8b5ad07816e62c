/*
 * Carries a duration, a title, a count and five lists through a Parcel: focals holding
 * VideoFocals, and highlights, hot, new and top holding VideoGaoxiao. The no-argument constructor
 * creates all five empty lists. The Parcel constructor calls it first, then reads the three
 * scalars and each list as a count followed by that many parcelables. writeToParcel emits exactly
 * that sequence, and a null list goes out as count 0, so the later lists stay aligned.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class Video implements Parcelable, DataModel {

	/**
	 * In the Parcel, title sits between duration and count, so both sides must keep the sequence
	 * int, string, int.
	 */
	private int duration;
	private String title;
	private int count;
	
	private ResultList focalsList;
	private ResultList highlights;
	private ResultList hotList;
	private ResultList newList;
	private ResultList topList;

	public Video() {

		focalsList = new ResultList();
		highlights = new ResultList();
		hotList = new ResultList();
		newList = new ResultList();
		topList = new ResultList();
	}

	Video(Parcel p) {
		this();

		duration = p.readInt();
		title = ParcelUtil.readNullableString(p);
		count = p.readInt();

		// Only the focals loop reads VideoFocals; the other four read VideoGaoxiao, so the loop
		// order decides which class each item is cast to.
		for (int i = 0, n = p.readInt(); i < n; i++) {
			VideoFocals item = (VideoFocals) p
					.readParcelable(VideoFocals.class.getClassLoader());
			focalsList.add(item);
		}

		for (int i = 0, n = p.readInt(); i < n; i++) {
			VideoGaoxiao item = (VideoGaoxiao) p
					.readParcelable(VideoGaoxiao.class.getClassLoader());
			highlights.add(item);
		}

		for (int i = 0, n = p.readInt(); i < n; i++) {
			VideoGaoxiao item = (VideoGaoxiao) p
					.readParcelable(VideoGaoxiao.class.getClassLoader());
			hotList.add(item);
		}
		
		// Same pattern as hot: a written size of 2 makes this loop read two VideoGaoxiao items
		// before the top list's count.
		for (int i = 0, n = p.readInt(); i < n; i++) {
			VideoGaoxiao item = (VideoGaoxiao) p
					.readParcelable(VideoGaoxiao.class.getClassLoader());
			newList.add(item);
		}
		
		for (int i = 0, n = p.readInt(); i < n; i++) {
			VideoGaoxiao item = (VideoGaoxiao) p
					.readParcelable(VideoGaoxiao.class.getClassLoader());
			topList.add(item);
		}

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {

		// duration, title and count go out first, then each list as its size plus items, in the
		// order focals, highlights, hot, new, top.
		p.writeInt(duration);
		ParcelUtil.writeNullableString(p, title);
		p.writeInt(count);

		if (focalsList != null) {
			p.writeInt(focalsList.size());

			for (VideoFocals item : (Iterable<VideoFocals>) focalsList) {
				p.writeParcelable(item, flags);
			}
		} else {
			p.writeInt(0);
		}

		if (highlights != null) {
			p.writeInt(highlights.size());

			for (VideoGaoxiao item : (Iterable<VideoGaoxiao>) highlights) {
				p.writeParcelable(item, flags);
			}
		} else {
			p.writeInt(0);
		}

		if (hotList != null) {
			p.writeInt(hotList.size());

			for (VideoGaoxiao item : (Iterable<VideoGaoxiao>) hotList) {
				p.writeParcelable(item, flags);
			}
		} else {
			p.writeInt(0);
		}
		
		if (newList != null) {
			p.writeInt(newList.size());

			for (VideoGaoxiao item : (Iterable<VideoGaoxiao>) newList) {
				p.writeParcelable(item, flags);
			}
		} else {
			p.writeInt(0);
		}
		
		// Each null check writes 0 instead of skipping the list, because the reader always reads
		// five counts; skipping one would shift every later read.
		if (topList != null) {
			p.writeInt(topList.size());

			for (VideoGaoxiao item : (Iterable<VideoGaoxiao>) topList) {
				p.writeParcelable(item, flags);
			}
		} else {
			p.writeInt(0);
		}

	}

	public static final Parcelable.Creator CREATOR = new VideoCreator();

}
