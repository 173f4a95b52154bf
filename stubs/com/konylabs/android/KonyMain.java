// Stand-in for the Kony runtime's main activity, the host that loads the plug-in.
package com.konylabs.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class KonyMain extends Activity {
    private static Context appContext;

    @Override
    protected void onCreate(Bundle state) { super.onCreate(state); appContext = this; }

    public static Context getAppContext() { return appContext; }
}
