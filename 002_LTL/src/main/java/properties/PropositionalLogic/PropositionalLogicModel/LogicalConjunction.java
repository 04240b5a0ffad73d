/*
 * Conjunction, written && or and in the parser test.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class LogicalConjunction extends BinaryExpression {
}
