package com.seldafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.facebook.react.bridge.WritableMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

/** The analytics jobs, from the JS calls on the module, against a local server. */
public class TerraAnalyticsModuleTest extends AppTestBase {
  /**
   * JUnit makes a new instance for each test, so each test gets its own server, shut down after
   * it.
   */
  private final MockWebServer server = new MockWebServer();

  @After
  public void stopServer() throws Exception {
    server.shutdown();
  }

  private TerraAnalyticsModule initialized(WritableMap referrer) {
    TerraAnalyticsModule module = module(TerraAnalyticsModule.class);
    // Events are posted under this base URL; they arrive at "/events/".
    module.init("token", server.url("/events").toString(), referrer);
    return module;
  }

  /** Sends an event as JS does, answered with an accepting reply, and returns what was posted. */
  private JSONObject posted(TerraAnalyticsModule module, String name, WritableMap params) throws Exception {
    // The reply is queued before sending, because the server answers requests in queue order and
    // the post may go out at once.
    server.enqueue(new MockResponse().setBody("{\"success\":true}"));
    module.sendEvent(name, params);
    // Sending is asynchronous, so this waits up to 10 seconds; a timeout gives null and the test
    // fails at getBody.
    RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
    // Only the first event of the "events" array is returned.
    return new JSONObject(request.getBody().readUtf8()).getJSONArray("events").getJSONObject(0);
  }

  /**
   * Logs are written on another thread, so this polls 100 times every 50 ms, up to 5 seconds.
   */
  private static void awaitLog(String tag, String text) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      if (ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text))) {
        return;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + tag + " log with " + text);
  }

  @Test
  public void initSetsUpTheTrackerAndReferrerExtrasBecomeUserParams() throws Exception {
    // "src" becomes "source_user" in the user params, while "cnv_id" appears both as conversionId
    // and as a user param.
    TerraAnalyticsModule module = initialized(map("cnv_id", "c-17", "utm_source", "search", "src", "ads", "country", "DE"));

    JSONObject event = posted(module, "app_open", null);
    assertEquals("c-17", event.getString("conversionId"));
    assertEquals("search", event.getString("utmSource"));
    JSONObject userParams = new JSONObject(event.getString("usrParams"));
    assertEquals("ads", userParams.getString("source_user"));
    assertEquals("DE", userParams.getString("country"));
    assertEquals("c-17", userParams.getString("cnv_id"));
  }

  @Test
  public void sendEventPostsTheEventWithItsParamsAppAndDevice() throws Exception {
    TerraAnalyticsModule module = initialized(map());

    JSONObject event = posted(module, "scan_done", map("threats", 2, "full", true));
    assertEquals("scan_done", event.getString("eventName"));
    JSONObject params = new JSONObject(event.getString("eventParams"));
    // Numbers from JS maps are doubles, so 2 is posted as "2.0".
    assertEquals("2.0", params.getString("threats"));
    assertEquals("true", params.getString("full"));
    assertEquals("com.seldafen.app", event.getString("appId"));
    assertEquals("1.2.87", event.getString("appVersion"));
    assertEquals(Build.MODEL, event.getString("deviceMobileModelName"));
    assertTrue(event.getLong("eventTimestamp") > 0);
  }

  @Test
  public void requestsCarryTheTimeSessionClientAndAppHeaders() throws Exception {
    TerraAnalyticsModule module = initialized(map());
    server.enqueue(new MockResponse().setBody("{\"success\":true}"));
    server.enqueue(new MockResponse().setBody("{\"success\":true}"));
    module.sendEvent("first", null);
    module.sendEvent("second", null);

    RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
    RecordedRequest second = server.takeRequest(10, TimeUnit.SECONDS);
    assertEquals("POST", first.getMethod());
    assertEquals("/events/", first.getPath());
    long seconds = Long.parseLong(first.getHeader("time"));
    // The "time" header is in seconds; a 60-second tolerance covers a clock tick between send and
    // check.
    assertEquals(System.currentTimeMillis() / 1000, seconds, 60);
    assertFalse(first.getHeader("sid").isEmpty());
    // 36 is the length of a UUID's text form; both requests carry the same value.
    assertEquals(36, first.getHeader("client-id").length());
    assertEquals(first.getHeader("client-id"), second.getHeader("client-id"));
    assertEquals("com.seldafen.app", first.getHeader("client-app"));
    // The header must be sent once, not repeated.
    assertEquals(1, first.getHeaders().values("client-app").size());
  }

  @Test
  public void nullParamsStayNullAndTheEventKeepsThePreviousTime() throws Exception {
    TerraAnalyticsModule module = initialized(map());

    JSONObject first = posted(module, "first", null);
    JSONObject second = posted(module, "second", null);
    assertTrue(first.isNull("eventParams"));
    // Each event carries the previous event's timestamp.
    assertEquals(first.getLong("eventTimestamp"), second.getLong("eventPreviousTimestamp"));
  }

  @Test
  public void anErrorReplyIsLoggedToCrashlyticsAndNotThrown() throws Exception {
    TerraAnalyticsModule module = initialized(map());
    server.enqueue(new MockResponse().setResponseCode(503));

    module.sendEvent("app_open", null);
    server.takeRequest(10, TimeUnit.SECONDS);
    // A 503 reply is logged under both tags and no exception reaches the caller.
    awaitLog("FirebaseCrashlytics", "Terra analytics. Error code: 503.");
    awaitLog("TerraAnalytics", "Event app_open refused");
  }

  @Test
  public void anUnreachableServerIsLoggedAndNotThrown() throws Exception {
    TerraAnalyticsModule module = initialized(map());
    // Stopping the server before the send makes the connection fail.
    server.shutdown();

    module.sendEvent("app_open", null);
    awaitLog("TerraAnalytics", "Event app_open not sent");
  }

  @Test
  public void userParamsAreCarriedByLaterEvents() throws Exception {
    TerraAnalyticsModule module = initialized(map());
    module.addUserParam("plan", "premium");
    module.addUserParams(map("level", 3, "theme", "dark"));

    JSONObject userParams = new JSONObject(posted(module, "app_open", null).getString("usrParams"));
    assertEquals("premium", userParams.getString("plan"));
    assertEquals("3.0", userParams.getString("level"));
    assertEquals("dark", userParams.getString("theme"));
  }

  @Test
  public void referrerParamsAreAppliedOnce() throws Exception {
    TerraAnalyticsModule module = initialized(map());

    module.setReferrerParams(map("cnv_id", "first", "utm_campaign", "spring", "zone_id", "z1"));
    // A second call is ignored: the first referrer values stay.
    module.setReferrerParams(map("cnv_id", "second", "utm_campaign", "autumn", "zone_id", "z2"));
    JSONObject event = posted(module, "app_open", null);
    assertEquals("first", event.getString("conversionId"));
    assertEquals("spring", event.getString("utmCampaign"));
    assertEquals("z1", new JSONObject(event.getString("usrParams")).getString("zone_id"));
  }

  @Test
  public void referrerParamsGivenAtInitAreNotReplaced() throws Exception {
    TerraAnalyticsModule module = initialized(map("cnv_id", "install"));

    // A referrer given at init counts as the first, so later ones do not replace it.
    module.setReferrerParams(map("cnv_id", "later"));
    assertEquals("install", posted(module, "app_open", null).getString("conversionId"));
  }
}
