/*
 * Runs the full plug-in flow once and prints the tracker's guid, its identity links and the stored
 * attribution. It is driven by the optional system properties user, guid and link.
 */
package com.fenranex.mmp;

import android.content.SharedPreferences;
import com.kochava.tracker.Tracker;
import com.konylabs.android.KonyMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class KonyAppExample {
    @Test
    public void run() throws Exception {
        SharedPreferences prefs = Robolectric.setupActivity(KonyMain.class).getSharedPreferences("fenranex_sdk", 0);
        // A property that is unset skips its step. A missing guid falls back to the no-argument
        // registration.
        String user = System.getProperty("user"), guid = System.getProperty("guid"), link = System.getProperty("link");
        if (user != null) prefs.edit().putString("user_id", user).commit();
        if (guid == null) AppICEMMPKonyPlugin.registerMeasurementProtocol();
        else AppICEMMPKonyPlugin.registerMeasurementProtocol(guid);
        AppICEMMPKonyPlugin.registerUserIdToIdentityLink();
        // link takes the form name=value, and the limit of 2 keeps later '=' signs in the value:
        // "email=a=b" gives name "email" and value "a=b". A link with no '=' throws
        // ArrayIndexOutOfBoundsException.
        if (link != null) AppICEMMPKonyPlugin.registerIdentityLink(link.split("=")[0], link.split("=", 2)[1]);
        String attribution = AppICEMMPKonyPluginTest.attribution(prefs);
        Tracker t = Tracker.getInstance();
        System.out.println(t.appGuid + "\n" + t.identityLinks + "\n" + attribution);
    }
}
