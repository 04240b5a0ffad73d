/*
 * Disjunction, written or in the parser test.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class LogicalDisjunction extends BinaryExpression {
}
