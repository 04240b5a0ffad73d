/*
 * Lists the given errors live, one line each: the class's full name, a colon and the message.
 */
package plug.core.fx.verification;

import javafx.collections.ObservableList;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;

import plug.core.fx.IAppContext;

/** Each error's class and message. */
public class ErrorsView extends ListView<Throwable> {

    public ErrorsView(IAppContext appContext, ObservableList<Throwable> errors) {
        super(errors);
        setCellFactory(view -> new ListCell<>() {
            @Override
            protected void updateItem(Throwable error, boolean empty) {
                super.updateItem(error, empty);
                // Cells are reused, so an empty or null item must clear the text left by an
                // earlier item.
                setText(empty || error == null ? null : error.getClass().getName() + ": " + error.getMessage());
            }
        });
    }
}
