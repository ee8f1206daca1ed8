package renletix.braze;

import android.app.Activity;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The example start: with no Titanium host here, this does a Titanium app's part under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp
{
	@Test
	public void run() throws InterruptedException {
		RenletixBrazeModule.onAppCreate((TiApplication) RuntimeEnvironment.getApplication());
		RenletixBrazeModule braze = require(System.getProperty("braze.endpoint", "http://127.0.0.1:8080"));
		System.out.println("example() = " + braze.example());
		System.out.println("getExampleProp() = " + braze.getExampleProp());
		braze.brazeConnect(new KrollDict());
		braze.changeUser(dict("userId", "example-user"));
		braze.logPurchase(dict("productId", "large-pizza", "price", 12.5));
		braze.logCustomEvent(dict("eventName", "order_placed", "jsonObj", "{\"size\":\"large\"}"));

		ExampleProxy example = new ExampleProxy();
		example.handleCreationDict(dict("message", "hello from the example", "layout", "vertical"));
		System.out.println("example view = " + example.getOrCreateView().getNativeView());
		example.printMessage("printed by the example");
		example.setMessage("set by the example");
		System.out.println("example.message = " + example.getMessage());
		Thread.sleep(2000); // Braze sends on its own threads: let it, as a running app would.
	}

	/** Starts an activity and makes it the app's current one, as the Titanium host does. */
	static Activity startActivity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TiApplication.setCurrentActivity(activity);
		return activity;
	}

	/** Configures Braze as an app's braze.xml would, then does what require('renletix.braze') does. */
	static RenletixBrazeModule require(String endpoint) {
		Braze.configure(startActivity(), new BrazeConfig.Builder().setApiKey("example-api-key").setCustomEndpoint(endpoint).build());
		return new RenletixBrazeModule();
	}

	static KrollDict dict(Object... keysAndValues) {
		KrollDict dict = new KrollDict();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			dict.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return dict;
	}
}
