/*
 * Creates every propositional model object through the shared eINSTANCE: constants, atoms,
 * operators, declarations, references, let expressions and the declaration block. Each call
 * returns a new object whose fields are unset and whose lists are empty. Nothing here links
 * objects together, so callers must set operands, names and codes themselves.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class PropositionalLogicModelFactory {
	/**
	 * Created when the class loads; it holds no state, so sharing the one instance affects
	 * nothing.
	 */
	public static final PropositionalLogicModelFactory eINSTANCE = new PropositionalLogicModelFactory();

	public True createTrue() { return new True(); }
	public False createFalse() { return new False(); }
	public Atom createAtom() { return new Atom(); }
	public LogicalNegation createLogicalNegation() { return new LogicalNegation(); }
	public LogicalConjunction createLogicalConjunction() { return new LogicalConjunction(); }
	public LogicalDisjunction createLogicalDisjunction() { return new LogicalDisjunction(); }
	public LogicalEquivalence createLogicalEquivalence() { return new LogicalEquivalence(); }
	public LogicalImplication createLogicalImplication() { return new LogicalImplication(); }
	public LogicalXOR createLogicalXOR() { return new LogicalXOR(); }
	public ExpressionDeclaration createExpressionDeclaration() { return new ExpressionDeclaration(); }
	public ExpressionReference createExpressionReference() { return new ExpressionReference(); }
	public LetExpression createLetExpression() { return new LetExpression(); }
	public DeclarationBlock createDeclarationBlock() { return new DeclarationBlock(); }
}
