package com.seldafen.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MotionEvent;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.zoontek.rnbootsplash.RNBootSplash;

public class MainActivity extends ReactActivity {
    private MainActivityDelegate mDelegate;
    private boolean mIsResumed = false;

    @Override
    protected String getMainComponentName() {
        return "CleanSecurity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Splash setup must come before super.onCreate, which creates the React root view.
        RNBootSplash.init(this);
        // Passes null instead of the saved state, so React Native always starts fresh rather than
        // restoring its views.
        super.onCreate(null);
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        mDelegate = new MainActivityDelegate(this, getMainComponentName());
        return mDelegate;
    }

    /**
     * Resume and pause are forwarded so the delegate knows when a pending new-intent event may be
     * sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsResumed = true;
        if (mDelegate != null) {
            mDelegate.onHostResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
        if (mDelegate != null) {
            mDelegate.onHostPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDelegate != null) {
            mDelegate.onHostDestroy();
        }
    }

    /**
     * Delegate that turns intent extras into launch props and delivers later intents to JS as
     * "NewIntentEvent". Delivery waits until the activity is resumed and either the React context
     * or the shared MainAppModule exists.
     */
    public static class MainActivityDelegate extends ReactActivityDelegate {
        private static final int EMIT_RETRY_DELAY_MS = 100;
        private static final int MAX_EMIT_RETRIES = 10;
        private final Activity mActivity;
        private Bundle mInitialProps = null;
        private boolean hasPendingNewIntentEvent = false;
        private boolean isActivityResumed = false;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private int emitRetries = 0;
        private ReactInstanceManager reactInstanceManager = null;
        private boolean reactListenerRegistered = false;
        /**
         * One-shot listener: sends a pending event once the React context is created, then
         * unregisters itself and clears the registration flag.
         */
        private final ReactInstanceManager.ReactInstanceEventListener reactInstanceEventListener = new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                Log.d("MainActivity", "onReactContextInitialized");
                if (hasPendingNewIntentEvent && context != null) {
                    emitNewIntent();
                    hasPendingNewIntentEvent = false;
                    emitRetries = 0;
                }
            
