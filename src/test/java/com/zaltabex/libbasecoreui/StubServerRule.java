package com.zaltabex.libbasecoreui;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in server (stubs/server/StubServer.java) on a free port for a test class and
 * points the app at it with the system properties stub.server, translate.apikey and
 * translate.secretkey, and clears them after; one server serves every test class of the JVM. Use:
 * {@code @ClassRule public static final StubServerRule SERVER = new StubServerRule();}
 */
public class StubServerRule extends ExternalResource {

    private static Process process;
    private static String url;

    @Override
    protected void before() throws Exception {
        if (process == null || !process.isAlive()) {
            start();
        }
        System.setProperty("stub.server", url);
        System.setProperty("translate.apikey", "stub-api-key");
        System.setProperty("translate.secretkey", "stub-secret-key");
    }

    private static void start() throws Exception {
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        process = new ProcessBuilder(java, "stubs/server/StubServer.java", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // The server prints "StubServer listening on http://127.0.0.1:PORT" once it answers
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.contains("http://")) {
            process.destroy();
            throw new IllegalStateException("stub server did not start: " + line);
        }
        url = line.substring(line.indexOf("http://"));
    }

    @Override
    protected void after() {
        System.clearProperty("stub.server");
        System.clearProperty("translate.apikey");
        System.clearProperty("translate.secretkey");
    }
}
