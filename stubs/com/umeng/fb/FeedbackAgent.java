// Stand-in for Umeng's feedback SDK: the calls the app makes are logged, no screen is opened and
// nothing is sent.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {

	private static final String TAG = "FeedbackAgent";

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
		Log.i(TAG, "created for " + context.getClass().getSimpleName());
	}

	public void sync() {
		Log.i(TAG, "sync");
	}

	public void startFeedbackActivity() {
		Log.i(TAG, "startFeedbackActivity from " + context.getClass().getSimpleName());
	}

}