                if (reactInstanceManager != null) {
                    reactInstanceManager.removeReactInstanceEventListener(this);
                }
                reactListenerRegistered = false;
            }
        };

        public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
            super(activity, mainComponentName);
            mActivity = activity;
        }

        /**
         * Flattens the intent extras into an "extras" bundle plus "action". Non-Integer numbers
         * become doubles, other unhandled types are logged and dropped, and each call replaces the
         * previous props.
         */
        private void composeProps(Intent intent) {
            Bundle intentParams = intent.getExtras();
            Bundle extrasBundle = new Bundle();
            if (intentParams != null) {
                for (String key : intentParams.keySet()) {
                    Object object = intentParams.get(key);
                    if (object == null || object instanceof String) {
                        extrasBundle.putString(key, (String) object);
                    } else if (object instanceof Boolean) {
                        extrasBundle.putBoolean(key, (Boolean) object);
                    } else if (object instanceof Integer) {
                        extrasBundle.putInt(key, (Integer) object);
                    } else if (object instanceof Number) {
                        extrasBundle.putDouble(key, ((Number) object).doubleValue());
                    } else if (object instanceof Bundle) {
                        extrasBundle.putBundle(key, (Bundle) object);
                    } else if (object instanceof PersistableBundle) {
                        extrasBundle.putBundle(key, new Bundle((PersistableBundle) object));
                    } else {
                        Log.e("MainActivity", "Unhandled type " + object.getClass().getName());
                    }
                }
            }
            mInitialProps = new Bundle();
            mInitialProps.putBundle("extras", extrasBundle);
            mInitialProps.putString("action", intent.getAction());
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Props must be built before super.onCreate, which reads them through getLaunchOptions
            // for the first render.
            composeProps(mActivity.getIntent());
            super.onCreate(savedInstanceState);
            try {
                ReactApplication application = (ReactApplication) mActivity.getApplication();
                if (application != null) {
                    ReactNativeHost host = application.getReactNativeHost();
                    if (host != null) {
                        reactInstanceManager = host.getReactInstanceManager();
                        if (reactInstanceManager != null) {
                            // Registers the listener only if no context exists yet and it is not
                            // already registered, so a duplicate registration cannot happen.
                            if (reactInstanceManager.getCurrentReactContext() == null && !reactListenerRegistered) {
                                reactInstanceManager.addReactInstanceEventListener(reactInstanceEventListener);
                                reactListenerRegistered = true;
                                Log.d("MainActivity", "ReactInstanceEventListener registered in onCreate");
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                Log.w("MainActivity", "Failed to register ReactInstanceEventListener", t);
            }
        }

        @Override
        public boolean onNewIntent(Intent intent) {
            composeProps(intent);
            Log.d("MainActivity", "onNewIntent action=" + intent.getAction());

            // Props are rebuilt before the default handling, so an emitted event always carries
            // the newest intent.
            boolean defaultResult = super.onNewIntent(intent);
            ReactContext ctx = getSafeCurrentReactContext();
            boolean hasSharedInstance = MainAppModule.getSharedInstance() != null;
            Log.d("MainActivity", "onNewIntent isActivityResumed=" + isActivityResumed + ", hasContext=" + (ctx != null) + ", hasModule=" + hasSharedInstance);
            // When not ready the event is only flagged; an earlier pending event is overwritten by
            // the newer props, so only the latest intent is sent.
            if (isActivityResumed && (ctx != null || hasSharedInstance)) {
                // If resumed and module/context ready, emit immediately
                emitNewIntent();
                hasPendingNewIntentEvent = false;
            } else {
                // If the Activity isn't resumed yet, mark pending and wait
                hasPendingNewIntentEvent = true;
                Log.d("MainActivity", "onNewIntent pending set to true");
                // Also register a short-lived listener to catch context creation
                try {
                    if (reactInstanceManager != null && reactInstanceManager.getCurrentReactContext() == null && !reactListenerRegistered) {
                        reactInstanceManager.addReactInstanceEventListener(reactInstanceEventListener);
                        reactListenerRegistered = true;
                        Log.d("MainActivity", "ReactInstanceEventListener registered in onNewIntent");
                    }
                } catch (Throwable t) {
                    Log.w("MainActivity", "Failed to register ReactInstanceEventListener in onNewIntent", t);
                }
            }
            return defaultResult;
        }

        public void emitNewIntent() {
            Log.d("MainActivity", "emitNewIntent dispatching NewIntentEvent");
            sendEvent("NewIntentEvent", Arguments.fromBundle(mInitialProps));
        }

        /**
         * Public hook to attempt emitting a pending new-intent event.
         * Retries shortly until context/module is ready.
         */
        public void emitNewIntentIfPossible() {
            if (!hasPendingNewIntentEvent) {
                return;
            }

            ReactContext ctx = getSafeCurrentReactContext();
            boolean hasSharedInstance = MainAppModule.getSharedInstance() != null;
            if (ctx != null || hasSharedInstance) {
                Log.d("MainActivity", "emitNewIntentIfPossible: ready; dispatching");
                emitNewIntent();
                hasPendingNewIntentEvent = false;
                emitRetries = 0;
                return;
            }

            // While paused no retry is scheduled; onHostResume calls this again.
            if (!isActivityResumed) {
                // Will be retried when Activity resumes (see onResume handling in host Activity)
                return;
            }

            if (emitRetries < MAX_EMIT_RETRIES) {
                emitRetries++;
                if (emitRetries == 1) {
                    Log.d("MainActivity", "emitNewIntentIfPossible: waiting for ReactContext/MainAppModule");
                }
                mainHandler.postDelayed(this::emitNewIntentIfPossible, EMIT_RETRY_DELAY_MS);
            } else {
                Log.w("MainActivity", "emitNewIntentIfPossible giving up: no ReactContext/MainAppModule");
            }
        }

        // Lifecycle helpers to be called from host Activity
        public void onHostResume() {
            isActivityResumed = true;
            Log.d("MainActivity", "onHostResume");
            emitNewIntentIfPossible();
        }

        public void onHostPause() {
            isActivityResumed = false;
            Log.d("MainActivity", "onHostPause");
            // Drops queued retries so none run while paused. The retry count is kept, so later
            // resumes share the same budget.
            mainHandler.removeCallbacksAndMessages(null);
        }

        public void onHostDestroy() {
            // The listener is removed only if it is still registered, because it removes itself
            // after firing.
            if (reactInstanceManager != null && reactListenerRegistered) {
                try {
                    reactInstanceManager.removeReactInstanceEventListener(reactInstanceEventListener);
                } catch (Throwable ignored) {}
                reactListenerRegistered = false;
            }
            mainHandler.removeCallbacksAndMessages(null);
        }

        /**
         * Prefers MainAppModule, falls back to the context's device event emitter, and otherwise
         * drops the event. Errors are logged and never reach the caller.
         */
        private void sendEvent(String eventName, WritableMap params) {
            try {
                // Prefer using the registered shared instance if available
                MainAppModule module = MainAppModule.getSharedInstance();
                if (module != null) {
                    Log.d("MainActivity", "sendEvent via MainAppModule: " + eventName);
                    module.sendEvent(eventName, params);
                    return;
                }

                ReactContext ctx = getSafeCurrentReactContext();
                if (ctx != null) {
                    Log.d("MainActivity", "sendEvent via DeviceEventEmitter: " + eventName);
                    ctx.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit(eventName, params);
                    return;
                }

                Log.d("MainActivity", "sendEvent skipped: no context and no MainAppModule");
            } catch (Throwable t) {
                Log.w("MainActivity", "sendEvent failed", t);
            }
        }

        /**
         * Returns null instead of throwing when the application, host or manager is missing, or
         * when the application is not a ReactApplication.
         */
        private ReactContext getSafeCurrentReactContext() {
            try {
                ReactApplication app = (ReactApplication) mActivity.getApplication();
                if (app == null) {
                    return null;
                }
                ReactNativeHost host = app.getReactNativeHost();
                if (host == null) {
                    return null;
                }
                ReactInstanceManager manager = host.getReactInstanceManager();
                if (manager == null) {
                    return null;
                }
                return manager.getCurrentReactContext();
            } catch (Throwable t) {
                Log.w("MainActivity", "getSafeCurrentReactContext error", t);
                return null;
            }
        }

        @Override
        protected Bundle getLaunchOptions() {
            // Null only before composeProps has run; onCreate builds the props before the
            // superclass asks for them.
            return mInitialProps;
        }

        @Override
        protected ReactRootView createRootView() {
            ReactRootView reactRootView = new ReactRootView(getContext());
            reactRootView.setIsFabric(DefaultNewArchitectureEntryPoint.getFabricEnabled());
            return reactRootView;
        }

        protected boolean isConcurrentRootEnabled() {
            return DefaultNewArchitectureEntryPoint.getConcurrentReactEnabled();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("com.facebook.react", event);
        return super.dispatchTouchEvent(event);
    }
}
