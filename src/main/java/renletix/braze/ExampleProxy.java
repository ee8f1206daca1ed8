/*
 * Exposes a Titanium view proxy, creatable from RenletixBrazeModule, whose native view is a
 * composite layout arranged by the proxy's layout property. createView builds the inner
 * ExampleView, which reads that property once when it is constructed. The other exposed methods
 * and the message property only write to the debug log or return a fixed string.
 */
package renletix.braze;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule = RenletixBrazeModule.class)
@SuppressWarnings("Unused")
public class ExampleProxy extends TiViewProxy
{

	// Standard Debugging variables
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;

	@Override
	public TiUIView createView(Activity activity)
	{
		TiUIView view = new ExampleView(this);
		// Both auto-fill flags are set so the view stretches to its parent's full height and
		// width.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view;
	}
	@Override
	public void handleCreationDict(KrollDict options) {
		// The base class processes the creation properties first; the message key is then only
		// logged, not stored.
		super.handleCreationDict(options);

		if (options.containsKey("message")) {
			Object message = options.get("message");
			Log.d(LCAT,"example created with message: " + message);
		}

	}

	// Methods
	@Kroll.method
	public void printMessage(String message)
	{
		Log.d(LCAT, "printing message: " + message);
	}


	// Dynamic property setters
	@Kroll.setProperty @Kroll.method
	public void setMessage(String message)
	{
		Log.d(LCAT, "Tried setting module message to: " + message);
	}

	// Dynamic property getters
	@Kroll.getProperty @Kroll.method
	public String getMessage()
	{
		return "Hello World from my module";
	}
	private class ExampleView extends TiUIView
	{


		public ExampleView(final TiViewProxy proxy) {
			super(proxy);
			TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;

			if (proxy.hasProperty("layout")) {
				String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));

				// The match is exact and case-sensitive: "horizontal" and "vertical" select those
				// arrangements, while "Horizontal", any other string, or an absent property keep
				// DEFAULT.
				if (layoutProperty.equals("horizontal")) {
					arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
				} else if (layoutProperty.equals("vertical")) {
					arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
				}
			}
			setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
		}
		public void processProperties(KrollDict d) {
			super.processProperties(d);
		}
	}
}
