/*
 * Lists executions and runs the selected one on a new daemon thread. Back on the FX thread, it
 * redraws the list and passes any execution that ended with errors to the error handler.
 */
package plug.core.fx.verification;

import java.util.function.Consumer;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.layout.BorderPane;

import plug.core.execution.ExecutionOLD;
import plug.core.fx.IAppContext;

/** The executions with their results, and a button that runs the selected one off the FX thread. */
public class ExecutionListView extends BorderPane {
    private final ListView<ExecutionOLD> listView;
    /**
     * This does nothing until a handler is set, so runSelected can call it before any handler
     * exists.
     */
    private Consumer<ExecutionOLD> onExecutionError = execution -> { };

    public ExecutionListView(IAppContext appContext, ObservableList<ExecutionOLD> executions) {
        listView = new ListView<>(executions);
        Button run = new Button("Run");
        run.setOnAction(e -> runSelected());
        setCenter(listView);
        setBottom(run);
    }

    public void runSelected() {
        ExecutionOLD execution = listView.getSelectionModel().getSelectedItem();
        if (execution == null) return;
        Thread thread = new Thread(() -> {
            execution.run();
            Platform.runLater(() -> {
                // The execution object stays the same while its toString changes, so the cells
                // must be redrawn explicitly.
                listView.refresh();
                if (!execution.getErrors().isEmpty()) onExecutionError.accept(execution);
            });
        });
        // As a daemon, the thread lets the application quit while a check is still running.
        thread.setDaemon(true);
        thread.start();
    }

    public void setOnExecutionError(Consumer<ExecutionOLD> onExecutionError) {
        this.onExecutionError = onExecutionError;
    }
}
