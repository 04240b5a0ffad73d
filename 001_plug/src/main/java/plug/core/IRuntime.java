/*
 * A model's state space: its start configurations, the successors of each, and which atom codes
 * hold where.
 */
package plug.core;

import java.util.Collection;

/** The runtime of a model, as the property check walks it. */
public interface IRuntime<C> {
    Collection<C> initialConfigurations();

    Collection<C> successors(C configuration);

    boolean holds(String atomCode, C configuration);
}
