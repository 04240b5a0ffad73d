/*
 * Implication, written -> in the parser test.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class LogicalImplication extends BinaryExpression {
}
