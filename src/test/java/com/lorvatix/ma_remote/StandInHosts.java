package com.lorvatix.ma_remote;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Starts the stand-in hosts (stubs/hosts/start.sh: MPD, the device and the web services) once per
 * test JVM, and resets the web stand-ins' state between tests.
 */
public final class StandInHosts {
    private static boolean started;

    private StandInHosts() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        run("bash", "stubs/hosts/start.sh");
        started = true;
    }

    /** Runs the device stand-in as family EX2 or Element1 (restarting it when it is the other). */
    public static void device(String family) {
        start();
        run("bash", "stubs/hosts/start.sh", family);
    }

    /** Favourites, playlists and the firmware setting of the web stand-ins back to the catalogue's. */
    public static void resetWeb() {
        post("http://127.0.0.1/__stub/reset");
    }

    public static void post(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(url, e);
        }
    }

    static void run(String... command) {
        try {
            Process p = new ProcessBuilder(command).directory(new File(System.getProperty("user.dir")))
                    .inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException(String.join(" ", command) + " failed");
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
