/*
 * A split-pane editor for one verification setup, with a model file view on top and, below it, an
 * execution list with an error pane next to a GPSL properties view. The setup is read as JSON from
 * the given content into a VerificationModel, and the relative paths chosen in either view are
 * written back into it. Whenever the model or properties text changes, the errors are cleared and
 * the execution list is rebuilt later on the JavaFX thread. Executions and errors that come from
 * the model are cached separately, so a properties-only change reuses them.
 */
package plug.core.fx.verification;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableObjectValue;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.control.SplitPane;
import javafx.stage.FileChooser;

import plug.core.ILanguagePlugin;
import plug.core.RuntimeDescription;
import plug.core.execution.ControllerProviderFunction;
import plug.core.execution.ExecutionException;
import plug.core.execution.ExecutionOLD;
import plug.core.fx.IAppContext;
import plug.core.fx.langage.ModelView;
import plug.core.fx.properties.GpslFxModule;
import plug.core.registry.LanguageModuleRegistry;
import plug.core.verification.VerificationModel;

@Deprecated
public class VerificationView extends SplitPane {

    protected final IAppContext appContext;
    protected final SimpleObjectProperty<VerificationModel> model;

    protected final ModelView modelView;
    protected final StringProperty verificationContent;
    protected final SplitPane bottomPane;
    protected final ModelView propertiesView;
    protected final SplitPane bottomLeftPane;
    protected final ExecutionListView executionListView;
    protected final ErrorsView errorsView;

    /**
     * Cache of the executions the language module offers for the current model; the displayed
     * executions list is this cache plus any property executions.
     */
    protected final ObservableList<ExecutionOLD> modelExecutions = FXCollections.observableArrayList();
    protected final ObservableList<ExecutionOLD> executions = FXCollections.observableArrayList();
    /**
     * The part of errors attributed to the model, kept so a properties-only clear can restore it.
     */
    protected final ObservableList<Throwable> modelErrors = FXCollections.observableArrayList();
    protected final ObservableList<Throwable> errors = FXCollections.observableArrayList();

    public VerificationView(IAppContext appContext, StringProperty verificationContent, ObservableObjectValue<Path> basePath)
            throws IOException {
        this.appContext = appContext;
        this.verificationContent = verificationContent;
        this.model = new SimpleObjectProperty<>();
        // Without stored content the view starts from an empty VerificationModel; malformed JSON
        // makes readValue throw, and the IOException leaves the constructor.
        if (this.verificationContent.get() != null) {
            model.set(createMapper().readValue(this.verificationContent.get(), VerificationModel.class));
        } else {
            model.set(new VerificationModel());
        }
        modelView = new ModelView(appContext, basePath, this.model.get().getModel(), true);
        modelView.labelProperty().set("Model");
        for (ILanguagePlugin languageModule : LanguageModuleRegistry.getInstance().getModules()) {
            if (languageModule.getName().equals("Buchi")) continue;
            // Each extension gets a leading "*" so the file chooser pattern matches any name
            // ending with it.
            List<String> extensions = Stream.of(languageModule.getExtensions())
                    .map(e -> "*" + e).collect(Collectors.toList());
            modelView.getExtensionFilters().add(new FileChooser.ExtensionFilter(languageModule.getName(), extensions));
        }
        propertiesView = new ModelView(appContext, basePath, this.model.get().getProperties(), true);
        propertiesView.labelProperty().set("Properties");
        propertiesView.getExtensionFilters().add(new FileChooser.ExtensionFilter("GPSL", "*.gpsl"));
        executionListView = new ExecutionListView(appContext, executions);
        // Execution errors are passed as model errors, but addError lets an ExecutionException in
        // the cause chain override that.
        executionListView.setOnExecutionError(execution -> execution.getErrors().forEach(error -> addError(error, true)));

        errorsView = new ErrorsView(appContext, errors);
        bottomLeftPane = new SplitPane(executionListView);
        bottomLeftPane.setOrientation(Orientation.VERTICAL);
        bottomLeftPane.setDividerPosition(0, 0.7);
        // The error pane is in the split only while errors is non-empty; the contains check keeps
        // the node from being added twice.
        errors.addListener((ListChangeListener<? super Throwable>) c -> {
            ObservableList<Node> items = bottomLeftPane.getItems();
            if (errors.isEmpty()) {
                items.remove(errorsView);
            } else if (!items.contains(errorsView)) {
                items.add(errorsView);
            }
        });

        bottomPane = new SplitPane(bottomLeftPane, propertiesView);
        bottomPane.setDividerPosition(0, 0.4);

        modelView.relativePathProperty().addListener(
                (observable, oldValue, newValue) -> model.get().setModel(newValue));
        propertiesView.relativePathProperty().addListener(
                (observable, oldValue, newValue) -> model.get().setProperties(newValue));
        modelView.modelContentProperty().addListener((observable, oldValue, newValue) -> modelContentUpdated(observable, oldValue, newValue));
        propertiesView.modelContentProperty().addListener((observable, oldValue, newValue) -> propertiesContentUpdated(observable, oldValue, newValue));

        this.setOrientation(Orientation.VERTICAL);
        this.getItems().add(modelView);
        this.getItems().add(bottomPane);
    }

