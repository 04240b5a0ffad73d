/*
 * Drives a JavaFX view from the test thread: fx runs each read or change on the FX application
 * thread and waits for it, and await polls a check until it holds. The view is built from JSON
 * naming a model and a property file, then a property with an undeclared reference is run, and its
 * error is checked to appear and then clear.
 */
package plug.core.fx.verification;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.control.ListView;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Needs a display: .ci/run runs it under Xvfb. */
class VerificationViewTest {
    @TempDir
    Path dir;

    /**
     * Blocks at most 10 seconds; an exception thrown by action reaches the caller wrapped in
     * ExecutionException.
     */
    static <T> T fx(Callable<T> action) throws Exception {
        FutureTask<T> task = new FutureTask<>(action);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // Fails on the 101st false check, so the wait lasts about 10 seconds.
        for (int i = 0; !fx(condition); i++) {
            assertTrue(i < 100, "timed out");
            Thread.sleep(100);
        }
    }

    @Test
    void showsExecutionsAndTheirErrors() throws Exception {
        // Must run once before runLater; a second call in the same JVM throws
        // IllegalStateException.
        Platform.startup(() -> { });
        Files.writeString(dir.resolve("m.kripke"), "init a\na -> a\n");
        Files.writeString(dir.resolve("p.gpsl"), "ok = G |a|  bad = missing");
        String json = "{\"model\":\"m.kripke\",\"properties\":\"p.gpsl\"}";
        VerificationView view = fx(() -> new VerificationView(() -> null, new SimpleStringProperty(json), new SimpleObjectProperty<>(dir)));
        // One exploration entry plus one per declared property gives 3.
        await(() -> view.executions.size() == 3);
        assertEquals("[exploration, ok, bad]", fx(view.executions::toString));
        assertEquals(json, view.createMapper().writeValueAsString(view.model.get()));

        fx(() -> {
            ((ListView<?>) view.executionListView.getCenter()).getSelectionModel().select(2);
            view.executionListView.runSelected();
            return null;
        });
        await(() -> !view.errors.isEmpty());
        assertEquals("[java.lang.IllegalArgumentException: unknown reference: missing]", fx(view.errors::toString));
        assertTrue(fx(() -> view.modelErrors.isEmpty() && view.bottomLeftPane.getItems().contains(view.errorsView)));

        fx(() -> {
            view.modelView.modelContentProperty().set("init a\n");
            return null;
        });
        await(() -> view.errors.isEmpty() && !view.bottomLeftPane.getItems().contains(view.errorsView));
    }
}
