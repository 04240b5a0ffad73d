/*
 * A use of a declared name inside a formula, kept as the bare name string.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class ExpressionReference extends Expression {
	private String name;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
