/*
 * Binds a name to a formula, both at top level and inside let expressions, where a later binding
 * may refer to an earlier name.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class ExpressionDeclaration {
	private String name;
	private Expression expression;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Expression getExpression() { return expression; }
	public void setExpression(Expression expression) { this.expression = expression; }
}
