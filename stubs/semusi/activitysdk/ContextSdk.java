// Small replacement for the FenraNex SDK ContextSdk, kept in one SharedPreferences file.
package semusi.activitysdk;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class ContextSdk {
    private final Context context;

    public ContextSdk(Context context) { this.context = context; }

    private static SharedPreferences prefs(Context c) { return c.getSharedPreferences("fenranex_sdk", 0); }

    public String getDeviceId() {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("device_id")) prefs.edit().putString("device_id", UUID.randomUUID().toString()).apply();
        return prefs.getString("device_id", null);
    }

    public static String getUserId(Context c) { return prefs(c).getString("user_id", null); }

    public static void setCustomVariable(String key, String value, Context c) {
        prefs(c).edit().putString(key, value).apply();
    }
}
