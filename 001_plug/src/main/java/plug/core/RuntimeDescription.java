/*
 * Carries the model file path from which executions and runtimes load the model.
 */
package plug.core;

import java.nio.file.Path;

public class RuntimeDescription {
    private final Path modelPath;

    public RuntimeDescription(Path modelPath) {
        this.modelPath = modelPath;
    }

    public Path getModelPath() {
        return modelPath;
    }
}
