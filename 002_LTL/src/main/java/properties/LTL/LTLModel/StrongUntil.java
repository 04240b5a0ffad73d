/*
 * Binary until operator, written U in the parser test.
 */
package properties.LTL.LTLModel;

import properties.PropositionalLogic.PropositionalLogicModel.BinaryExpression;

public class StrongUntil extends BinaryExpression {
}
