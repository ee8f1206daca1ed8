/*
 * Exercises RenletixBrazeModule and ExampleProxy under Robolectric. setUp starts a local
 * HttpServer that records every body posted to /api/v3/data, then points Braze at it through
 * ExampleApp.require. Tests call module methods and poll those recorded bodies for JSON fragments,
 * and they read error counts and ExampleProxy messages back from ShadowLog. tearDown wipes Braze's
 * stored data and stops the server before the next test.
 */
package renletix.braze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static renletix.braze.ExampleApp.dict;

import android.app.Activity;

import com.braze.Braze;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RenletixBrazeModuleTest
{
	/**
	 * The server's handler thread appends here while the test thread reads, so the list must
	 * tolerate concurrent access.
	 */
	private final List<String> sent = new CopyOnWriteArrayList<>();
	private HttpServer server;
	private RenletixBrazeModule module;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back from
		// server.getAddress() to build the endpoint.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/v3/data", exchange -> {
			sent.add(new String(exchange.getRequestBody().readAllBytes()));
			// The declared length of 2 matches the two bytes of "{}" written next.
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("{}".getBytes());
			exchange.close();
		});
		server.start();
		module = ExampleApp.require("http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void tearDown() {
		// Clears what Braze stored, such as the current user, so one test's state does not reach
		// the next.
		Braze.wipeData(RuntimeEnvironment.getApplication());
		server.stop(0);
	}

	/**
	 * Braze sends on its own threads, so this polls: up to 200 checks 100 ms apart gives about 20
	 * seconds. It searches all the bodies received so far, joined into one string.
	 */
	private void assertSent(String json) throws InterruptedException {
		for (int wait = 0; wait < 200 && !sent.toString().contains(json); wait++) {
			Thread.sleep(100);
		}
		assertTrue(json + " not in " + sent, sent.toString().contains(json));
	}

	/**
	 * Counts only ERROR-level entries under the module's tag, so debug output does not affect the
	 * counts.
	 */
	private static long errorsLogged() {
		return ShadowLog.getLogsForTag("RenletixBrazeModule").stream().filter(log -> log.type == android.util.Log.ERROR).count();
	}

	private static boolean exampleLogged(String message) {
		return ShadowLog.getLogsForTag("ExampleProxy").stream().anyMatch(log -> log.msg.equals(message));
	}

	private static TiUIView createExample(Object... keysAndValues) {
		ExampleProxy proxy = new ExampleProxy();
		proxy.handleCreationDict(dict(keysAndValues));
		return proxy.getOrCreateView();
	}

	private static LayoutArrangement arrangement(TiUIView view) {
		return ((TiCompositeLayout) view.getNativeView()).getArrangement();
	}

	@Test
	public void brazeConnectOpensASession() throws Exception {
		// The module id that Titanium exposes must equal the build's TI_MODULE_ID.
		assertEquals(BuildConfig.TI_MODULE_ID, RenletixBrazeModule.class.getAnnotation(Kroll.module.class).id());
		assertEquals("hello world", module.example());
		assertEquals("hello world", module.getExampleProp());
		module.brazeConnect(new KrollDict());
		// Passes once a body sent after brazeConnect holds an event named "ss".
		assertSent("\"name\":\"ss\"");
	}

	@Test
	public void changeUserKeepsTheUserWithoutAUserId() {
		module.changeUser(dict("userId", "u1"));
		module.changeUser(dict("userId", ""));
		module.changeUser(new KrollDict());
		assertEquals("u1", Braze.getInstance(RuntimeEnvironment.getApplication()).getCurrentUser().getUserId());
		// The empty and the missing userId each log one error and leave "u1" as the current user.
		assertEquals(2, errorsLogged());
	}

	@Test
	public void logPurchaseSendsTheProductAtItsPriceInUSD() throws Exception {
		module.logPurchase(dict("productId", "pizza", "price", 9.99));
		// A price of 9.99 must be sent with the currency USD.
		assertSent("\"data\":{\"pid\":\"pizza\",\"c\":\"USD\",\"p\":9.99,");
	}

	@Test
	public void logCustomEventSendsNamedEventsWithTheirValidProperties() throws Exception {
		module.logCustomEvent(dict("jsonObj", "{\"size\":\"large\"}"));
		// An event with no eventName is not sent and logs exactly one error.
		assertEquals(1, errorsLogged());
		module.logCustomEvent(dict("eventName", "invalid", "jsonObj", "{size"));
		module.logCustomEvent(dict("eventName", "ordered", "jsonObj", "{\"size\":\"large\"}"));
		assertSent("\"data\":{\"n\":\"ordered\",\"p\":{\"size\":\"large\"}}");
		// Unparsable JSON still sends the named event, just without properties.
		assertSent("\"data\":{\"n\":\"invalid\"}");
	}

	@Test
	public void createExampleFillsItsActivityArrangedByExactlyItsLayout() {
		Activity activity = ExampleApp.startActivity();
		TiUIView view = createExample("message", "hi", "layout", "horizontal");
		assertTrue(exampleLogged("example created with message: hi"));
		// The native view is built on the activity that was current when the view was created.
		assertEquals(activity, view.getNativeView().getContext());
		assertTrue(view.getLayoutParams().autoFillsWidth && view.getLayoutParams().autoFillsHeight);
		assertEquals(LayoutArrangement.HORIZONTAL, arrangement(view));
		assertEquals(LayoutArrangement.VERTICAL, arrangement(createExample("layout", "vertical")));
		// "Vertical" falls back to DEFAULT, so layout names match only in exact case.
		assertEquals(LayoutArrangement.DEFAULT, arrangement(createExample("layout", "Vertical")));
		assertEquals(LayoutArrangement.DEFAULT, arrangement(createExample()));
	}

	@Test
	public void examplePrintMessageLogsTheMessage() {
		new ExampleProxy().printMessage("hi");
		assertTrue(exampleLogged("printing message: hi"));
	}
}
