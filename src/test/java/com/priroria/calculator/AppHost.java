package com.priroria.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start need of the host: the stub API server of stubs/server on the port
 * that the api.base setting names (pom.xml), and a main looper that runs while requests are out.
 */
public class AppHost {
    static final int PORT = 8765;
    private static Process server;

    /** Starts the stub server once per JVM, unless one already answers on the port. */
    public static synchronized void startServer() throws Exception {
        if (server != null || answers()) return;
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/ApiServer.java", String.valueOf(PORT)).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (line == null || !line.contains("listening")) throw new IllegalStateException("stub server: " + line);
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
    }

    private static boolean answers() {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs the main looper, its clock moving with real time, until done() holds or 10 s pass;
     * says whether it held.
     */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
