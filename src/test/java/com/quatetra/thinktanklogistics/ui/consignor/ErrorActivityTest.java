/*
 * Checks the crash-screen wiring of CustomActivityOnCrash. A throw on the main thread while an
 * activity is in front must finish that activity and start ErrorActivity carrying the stack trace.
 * A second crash right after must start nothing, and a crash with no activity in front must also
 * start nothing. crash() raises the uncaught exception and runs the default handler under a
 * SecurityManager that turns System.exit into an exception, so the JVM running the tests survives.
 * The process-wide default handler is saved before each test and put back after it.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.ui.TestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

public class ErrorActivityTest extends AppTestBase {
    /**
     * The default uncaught-exception handler as it was before the test; put back after each test
     * so the crash library's handler does not carry over into later tests.
     */
    private Thread.UncaughtExceptionHandler before;

    @Before
    public void startProcess() {
        before = Thread.getDefaultUncaughtExceptionHandler();
        // what the system does at process start with the providers of the (merged) manifest
        Robolectric.setupContentProvider(CaocInitProvider.class, "com.quatetra.carrier.customactivityoncrashinitprovider");
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /** An exception nothing catches on the main thread, handed to the default handler as the runtime does; the handler ends the process. */
    private static void crash() {
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("boom");
        });
        // Kept so the finally block can put the previous manager back.
        SecurityManager sm = System.getSecurityManager();
        // checkPermission allows everything, so only the exit is blocked; checkExit throws, so the
        // handler's attempt to end the process comes out here as a SecurityException with the
        // message exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            // Running the main looper runs the posted task, and its IllegalStateException comes
            // out of idle(); reaching fail means no exception came out.
            idle();
            fail("no crash");
        } catch (IllegalStateException e) {
            try {
                // The exception is handed on as the runtime would hand it for the main thread; the
                // handler must end in System.exit, which the manager above turns into the
                // SecurityException caught below.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), e);
                fail("the process lives on");
            } catch (SecurityException exit) {
                assertEquals("exit", exit.getMessage());
            }
        } finally {
            System.setSecurityManager(sm);
        }
    }

    @Test
    public void crashInTheForegroundOpensTheErrorScreenWhichCloses() {
        TestActivity screen = open(TestActivity.class);
        crash();
        // The screen that was in front is finished by the crash handler before the error screen is
        // started.
        assertTrue(screen.isFinishing());
        Intent error = nextStarted();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(error).contains("IllegalStateException: boom"));
        // another crash within 2 s opens nothing (no restart loop)
        crash();
        assertNull(nextStarted());

        // Opened with the very intent it was started with, the error screen finishes at once.
        ErrorActivity page = open(ErrorActivity.class, error);
        assertTrue(page.isFinishing());
    }

    @Test
    public void crashInTheBackgroundIsSilent() {
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        screen.pause().stop();
        // Once paused and stopped, the app has nothing in front, so the crash starts no error
        // screen.
        crash();
        assertNull(nextStarted());
    }
}
