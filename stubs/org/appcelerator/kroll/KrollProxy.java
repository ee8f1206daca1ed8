// Titanium SDK stand-in: the base of modules and proxies.
package org.appcelerator.kroll;

import android.app.Activity;

import org.appcelerator.titanium.TiApplication;

public class KrollProxy
{
	protected final KrollDict properties = new KrollDict();

	/**
	 * Returns the current activity, unlike Titanium's proxy-held one.
	 */
	public Activity getActivity() {
		return TiApplication.getAppCurrentActivity();
	}

	public void handleCreationDict(KrollDict options) {
		properties.putAll(options);
	}

	public boolean hasProperty(String name) {
		return properties.containsKey(name);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}
}
