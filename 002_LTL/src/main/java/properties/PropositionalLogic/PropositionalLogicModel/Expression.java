/*
 * Common root type of every formula node, automata included; it holds no state.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public abstract class Expression {
}
