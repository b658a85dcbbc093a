// Stand-in for the Airpush ad SDK: logs each request, shows no ads.
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	public Airpush(Context context) {
	}

	public void startDialogAd() {
		Log.i("Airpush", "dialog ad");
	}

	public void startIconAd() {
		Log.i("Airpush", "icon ad");
	}

	public void startPushNotification(boolean testMode) {
		Log.i("Airpush", "push notification, test mode " + testMode);
	}
}
