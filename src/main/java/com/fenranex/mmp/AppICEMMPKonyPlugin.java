package com.fenranex.mmp;

import android.content.Context;

import com.kochava.tracker.Tracker;
import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.log.LogLevel;
import com.konylabs.android.KonyMain;

import org.json.JSONObject;

import semusi.activitysdk.ContextSdk;
import semusi.context.utility.Utility;

/**
 * Links Kochava attribution to the FenraNex SDK from a Kony app; every public method catches
 * Throwable and logs it rather than throwing.
 */
public class AppICEMMPKonyPlugin {

    /**
     * To register Attribution Listener
     */
    public static void registerMeasurementProtocol() {
        // An empty GUID makes the overload fall back to the manifest value.
        registerMeasurementProtocol("");
    }

    /**
     * To register Attribution Listener with AppGuid
     * @param GUID app GUID; when empty, the manifest value is used
     */
    public static void registerMeasurementProtocol(String GUID) {
        final Context context = KonyMain.getAppContext().getApplicationContext();
        try {
            // The work runs on a new thread so the caller returns at once.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String newGuidStr = "";
                        // A valid GUID argument wins; otherwise the manifest entry keyed
                        // FENRANEX_MEASURMENT_ID is read.
                        if(!Utility.isValidObject(GUID))
                            newGuidStr = Utility._getManifestValueForKey(FenraNexReferrerConstants.FENRANEX_MEASURMENT_ID,FenraNexReferrerConstants.FENRANEX_MEASURMENT_ID,context);
                        else
                            newGuidStr = GUID;
                        // With no valid GUID from either source, the tracker is not started and no
                        // attribution is requested.
                        if (Utility.isValidObject(newGuidStr)) {
                            Tracker.getInstance().startWithAppGuid(context, newGuidStr);
                        /*
					Set the desired level of Kochava logs
					 */
                            Tracker.getInstance().setLogLevel(LogLevel.DEBUG);

			/*
			Start the Kochava SDK through the Tracker
			The context and Kochava App GUID are required to initialize the Kochava SDK
			 */
                            Tracker.getInstance().startWithAppGuid(context, newGuidStr);
                            ContextSdk contextInstance =  new ContextSdk(context);
                            Tracker.getInstance().retrieveInstallAttribution((InstallAttributionApi installAttribution) -> {
                                        JSONObject rawObject = installAttribution.toJson();

                                        // The device id link and the stored attribution happen
                                        // only when the attribution JSON is valid.
                                        if (Utility.isValidObject(rawObject)) {
                                            registerIdentityLink("device_id", contextInstance.getDeviceId());
                                            ContextSdk.setCustomVariable(FenraNexReferrerConstants.FENRANEX_MEASURMENT_ID, rawObject.toString(), context);
                                        }
                                    }
                            );
                        }
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                }
            });
            thread.start();
        } catch(Throwable e) {
            // This only covers creating and starting the thread.
            Utility.loginfo("registerMeasurementProtocol exception " + e);
        }
    }

    /**
     * To register Identity link with userId
     */
    public static void registerUserIdToIdentityLink() {
        try{
            Context context = KonyMain.getAppContext().getApplicationContext();
            registerIdentityLink("UserId", ContextSdk.getUserId(context));
        }catch(Throwable t){
            Utility.loginfo("exception : in registerUserIdToIdentityLink : "+t);
        }
    }

    /**
     * Registering identity link with given key and its value
     * @param  key
     * @param  value
     */
    public static void registerIdentityLink(String key, String value){
        try{
            KonyMain.getAppContext().getApplicationContext();
            Tracker.getInstance().registerIdentityLink(key, value);
        }catch(Throwable e){
            Utility.loginfo("exception : in registerIdentityLink : "+e);
        }
    }

}
