/*
 * The LTL next operator, written X in the parser test.
 */
package properties.LTL.LTLModel;

import properties.PropositionalLogic.PropositionalLogicModel.UnaryExpression;

public class Next extends UnaryExpression {
}
