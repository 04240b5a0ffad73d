/*
 * Base of every two-operand formula: left and right operands plus the operator token text.
 * Subclasses add no state, so only the node's class tells one operator from another.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public abstract class BinaryExpression extends Expression {
	private String operatorToken;
	private Expression lhs;
	private Expression rhs;

	public void setOperatorToken(String operatorToken) { this.operatorToken = operatorToken; }
	public Expression getLhs() { return lhs; }
	public void setLhs(Expression lhs) { this.lhs = lhs; }
	public Expression getRhs() { return rhs; }
	public void setRhs(Expression rhs) { this.rhs = rhs; }
}
