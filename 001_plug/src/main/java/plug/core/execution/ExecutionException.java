/*
 * Wraps an execution's cause with a flag that tells a model fault from a property fault, as
 * GpslFxModule sets it.
 */
package plug.core.execution;

/** A fault of an execution, in the model (model true) or in the property (model false). */
public class ExecutionException extends Exception {
    private final boolean model;

    public ExecutionException(boolean model, Throwable cause) {
        super(cause);
        this.model = model;
    }

    public boolean isModel() {
        return model;
    }
}
