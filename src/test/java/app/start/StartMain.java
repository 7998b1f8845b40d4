/*
 * Runs StartRun once with JUnitCore, prints each failure's trace to standard error, and ends the
 * process with status 0 on success and 1 on failure.
 */
package app.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry (mvn exec:java): starts the app under Robolectric, without the test
 * runner, through StartRun; prints the texts on screen and writes target/screenshot.png.
 */
public final class StartMain {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartRun.class);
        // The failures come from StartRun's single test, including a failed assertion on the
        // screenshot.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("StartMain: " + (result.wasSuccessful() ? "OK" : "FAILED"));
        // Robolectric leaves a non-daemon looper thread running; exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
