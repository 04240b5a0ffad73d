package properties.LTL.grammar;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * This class provides an empty implementation of {@link LTLListener},
 * which can be extended to create a listener which only needs to handle a subset
 * of the available methods.
 */
public class LTLBaseListener implements LTLListener {
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterBlock(LTLParser.BlockContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitBlock(LTLParser.BlockContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterFormulaDeclaration(LTLParser.FormulaDeclarationContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitFormulaDeclaration(LTLParser.FormulaDeclarationContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterFormulaDeclarationList(LTLParser.FormulaDeclarationListContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitFormulaDeclarationList(LTLParser.FormulaDeclarationListContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterLiteralExp(LTLParser.LiteralExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitLiteralExp(LTLParser.LiteralExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterReferenceExp(LTLParser.ReferenceExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitReferenceExp(LTLParser.ReferenceExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterParenExp(LTLParser.ParenExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitParenExp(LTLParser.ParenExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterLetExp(LTLParser.LetExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitLetExp(LTLParser.LetExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterAtomExp(LTLParser.AtomExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitAtomExp(LTLParser.AtomExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterUnaryExp(LTLParser.UnaryExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitUnaryExp(LTLParser.UnaryExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterBuchiExp(LTLParser.BuchiExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitBuchiExp(LTLParser.BuchiExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterBinaryExp(LTLParser.BinaryExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitBinaryExp(LTLParser.BinaryExpContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterLiteral(LTLParser.LiteralContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitLiteral(LTLParser.LiteralContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterAtom(LTLParser.AtomContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitAtom(LTLParser.AtomContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterStateDecl(LTLParser.StateDeclContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitStateDecl(LTLParser.StateDeclContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterInitialDecl(LTLParser.InitialDeclContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitInitialDecl(LTLParser.InitialDeclContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterAcceptDecl(LTLParser.AcceptDeclContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitAcceptDecl(LTLParser.AcceptDeclContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterTransitionDecl(LTLParser.TransitionDeclContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitTransitionDecl(LTLParser.TransitionDeclContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterReserved(LTLParser.ReservedContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitReserved(LTLParser.ReservedContext ctx) { }

	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void enterEveryRule(ParserRuleContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void exitEveryRule(ParserRuleContext ctx) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void visitTerminal(TerminalNode node) { }
	/**
	 * {@inheritDoc}
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 */
	@Override public void visitErrorNode(ErrorNode node) { }
}
