/*
 * Holds one named execution: run gets a callable from the provider, runs it in a FutureTask on the
 * calling thread, and keeps its result or its errors for toString. Called from another thread,
 * cancel interrupts that run.
 */
package plug.core.execution;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;

import plug.core.RuntimeDescription;

public class ExecutionOLD {
    private final String name;
    private final RuntimeDescription description;
    private final ControllerProviderFunction provider;
    private final List<Throwable> errors = new ArrayList<>();
    private volatile FutureTask<?> task;
    private Object result;

    public ExecutionOLD(String name, RuntimeDescription description, ControllerProviderFunction provider) {
        this.name = name;
        this.description = description;
        this.provider = provider;
    }

    /** Runs on the calling thread and records the result, or the errors. */
    public void run() {
        result = null;
        errors.clear();
        try {
            task = new FutureTask<>(provider.apply(description));
            task.run();
            // The task has already finished, so get does not wait; if the callable failed, get
            // rethrows that failure wrapped.
            result = task.get();
        } catch (CancellationException e) {
            // cancelled: the result is dropped
        } catch (java.util.concurrent.ExecutionException e) {
            errors.add(e.getCause());
        } catch (Exception e) {
            // This also catches a failure of the provider itself, which happens before any task
            // has run.
            errors.add(e);
        }
    }

    /** Interrupts a run in progress and drops its result. */
    public void cancel() {
        if (task != null) task.cancel(true);
    }

    public List<Throwable> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        if (!errors.isEmpty()) return name + ": error: " + errors.get(0).getMessage();
        return result == null ? name : name + ": " + result;
    }
}
