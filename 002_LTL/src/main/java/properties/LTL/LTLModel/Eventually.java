/*
 * The LTL eventually operator, written F in the parser test.
 */
package properties.LTL.LTLModel;

import properties.PropositionalLogic.PropositionalLogicModel.UnaryExpression;

public class Eventually extends UnaryExpression {
}
