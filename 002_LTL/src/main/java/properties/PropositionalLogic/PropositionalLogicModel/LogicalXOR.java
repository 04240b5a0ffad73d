/*
 * Exclusive or, written ^ in the parser test.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class LogicalXOR extends BinaryExpression {
}
