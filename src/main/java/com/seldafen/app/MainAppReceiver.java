package com.seldafen.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * Hands each broadcast it gets to JS as an event named by the action, with the extras as params
 * and, for a receiver registered with a data scheme, the data under "data".
 */
public class MainAppReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    MainAppModule module = MainAppModule.getSharedInstance();
    if (module == null) {
      return;
    }
    WritableMap params = intent.getExtras() == null ? Arguments.createMap() : Arguments.fromBundle(intent.getExtras());
    if (intent.getData() != null) {
      params.putString("data", intent.getDataString());
    }
    module.sendEvent(intent.getAction(), params);
  }

  /** Sends a broadcast that stays inside the app, so receivers registered not exported get it. */
  public static void sendIntent(Context context, Intent intent) {
    intent.setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }
}
