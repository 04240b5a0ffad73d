/*
 * Base of every one-operand formula: the operand plus the operator token text. Negation and the
 * temporal operators extend it without adding state.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public abstract class UnaryExpression extends Expression {
	private String operatorToken;
	private Expression operand;

	public void setOperatorToken(String operatorToken) { this.operatorToken = operatorToken; }
	public Expression getOperand() { return operand; }
	public void setOperand(Expression operand) { this.operand = operand; }
}
