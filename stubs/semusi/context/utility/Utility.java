// Small replacement for the FenraNex SDK helpers the plug-in calls.
package semusi.context.utility;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import org.json.JSONObject;
import static android.content.pm.PackageManager.GET_META_DATA;

public class Utility {
    public static boolean isValidObject(Object o) {
        if (o instanceof String) return !((String) o).isEmpty();
        if (o instanceof JSONObject) return ((JSONObject) o).length() > 0;
        return o != null;
    }

    public static String _getManifestValueForKey(String key, String otherKey, Context c) throws Exception {
        Bundle meta = c.getPackageManager().getApplicationInfo(c.getPackageName(), GET_META_DATA).metaData;
        return meta == null ? null : meta.getString(key, meta.getString(otherKey));
    }

    public static void handleSDKException(String tag, Throwable t) { Log.e(tag, "SDK exception", t); }

    public static void loginfo(String msg) { Log.i("FenraNex", msg); }
}
