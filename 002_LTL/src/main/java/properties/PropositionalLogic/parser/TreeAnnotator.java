/*
 * Implementers supply only the storage map, and the default methods read and write it. The typed
 * getter returns null for a node without a value and throws ClassCastException for a value of
 * another type.
 */
package properties.PropositionalLogic.parser;

import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeProperty;

/** Holds one value for each node of a parse tree. */
public interface TreeAnnotator {
	ParseTreeProperty<Object> getValues();

	default void setValue(ParseTree node, Object value) {
		getValues().put(node, value);
	}

	default Object getValue(ParseTree node) {
		return getValues().get(node);
	}

	default <T> T getValue(ParseTree node, Class<T> type) {
		return type.cast(getValues().get(node));
	}
}
