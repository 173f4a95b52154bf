/*
 * Robolectric tests that call AppICEMMPKonyPlugin's static entry points and check what lands in
 * the stub Tracker singleton and in the "fenranex_sdk" SharedPreferences file. Each test first
 * starts KonyMain, which sets the app context. The Tracker instance is shared by every test and is
 * never reset, so identity links build up from one test to the next.
 */
package com.fenranex.mmp;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import com.kochava.tracker.Tracker;
import com.kochava.tracker.log.LogLevel;
import com.konylabs.android.KonyMain;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import semusi.activitysdk.ContextSdk;

@RunWith(RobolectricTestRunner.class)
public class AppICEMMPKonyPluginTest implements FenraNexReferrerConstants {
    private final Tracker tracker = Tracker.getInstance();
    private SharedPreferences prefs;

    @Before
    public void startKonyApp() {
        // Starting the activity runs the stub KonyMain.onCreate, so KonyMain.getAppContext() is
        // set before any plug-in call. Mode 0 opens the same private file that the ContextSdk stub
        // uses.
        prefs = Robolectric.setupActivity(KonyMain.class).getSharedPreferences("fenranex_sdk", 0);
    }

    static String attribution(SharedPreferences prefs) throws Exception {
        // The measurement entry can be written after the call under test returns, so this polls up
        // to 100 times, 50 ms apart (about 5 s). If nothing is stored by then it returns null.
        for (int i = 0; i < 100 && !prefs.contains(FENRANEX_MEASURMENT_ID); i++) Thread.sleep(50);
        return prefs.getString(FENRANEX_MEASURMENT_ID, null);
    }

    @Test
    public void measurementProtocol() throws Exception {
        AppICEMMPKonyPlugin.registerMeasurementProtocol("ko-guid");
        // The stored text must parse as the JSON the stub Tracker gives its listener, whose
        // app_guid is the guid passed to startWithAppGuid.
        assertEquals("ko-guid", new JSONObject(attribution(prefs)).get("app_guid"));
        assertEquals("ko-guid", tracker.appGuid);
        assertEquals(LogLevel.DEBUG, tracker.logLevel);
        // The ContextSdk stub saves its generated device id in prefs on the first call, so a new
        // instance here reads back the id the plug-in already registered.
        assertEquals(new ContextSdk(KonyMain.getAppContext()).getDeviceId(), tracker.identityLinks.get("device_id"));
    }

    @Test
    public void emptyGuidUsesManifest() throws Exception {
        AppICEMMPKonyPlugin.registerMeasurementProtocol();
        // Waiting for attribution ensures registration has finished before appGuid is read.
        attribution(prefs);
        assertEquals("kosample-app-guid", tracker.appGuid);
    }

    @Test
    public void userIdLink() {
        // commit() writes at once, so user_id is present when the plug-in reads it.
        prefs.edit().putString("user_id", "u42").commit();
        AppICEMMPKonyPlugin.registerUserIdToIdentityLink();
        assertEquals("u42", tracker.identityLinks.get("UserId"));
    }

    @Test
    public void identityLink() {
        AppICEMMPKonyPlugin.registerIdentityLink("email", "a@b.c");
        assertEquals("a@b.c", tracker.identityLinks.get("email"));
    }
}
