// Plain stand-in for the Kochava SDK tracker; with no attribution server, installs are unattributed.
package com.kochava.tracker;

import android.content.Context;
import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.log.LogLevel;
import org.json.JSONObject;
import java.util.*;
import java.util.function.Consumer;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();
    public String appGuid;
    public LogLevel logLevel;
    public final Map<String, String> identityLinks = Collections.synchronizedMap(new HashMap<>());

    public static Tracker getInstance() { return INSTANCE; }
    public void startWithAppGuid(Context context, String appGuid) { this.appGuid = appGuid; }
    public void setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; }
    public void registerIdentityLink(String name, String value) { identityLinks.put(name, value); }

    public void retrieveInstallAttribution(Consumer<InstallAttributionApi> listener) {
        // The stub calls the listener at once with a fixed unattributed result and makes no
        // network request.
        listener.accept(() -> new JSONObject(Map.of("app_guid", appGuid, "attribution", "false")));
    }
}
