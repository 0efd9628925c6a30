/*
 * Starts the backend stand-in (stubs/, see README) before the tests run and stops it after them;
 * surefire hands it to JUnit as a listener (pom.xml).
 */
package backend;

import java.nio.file.Path;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

public class BackendListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        Backend.start(Path.of("stubs", "backend"));
    }

    @Override
    public void testRunFinished(Result result) {
        Backend.stop();
    }
}
