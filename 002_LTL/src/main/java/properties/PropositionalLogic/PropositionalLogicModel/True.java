/*
 * The constant true formula; it carries no data.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class True extends Expression {
}
