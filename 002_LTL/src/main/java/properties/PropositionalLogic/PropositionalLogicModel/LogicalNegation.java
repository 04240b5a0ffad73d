/*
 * Negation, written not or ! in the parser test.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class LogicalNegation extends UnaryExpression {
}
