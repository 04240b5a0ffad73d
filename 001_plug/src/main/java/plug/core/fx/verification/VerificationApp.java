/*
 * Starts the verification window. The first argument, when given, names a file; if that file
 * exists, its text seeds a VerificationView whose paths are based on the file's folder, or on the
 * working directory when there is no file. When a file was named, hiding the window writes the
 * view's model back to it as text from the view's mapper, creating the file if needed. The stage
 * is kept as the main window that owns the views' dialogs.
 */
package plug.core.fx.verification;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.Window;

import plug.core.fx.IAppContext;

/** Shows the verification of an optional file (JSON with "model" and "properties"), saved on close. */
public class VerificationApp extends Application implements IAppContext {
    private Stage stage;

    @Override
    public Window getMainWindow() {
        return stage;
    }

    @Override
    public void start(Stage stage) throws IOException {
        this.stage = stage;
        List<String> arguments = getParameters().getRaw();
        // The path is made absolute so that getParent gives its folder even for a bare file name.
        Path file = arguments.isEmpty() ? null : Path.of(arguments.get(0)).toAbsolutePath();
        String content = file != null && Files.exists(file) ? Files.readString(file) : null;
        VerificationView view;
        try {
            view = new VerificationView(this, new SimpleStringProperty(content),
                    new SimpleObjectProperty<>(file != null ? file.getParent() : Path.of("").toAbsolutePath()));
        } catch (IOException e) {
            System.err.println("Cannot read " + file + ": " + e.getMessage());
            Platform.exit();
            return;
        }
        if (file != null) stage.setOnHidden(e -> {
            try {
                Files.writeString(file, view.createMapper().writeValueAsString(view.model.get()));
            } catch (IOException ex) {
                // onHidden cannot throw a checked exception, so a write failure leaves as an
                // unchecked one.
                throw new UncheckedIOException(ex);
            }
        });
        stage.setTitle(file != null ? "Verification " + file.getFileName() : "Verification");
        stage.setScene(new Scene(view, 900, 700));
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
