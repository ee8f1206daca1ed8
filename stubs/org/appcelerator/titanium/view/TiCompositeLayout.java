// Titanium SDK stand-in: the native layout of a view, kept with its arrangement.
package org.appcelerator.titanium.view;

import android.content.Context;
import android.widget.FrameLayout;

public class TiCompositeLayout extends FrameLayout
{
	public enum LayoutArrangement { DEFAULT, HORIZONTAL, VERTICAL }

	public static class LayoutParams
	{
		public boolean autoFillsWidth;
		public boolean autoFillsHeight;
	}

	private final LayoutArrangement arrangement;

	public TiCompositeLayout(Context context, LayoutArrangement arrangement) {
		super(context);
		this.arrangement = arrangement;
	}

	public LayoutArrangement getArrangement() {
		return arrangement;
	}
}
