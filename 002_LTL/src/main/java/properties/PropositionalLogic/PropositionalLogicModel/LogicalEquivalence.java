/*
 * Equivalence, written <-> in the parser test.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class LogicalEquivalence extends BinaryExpression {
}
