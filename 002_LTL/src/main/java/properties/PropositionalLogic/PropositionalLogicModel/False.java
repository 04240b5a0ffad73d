/*
 * The constant false formula; it carries no data.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class False extends Expression {
}
