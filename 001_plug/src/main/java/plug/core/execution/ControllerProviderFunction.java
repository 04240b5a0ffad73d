/*
 * Turns a model description into the callable that ExecutionOLD wraps in a FutureTask and runs.
 */
package plug.core.execution;

import java.util.concurrent.Callable;

import plug.core.RuntimeDescription;

/** Builds the controller that computes an execution's result on the described model. */
@FunctionalInterface
public interface ControllerProviderFunction {
    Callable<?> apply(RuntimeDescription description) throws Exception;
}
