package com.zaltabex.libbasecoreui;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in server (stubs/server/StubServer.java) on a free port for a test class and
 * points the app at it with the system properties stub.server, translate.apikey and
 * translate.secretkey; stops it and clears them after. Use:
 * {@code @ClassRule public static final StubServerRule SERVER = new StubServerRule();}
 */
public class StubServerRule extends ExternalResource {

    private Process process;

    @Override
    protected void before() throws Exception {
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
        System.setProperty("stub.server", line.substring(line.indexOf("http://")));
        System.setProperty("translate.apikey", "stub-api-key");
        System.setProperty("translate.secretkey", "stub-secret-key");
    }

    @Override
    protected void after() {
        System.clearProperty("stub.server");
        System.clearProperty("translate.apikey");
        System.clearProperty("translate.secretkey");
        process.destroy();
    }
}
