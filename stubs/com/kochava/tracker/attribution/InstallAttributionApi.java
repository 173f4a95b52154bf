// Stand-in for the Kochava SDK's install attribution.
package com.kochava.tracker.attribution;

public interface InstallAttributionApi { org.json.JSONObject toJson(); }