    /**
     * With FAIL_ON_EMPTY_BEANS off, objects with no serializable properties are written as empty
     * JSON objects instead of throwing; reading is not affected.
     */
    public ObjectMapper createMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        return mapper;
    }

    /**
     * A model update rebuilds modelExecutions, one per entry the module returns, and a properties
     * update reuses them. Property executions from the GPSL module are appended after them.
     * Without a model path or a matching module, executions stays empty.
     */
    protected void updateExecutions(boolean model) {
        for (ExecutionOLD execution : executions) {
            // A properties-only update skips cancelling model executions because they are added
            // back below.
            if (!model && modelExecutions.contains(execution)) continue;
            execution.cancel();
        }
        executions.clear();
        Path modelPath = modelView.getModelPath();
        if (modelPath != null) {
            ILanguagePlugin<?> module = LanguageModuleRegistry.getInstance().getModuleByExtension(modelPath);
            if (module != null) {
                if (model) {
                    modelExecutions.clear();
                    for (Map.Entry<String, ControllerProviderFunction> executionModule : module.executions().entrySet()) {
                        RuntimeDescription description = new RuntimeDescription(modelPath);
                        modelExecutions.add(new ExecutionOLD(executionModule.getKey(), description, executionModule.getValue()));
                    }
                }
                executions.addAll(modelExecutions);
                Path propertyPath = propertiesView.getModelPath();
                if (propertyPath != null) {
                    try {
                        RuntimeDescription modelDescription = new RuntimeDescription(modelPath);
                        // Any failure while building property executions is recorded as a
                        // non-model error instead of stopping the update.
                        executions.addAll(new GpslFxModule().executions(propertyPath, modelDescription));
                    } catch (Throwable e) {
                        addError(e, false);
                    }
                }
            }
        }
    }

    /**
     * Walks the cause chain to its root and reports only that root. Every ExecutionException
     * passed on the way sets the model flag, so the one nearest the root wins. Example: a wrapper
     * around ExecutionException(isModel false) around an IOException stores the IOException as a
     * non-model error. The root itself is never checked, because the loop ends before it.
     */
    public void addError(Throwable e, boolean model) {
        Throwable root = e;
        while (root.getCause() != null) {
            if (root instanceof ExecutionException) {
                model = ((ExecutionException) root).isModel();
            }
            root = root.getCause();
        }
        // An error with the same exact class and message is already shown, so it is dropped.
        for (Throwable error : errors) {
            if (error.getClass() == root.getClass() &&
                    Objects.equals(error.getMessage(), root.getMessage())) {
                return;
            }
        }
        if (model) modelErrors.add(root);
        errors.add(root);
    }

    /**
     * A model clear drops everything. A properties clear drops all errors but then re-adds the
     * cached model errors, so only property errors disappear.
     */
    protected void clearErrors(boolean model) {
        errors.clear();
        if (model) {
            modelErrors.clear();
        } else {
            errors.addAll(modelErrors);
        }
    }

    private void modelContentUpdated(ObservableValue<? extends String> observable, String oldValue, String newValue) {
        // Errors are cleared before the rebuild, so errors raised by the rebuild itself stay
        // visible.
        Platform.runLater(() -> {
                    clearErrors(true);
                    updateExecutions(true);
                }
        );
    }

    private void propertiesContentUpdated(ObservableValue<? extends String> observable, String oldValue, String newValue) {
        Platform.runLater(() -> {
                    clearErrors(false);
                    updateExecutions(false);
                }
        );
    }
}
