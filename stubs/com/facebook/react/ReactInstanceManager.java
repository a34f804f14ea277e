// Stand-in for React Native's ReactInstanceManager (see README). The real one runs the app's
// JavaScript on native libraries that a JVM can't load; this one creates the React context and the
// native modules when a root view starts the app, and hands the app start to the JS side, which
// here logs it (ReactContext.JS_TAG).
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

  public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
  }

  private final Context mApplicationContext;
  private final List<ReactPackage> mPackages;
  private final List<ReactInstanceEventListener> mListeners = new ArrayList<>();
  private final List<ReactRootView> mAttachedRootViews = new ArrayList<>();
  private @Nullable ReactApplicationContext mCurrentReactContext;
  private @Nullable Activity mCurrentActivity;
  private boolean mHasStartedCreatingContext;

  ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
    mApplicationContext = applicationContext;
    mPackages = packages;
  }

  /** Null until a root view has started the app and the context has been set up. */
  public @Nullable ReactContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
    mListeners.add(listener);
  }

  public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
    mListeners.remove(listener);
  }

  void attachRootView(ReactRootView rootView) {
    mAttachedRootViews.add(rootView);
    if (mCurrentReactContext != null) {
      rootView.runApplication();
    } else if (!mHasStartedCreatingContext) {
      // As in the real one, the context is set up later on the main looper.
      mHasStartedCreatingContext = true;
      new Handler(Looper.getMainLooper()).post(this::setupReactContext);
    }
  }

  private void setupReactContext() {
    ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
    List<NativeModule> modules = new ArrayList<>();
    for (ReactPackage reactPackage : mPackages) {
      modules.addAll(reactPackage.createNativeModules(reactContext));
    }
    reactContext.setNativeModules(modules);
    reactContext.onHostResume(mCurrentActivity);
    for (NativeModule module : modules) {
      module.initialize();
    }
    mCurrentReactContext = reactContext;
    for (ReactRootView rootView : mAttachedRootViews) {
      rootView.runApplication();
    }
    // A listener may remove itself while it is told.
    for (ReactInstanceEventListener listener : new ArrayList<>(mListeners)) {
      listener.onReactContextInitialized(reactContext);
    }
  }

  void onHostResume(Activity activity) {
    setCurrentActivity(activity);
  }

  void onHostDestroy(Activity activity) {
    if (activity == mCurrentActivity) {
      setCurrentActivity(null);
    }
  }

  private void setCurrentActivity(@Nullable Activity activity) {
    mCurrentActivity = activity;
    if (mCurrentReactContext != null) {
      mCurrentReactContext.onHostResume(activity);
    }
  }
}
