/*
 * Binary release operator, written M in the parser test.
 */
package properties.LTL.LTLModel;

import properties.PropositionalLogic.PropositionalLogicModel.BinaryExpression;

public class StrongRelease extends BinaryExpression {
}
