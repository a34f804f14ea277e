/*
 * Bridges JavaScript calls to the TerraAnalytics singleton. initialize records a first-launch
 * timestamp and stores this module in sharedInstance. init builds AnalyticsInternalParams from
 * build constants and referrer values. The event and user-param methods turn bridge maps into
 * string maps before forwarding them. Both init and setReferrerParams pass referrer extras through
 * setExtraReferrerParams, so either path writes the same user params. init reads its context
 * through sharedInstance, so initialize must have run first.
 */
package com.seldafen.app;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.lanbelix.analytics.TerraAnalytics;
import com.lanbelix.analytics.data.AnalyticsInternalParams;

import java.util.HashMap;
import java.util.Map;

 public class TerraAnalyticsModule extends ReactContextBaseJavaModule {
    /**
     * One library-wide object shared by every module instance, so all calls here feed the same
     * analytics state.
     */
    private static final TerraAnalytics terraAnalytics = TerraAnalytics.INSTANCE;
    private static final String KEY_APP_INSTALL = "app_install";
    private static final String KEY_APP_INSTALL_TIME = "app_install_time";
    /**
     * Set by initialize to the most recently initialized module; init reads the application
     * context through it.
     */
    private static TerraAnalyticsModule sharedInstance;
    private static final String TAG = "TerraAnalyticsModule";

    @NonNull
    @Override
    public String getName() {
        // The JavaScript side looks the module up by this exact string.
        return "TerraAnalyticsModule";
    }

    TerraAnalyticsModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public void initialize() {
        super.initialize();
        Context context = getReactApplicationContext();
        // Zero stands for no stored value, so only the first initialize on a fresh install writes
        // the current time; later runs read a non-zero value and leave it as is.
        long appInstallTime = context.getSharedPreferences(KEY_APP_INSTALL, Context.MODE_PRIVATE).getLong(KEY_APP_INSTALL_TIME, 0);
        if (appInstallTime == 0) {
            context.getSharedPreferences(KEY_APP_INSTALL, Context.MODE_PRIVATE).edit().putLong(KEY_APP_INSTALL_TIME, System.currentTimeMillis()).apply();
        }
        sharedInstance = this;
    }

    @ReactMethod
    public void init(String apiToken, String apiUrl, ReadableMap referrerParams) {
        // The final argument is true only when referrerParams has at least one key, so an empty
        // map passes false.
        terraAnalytics.init(
                sharedInstance.getReactApplicationContext(),
                apiToken,
                new AnalyticsInternalParams(
                        apiUrl,
                        BuildConfig.APPLICATION_ID,
                        BuildConfig.VERSION_NAME,
                        referrerParams.getString("cnv_id"),
                        referrerParams.getString("srv_id"),
                        referrerParams.getString("utm_medium"),
                        referrerParams.getString("utm_campaign"),
                        referrerParams.getString("utm_source"),
                        null,
                        null,
                        referrerParams.keySetIterator().hasNextKey()
                )
        );
        // Also copies the optional referrer keys into user params, including cnv_id and srv_id
        // already given above.
        setExtraReferrerParams(referrerParams);
    }

    @ReactMethod
    public void sendEvent(String eventName, @Nullable ReadableMap params) {
        // A null params map is forwarded as null, not as an empty map.
        Map<String, String> paramsMap = null;
        if (params != null) {
            paramsMap = new HashMap<>();
            Map<String, Object> origin = params.toHashMap();
            for (Map.Entry<String, Object> entry : origin.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();
                // Every value is sent as its toString text and a null value as the literal string
                // "null", so {"screen": "home", "ref": null} becomes {screen=home, ref=null} with
                // both values as strings.
                paramsMap.put(k, v == null ? "null" : v.toString());
            }
        }
        Log.d(TAG, "sendEvent: " + eventName + " " + paramsMap);
        terraAnalytics.sendEvent(eventName, paramsMap);
    }

    @ReactMethod
    public void addUserParam(String key, String value) {
        terraAnalytics.addUserParam(key, value);
    }

    @ReactMethod
    public void addUserParams(ReadableMap params) {
        Map<String, Object> origin = params.toHashMap();
        for (Map.Entry<String, Object> entry : origin.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            // Uses the same null-to-"null" conversion as sendEvent and forwards each entry one at
            // a time.
            addUserParam(k, v == null ? "null" : v.toString());
        }
    }

    @ReactMethod
    public void setReferrerParams(ReadableMap referrerParams) {
        // Skipped when the library reports referrer params as already set, so later calls never
        // overwrite earlier values.
        if (!terraAnalytics.getAreReferrerParamsInitialized()) {
            terraAnalytics.updateReferrerParams(
                    referrerParams.getString("cnv_id"),
                    referrerParams.getString("srv_id"),
                    referrerParams.getString("utm_medium"),
                    referrerParams.getString("utm_campaign"),
                    referrerParams.getString("utm_source")
            );
            setExtraReferrerParams(referrerParams);
        }
    }

    /**
     * Each key is copied only if present; src is stored under the name source_user, and the other
     * five keep their own names.
     */
    private void setExtraReferrerParams(ReadableMap referrerParams) {
        if (referrerParams.hasKey("src")) {
            addUserParam("source_user", referrerParams.getString("src"));
        }
        if (referrerParams.hasKey("country")) {
            addUserParam("country", referrerParams.getString("country"));
        }
        if (referrerParams.hasKey("zone_id")) {
            addUserParam("zone_id", referrerParams.getString("zone_id"));
        }

        if (referrerParams.hasKey("cnv_id")) {
            addUserParam("cnv_id", referrerParams.getString("cnv_id"));
        }
        if (referrerParams.hasKey("srv_id")) {
            addUserParam("srv_id", referrerParams.getString("srv_id"));
        }

        if (referrerParams.hasKey("sen")) {
            addUserParam("sen", referrerParams.getString("sen"));
        }
    }
}
