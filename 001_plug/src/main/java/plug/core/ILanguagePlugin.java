/*
 * A model language: its extensions select it, executions names its controller builders, and
 * runtime loads a model for property checks.
 */
package plug.core;

import java.util.Map;

import plug.core.execution.ControllerProviderFunction;

public interface ILanguagePlugin<T extends IRuntime<?>> {
    String getName();

    /** The model file extensions, with their dot, e.g. ".kripke". */
    String[] getExtensions();

    Map<String, ControllerProviderFunction> executions();

    T runtime(RuntimeDescription description) throws Exception;
}
