package com.dalsalor.guardian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

/**
 * Base of the job tests: the app runs as it is joined (its Application, components and screens), its base URL
 * pointed at the stand-in server on this machine.
 */
public abstract class JobTest {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start();
        }
        System.setProperty("guardian.baseUrl", server.baseUrl());
    }

    /** Runs the main looper until the condition holds: background requests post their results to it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
