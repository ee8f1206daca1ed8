/*
 * Bridges JavaScript calls from a Titanium app to the Braze Android SDK. Each exposed method takes
 * a dictionary of arguments, reads its keys and forwards them to the Braze instance obtained for
 * the activity captured when the module was constructed. brazeConnect opens a session, while
 * changeUser, logPurchase and logCustomEvent report identity, purchases and events. Exceptions are
 * caught and logged rather than thrown back to the caller.
 */
package renletix.braze;

import android.app.Activity;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import java.math.BigDecimal;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.json.JSONException;
import org.json.JSONObject;

@Kroll.module(id = BuildConfig.TI_MODULE_ID, name = BuildConfig.TI_MODULE_NAME)
@SuppressWarnings("Unused")
public class RenletixBrazeModule extends KrollModule
{

	// Standard Debugging variables
	private static final String LCAT = "RenletixBrazeModule";
	private static final boolean DBG = TiConfig.LOGD;

    /**
     * Captured once when the module instance is created and shared by every Braze call below, so
     * all of them use this same activity rather than the one current at call time.
     */
    private final Activity activity = getActivity();


	public RenletixBrazeModule()
	{
		super();
	}

    /**
     * Static hook run by Titanium when the application is created; here it only logs.
     */
    @Kroll.onAppCreate
    public static void onAppCreate(TiApplication app)
    {
        Log.d(LCAT, "inside onAppCreate");
    }

    @Kroll.method
    public String example(){
        Log.d(LCAT, "example called");
        return "hello world";
    }

    @Kroll.method
    public String getExampleProp(){
        Log.d(LCAT, "get example property");
        return "hello world";
    }


    @Kroll.method
    public void brazeConnect(KrollDict params) {
        Log.d(LCAT, "brazeConnect: " + params);
        try  {
            Braze braze = Braze.getInstance(activity);
            braze.openSession(activity);
        } catch ( Exception ex) {
            ex.printStackTrace();
        }
    }

    @Kroll.method
    public void changeUser(KrollDict params) {
        Log.d(LCAT, "changeUser called with object: " + params.toString());
        try {
            String userId = params.getString("userId");
            // Only a non-null, non-empty userId is forwarded; otherwise an error is logged and the
            // current Braze user is left unchanged.
            if (userId != null && !userId.isEmpty()) {
                Braze.getInstance(activity).changeUser(userId);
                Log.d(LCAT, "Braze user changed successfully to: " + userId);
            } else {
                Log.e(LCAT, "Invalid or empty userId passed to changeUser.");
            }
        } catch (Exception e) {
            Log.e(LCAT, "Error while changing Braze user: ", e);
        }
    }

    @Kroll.method
    public void logPurchase(KrollDict params) {
        Log.d(LCAT, "logPurchase called with object: " + params.toString());
        try {
            String productId = params.getString("productId");
            double price = params.getDouble("price");
            // BigDecimal.valueOf goes through the double's shortest decimal string, so a price of
            // 9.99 becomes exactly 9.99 rather than the long binary expansion of the double.
            BigDecimal priceValue = BigDecimal.valueOf(price);
            // The currency is fixed to USD whatever params contains.
            Braze.getInstance(activity).logPurchase(productId, "USD", priceValue);
            Log.d(LCAT, "Purchase logged successfully: Product ID = " + productId + ", Price = " + price);
        } catch (Exception e) {
            Log.e(LCAT, "Error while logging Braze purchase: ", e);
        }
    }


    @Kroll.method
    public void logCustomEvent(KrollDict params) {
        Log.d(LCAT, "logCustomEvent called with object: " + params.toString());
        try {
            String eventName = params.getString("eventName");
            // Without a name nothing is sent to Braze; the method returns after logging.
            if (eventName == null || eventName.isEmpty()) {
                Log.e(LCAT, "Invalid Parameters for logCustomEvent: eventName is missing");
                return;
            }
            String jsonObj = params.getString("jsonObj");
            Braze braze = Braze.getInstance(activity);
            BrazeProperties properties;
            // A jsonObj string such as {"plan":"gold"} becomes a properties object holding the key
            // plan. A missing or empty string gives an empty properties object. A string that
            // fails to parse leaves properties null, and the event is still logged below.
            if (jsonObj != null && !jsonObj.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonObj);
                    properties = new BrazeProperties(jsonObject);
                } catch (JSONException e) {
                    Log.e(LCAT, "Error parsing jsonObj: " + e.getMessage());
                    properties = null;
                }
            } else {
                properties = new BrazeProperties();
            }
            braze.logCustomEvent(eventName, properties);
            Log.d(LCAT, "Custom event logged successfully: " + eventName);
        } catch (Exception e) {
            Log.e(LCAT, "Error while logging custom event: ", e);
        }
    }

}
