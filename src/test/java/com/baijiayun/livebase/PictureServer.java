package com.baijiayun.livebase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A local HTTP server of pictures for the image jobs: any path ending in .png or .gif is a small
 * picture of that format (sent after half a second when the path holds "slow"), anything else is 404.
 */
public class PictureServer {

    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                String format = path.endsWith(".png") ? "png" : path.endsWith(".gif") ? "gif" : null;
                if (format == null) {
                    return new MockResponse().setResponseCode(404);
                }
                MockResponse picture = new MockResponse().setHeader("Content-Type", "image/" + format).setBody(new Buffer().write(picture(format)));
                return path.contains("slow") ? picture.setBodyDelay(500, TimeUnit.MILLISECONDS) : picture;
            }
        });
        server.start();
        return server;
    }

    static byte[] picture(String format) {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xFF0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * Runs the main looper until the condition holds (loads finish on other threads).
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
