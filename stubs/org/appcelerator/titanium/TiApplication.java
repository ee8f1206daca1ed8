// Titanium SDK stand-in: the app's Application, holding its current activity.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

public class TiApplication extends Application
{
	private static Activity currentActivity;

	public static Activity getAppCurrentActivity() {
		return currentActivity;
	}

	/** The host calls this when an activity of the app starts. */
	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}
}
