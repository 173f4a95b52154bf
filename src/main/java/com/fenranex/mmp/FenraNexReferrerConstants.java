/*
 * Holds string keys; the plugin reads its measurement GUID from the manifest and stores
 * attribution JSON under FENRANEX_MEASURMENT_ID.
 */
package com.fenranex.mmp;

public interface FenraNexReferrerConstants {
    public static final String FENRANEX_MEASURMENT_ID = "FENRANEX_MEASURMENT_ID";
    public static final String INSTALL_VAR_KEY = "FENRANEX_MEASUREMENT";
    public static final String ATTRIBUTION = "attribution";
    public static final String NETWORK_ID = "network_id";
}
