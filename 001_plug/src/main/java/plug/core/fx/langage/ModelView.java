/*
 * Shows one file: a label, an Open button, the file's path and its read-only text. Loading,
 * whether from the chooser or from the constructor's path, makes the path absolute and stores it
 * relative to the base path when asked. It then reads the whole file into modelContent, which the
 * text area and any outside listener observe. The base path is read at each load, so changing it
 * affects only later loads.
 */
package plug.core.fx.langage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javafx.application.Platform;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableObjectValue;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.FileChooser;

import plug.core.fx.IAppContext;

/** A file: its label, its path, a button to choose it, and its content. */
public class ModelView extends BorderPane {
    private final ObservableObjectValue<Path> basePath;
    private final boolean relative;
    private final Label label = new Label();
    private final FileChooser fileChooser = new FileChooser();
    private final ObjectProperty<Path> relativePath = new SimpleObjectProperty<>();
    private final StringProperty modelContent = new SimpleStringProperty();
    private Path modelPath;

    /** A path given here loads on the FX thread's next pulse, so that listeners added meanwhile see it. */
    public ModelView(IAppContext appContext, ObservableObjectValue<Path> basePath, Path path, boolean relative) {
        this.basePath = basePath;
        this.relative = relative;
        Label pathLabel = new Label();
        pathLabel.textProperty().bind(relativePath.asString());
        Button open = new Button("Open...");
        open.setOnAction(e -> {
            File file = fileChooser.showOpenDialog(appContext.getMainWindow());
            // A cancelled dialog returns null and leaves the current file as it is.
            if (file != null) load(file.toPath());
        });
        TextArea content = new TextArea();
        content.setEditable(false);
        content.textProperty().bind(modelContent);
        setTop(new HBox(8, label, open, pathLabel));
        setCenter(content);
        // resolve keeps an absolute path unchanged and puts a relative one under the base path's
        // value at the time of the load.
        if (path != null) Platform.runLater(() -> load(basePath.get().resolve(path)));
    }

    private void load(Path path) {
        modelPath = path.toAbsolutePath();
        // relativize needs both sides absolute, so the base is made absolute too; for example,
        // base /w and file /w/m/a.kripke give m/a.kripke.
        relativePath.set(relative ? basePath.get().toAbsolutePath().relativize(modelPath) : modelPath);
        try {
            modelContent.set(Files.readString(modelPath));
        } catch (IOException e) {
            // A read failure becomes the shown text instead of propagating, since load runs from
            // UI callbacks.
            modelContent.set(e.toString());
        }
    }

    public StringProperty labelProperty() {
        return label.textProperty();
    }

    public ObservableList<FileChooser.ExtensionFilter> getExtensionFilters() {
        // Returns the chooser's own list, so filters added to it apply to the Open dialog.
        return fileChooser.getExtensionFilters();
    }

    /** The path, relative to the base path when this view was made relative. */
    public ObjectProperty<Path> relativePathProperty() {
        return relativePath;
    }

    public StringProperty modelContentProperty() {
        return modelContent;
    }

    public Path getModelPath() {
        // The path is absolute, and it is null until the first load.
        return modelPath;
    }
}
