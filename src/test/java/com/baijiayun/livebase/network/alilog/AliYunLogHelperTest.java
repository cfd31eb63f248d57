/*
 * Tests AliYunLogHelper, which buffers log lines and posts them as one JSON batch when a 30-second
 * tick fires. It also covers the helper's crash-file pickup and the size header set by
 * AliYunLogServer. RxJava's computation scheduler is swapped for a TestScheduler, so batches go
 * out only when the test moves time forward. MockWebServer takes the place of the collector, and
 * the main looper is idled by hand because upload answers are handled there.
 */
package com.baijiayun.livebase.network.alilog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AliYunLogHelperTest {
    /**
     * Handed to RxJavaPlugins in setUp, so computation-scheduler timers run on this virtual clock
     * and advance only through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    private final MockWebServer server = new MockWebServer();
    private final AliYunLogHelper helper = AliYunLogHelper.getInstance();

    @Before
    public void setUp() throws Exception {
        // The handler must be in place before the helper schedules its tick. tearDown resets it so
        // later tests get the normal schedulers back.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /**
     * Lets the next 30-second batch tick fire and returns the logs it posted.
     */
    private JsonArray nextBatch() throws Exception {
        // Idling first runs work already posted to the main thread before time moves. Advancing 30
        // seconds then fires one tick, and the second idle runs whatever that tick posted.
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 10 seconds for the upload; a null result means no batch was posted in that
        // time.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no batch was posted", request);
        assertEquals("POST", request.getMethod());
        // The upload's answer is handled on the main thread, after which the next batch can go.
        for (int i = 0; i < 100 && server.getRequestCount() > 0; i++) {
            // Each round sleeps 20 ms and then idles the main looper, for at most 100 rounds, so
            // the upload's answer is handled before the next batch is taken.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The posted body is a JSON object whose sdkLogs array holds one object for each log line.
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().getAsJsonArray("sdkLogs");
    }

    @Test
    public void logsAreSentInBatchesToTheConfiguredServer() throws Exception {
        // Responses are used in queue order: the first batch gets a 500 and the second gets a 200.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("server error"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        helper.setUserInfo("Ann", "u1");
        helper.setLiveRoomInfo("room1", "sig1");
        // With setConfig(url, 1), the test expects the verbose line to be dropped while the debug
        // and error lines are kept.
        helper.setConfig(server.url("/collect").toString(), 1);

        helper.addVerboseLog("too verbose");
        helper.addDebugLog("tag", "joined");
        helper.addErrorLog("failed");
        // join makes sure the line logged from another thread is in the buffer before the tick. It
        // is sent in the same batch, after the lines logged on the test's thread.
        Thread background = new Thread(() -> helper.addDebugLog("from background"));
        background.start();
        background.join();

        JsonArray logs = nextBatch();
        // Three entries are sent. The debug entry carries the user id, room id, platform "Android"
        // and extraInfo "sign:" followed by the signature. The line from addErrorLog is expected
        // with infoLevel "warn".
        assertEquals(3, logs.size());
        JsonObject first = logs.get(0).getAsJsonObject();
        assertEquals("joined", first.get("msg").getAsString());
        assertEquals("debug", first.get("infoLevel").getAsString());
        assertEquals("u1", first.get("userId").getAsString());
        assertEquals("room1", first.get("roomId").getAsString());
        assertEquals("Android", first.get("platform").getAsString());
        assertEquals("sign:sig1", first.get("extraInfo").getAsString());
        assertEquals("warn", logs.get(1).getAsJsonObject().get("infoLevel").getAsString());
        assertEquals("from background", logs.get(2).getAsJsonObject().get("msg").getAsString());

        // The server failed that batch: the logs were still taken off, and the next batch goes.
        helper.addErrorLog("after failure");
        // Only the new line is in the second batch, so the lines from the failed batch were not
        // kept for sending again.
        logs = nextBatch();
        assertEquals(1, logs.size());
        assertEquals("after failure", logs.get(0).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void crashFileIsSentAsErrorAndCrashMessagesAreKept() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        helper.setConfig(server.url("/collect").toString(), 1);
        Application app = RuntimeEnvironment.getApplication();
        // The crash file is bjy_crash.txt in the app's external cache dir. setDefaultConfig
        // deletes it at once, and its text, with a newline appended, goes out in the next batch at
        // level "error".
        File crashFile = new File(app.getExternalCacheDir(), "bjy_crash.txt");
        try (FileWriter writer = new FileWriter(crashFile)) {
            writer.write("java.lang.IllegalStateException\n\tat Room.join");
        }
        helper.setDefaultConfig(app);
        assertFalse(crashFile.exists());

        JsonObject crash = nextBatch().get(0).getAsJsonObject();
        assertEquals("error", crash.get("infoLevel").getAsString());
        assertEquals("java.lang.IllegalStateException\n\tat Room.join\n", crash.get("msg").getAsString());

        // Twelve messages are added but the room info keeps only the last ten, crash-03 through
        // crash-12. Each ends with a newline, and the oldest are dropped first.
        for (int i = 1; i <= 12; i++) {
            helper.addMessageForCrash(String.format("crash-%02d", i));
        }
        String roomInfo = helper.getRoomInfo();
        assertFalse(roomInfo.contains("crash-02"));
        assertTrue(roomInfo.contains("crash-03\n"));
        assertTrue(roomInfo.endsWith("crash-12\n"));
    }

    @Test
    public void logServerDeclaresTheBodySizeInBytes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        // The body holds non-ASCII characters, so its byte length differs from its character
        // count. The x-log-bodyrawsize header must equal the number of bytes the server actually
        // received.
        new AliYunLogServer().requestPost(server.url("/logs").toString(), "{\"msg\":\"进入教室\"}", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals(String.valueOf(request.getBodySize()), request.getHeader("x-log-bodyrawsize"));
    }
}
