/*
 * A formula with local bindings: a declarations list filled in place, plus a body. The parser test
 * reads let a = true, b = a in (b) as a body that refers to b.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

import java.util.ArrayList;
import java.util.List;

public class LetExpression extends Expression {
	private final List<ExpressionDeclaration> declarations = new ArrayList<>();
	private Expression expression;

	public List<ExpressionDeclaration> getDeclarations() { return declarations; }
	public Expression getExpression() { return expression; }
	public void setExpression(Expression expression) { this.expression = expression; }
}
