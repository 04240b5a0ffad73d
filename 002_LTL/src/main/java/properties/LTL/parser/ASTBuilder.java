/*
 * Builds an in-memory model from an LTL parse tree: as a listener, each exit method turns one rule
 * node into a propositional-logic, LTL or Büchi automaton object and stores it in values, keyed by
 * that node. Parents read their children's entries, so every child must be exited before its
 * parent, which is the bottom-up order of a normal tree walk. Formulas pass upward as Expression
 * objects, declarations as ExpressionDeclaration objects or lists of them, and state declarations
 * as lists of States. exitBuchiExp then links states, initial states and transitions together by
 * name. After the walk, the caller reads the root node's entry through getValues.
 */
package properties.LTL.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.tree.ParseTreeProperty;
import org.antlr.v4.runtime.tree.TerminalNode;

import properties.BuchiAutomata.BuchiAutomataModel.AcceptingState;
import properties.BuchiAutomata.BuchiAutomataModel.Automaton;
import properties.BuchiAutomata.BuchiAutomataModel.BuchiAutomataModelFactory;
import properties.BuchiAutomata.BuchiAutomataModel.GuardedTransition;
import properties.BuchiAutomata.BuchiAutomataModel.State;
import properties.LTL.LTLModel.Eventually;
import properties.LTL.LTLModel.Globally;
import properties.LTL.LTLModel.LTLModelFactory;
import properties.LTL.LTLModel.Next;
import properties.LTL.LTLModel.StrongRelease;
import properties.LTL.LTLModel.StrongUntil;
import properties.LTL.LTLModel.WeakRelease;
import properties.LTL.LTLModel.WeakUntil;
import properties.LTL.grammar.LTLBaseListener;
import properties.LTL.grammar.LTLParser;
import properties.PropositionalLogic.PropositionalLogicModel.Atom;
import properties.PropositionalLogic.PropositionalLogicModel.DeclarationBlock;
import properties.PropositionalLogic.PropositionalLogicModel.Expression;
import properties.PropositionalLogic.PropositionalLogicModel.ExpressionDeclaration;
import properties.PropositionalLogic.PropositionalLogicModel.ExpressionReference;
import properties.PropositionalLogic.PropositionalLogicModel.LetExpression;
import properties.PropositionalLogic.PropositionalLogicModel.LogicalConjunction;
import properties.PropositionalLogic.PropositionalLogicModel.LogicalDisjunction;
import properties.PropositionalLogic.PropositionalLogicModel.LogicalEquivalence;
import properties.PropositionalLogic.PropositionalLogicModel.LogicalImplication;
import properties.PropositionalLogic.PropositionalLogicModel.LogicalNegation;
import properties.PropositionalLogic.PropositionalLogicModel.LogicalXOR;
import properties.PropositionalLogic.PropositionalLogicModel.PropositionalLogicModelFactory;
import properties.PropositionalLogic.parser.TreeAnnotator;

public class ASTBuilder extends LTLBaseListener implements TreeAnnotator{
	/** property values current map, held for each nodes of the parse tree */
	public ParseTreeProperty<Object> values = new ParseTreeProperty<Object>();
	
	/**
	 * Returns the live property rather than a copy, so the caller sees every value added during
	 * the walk.
	 */
	public ParseTreeProperty<Object> getValues()
	{
		return this.values;
	}
	/** utility factory to build PropositionalLogic objects */
	PropositionalLogicModelFactory factory = PropositionalLogicModelFactory.eINSTANCE;
	
	/**
	 * Any literal without a TRUE token becomes a False object; the grammar's other alternative is
	 * never inspected directly.
	 */
	@Override
	public void exitLiteral(LTLParser.LiteralContext ctx) {
		setValue(ctx, ctx.TRUE() == null ?
				factory.createFalse() : factory.createTrue());
	}

	@Override
	public void exitAtom(LTLParser.AtomContext ctx) {
		// The language prefix is optional; with no IDENTIFIER the atom keeps a null language.
		Atom atom = factory.createAtom();
		String language = (ctx.IDENTIFIER() != null) ?
				ctx.IDENTIFIER().getText() :
				null;
		atom.setLanguage(language);
		// The inline token includes its delimiters: for the text `x > 0` the code becomes x > 0
		// and the delimiter becomes the backtick. Only the opening delimiter is stored. Text
		// shorter than two characters would make substring throw.
		String code = ctx.ATOMINLINE().getText();
		atom.setCode(code.substring(1, code.length() - 1));
		atom.setDelimiterString(code.substring(0, 1));
		setValue(ctx, atom);
	}
	
	@Override
	public void exitParenExp(LTLParser.ParenExpContext ctx) {
		// Parentheses add no model node; the enclosing rule receives the inner formula's object
		// unchanged.
		setValue(ctx, getValue(ctx.formula()));
	}

	/** utility factory to build LTL objects */
	LTLModelFactory ltlFactory = LTLModelFactory.eINSTANCE;
	
	/**
	 * NOT builds a propositional negation; EVENTUALLY, GLOBALLY and NEXT build LTL temporal
	 * operators. Each case keeps the operator's source text, so the original spelling is
	 * preserved. The operand is read from the single child formula, which must already have been
	 * exited.
	 */
	@Override
	public void exitUnaryExp(LTLParser.UnaryExpContext ctx) {
		// token types of the unary operators
		switch (ctx.operator.getType()) {
		// Any other operator type stores nothing for ctx, so an enclosing rule reading it gets no
		// object.
		case LTLParser.NOT:
			LogicalNegation negation = factory.createLogicalNegation();
			negation.setOperatorToken(ctx.operator.getText());
			negation.setOperand(getValue(ctx.formula(), Expression.class));
			setValue(ctx, negation);
			break;
		case LTLParser.EVENTUALLY:
			Eventually eventually = ltlFactory.createEventually();
			eventually.setOperatorToken(ctx.operator.getText());
			eventually.setOperand(getValue(ctx.formula(), Expression.class));
			setValue(ctx, eventually);
			break;
		case LTLParser.GLOBALLY:
			Globally globally = ltlFactory.createGlobally();
			globally.setOperatorToken(ctx.operator.getText());
			globally.setOperand(getValue(ctx.formula(), Expression.class));
			setValue(ctx, globally);
			break;
		case LTLParser.NEXT:
			Next next = ltlFactory.createNext();
			next.setOperatorToken(ctx.operator.getText());
			next.setOperand(getValue(ctx.formula(), Expression.class));
			setValue(ctx, next);
			break;
		}
	}

	/**
	 * formula(0) always becomes the left operand and formula(1) the right one. Five operators map
	 * to propositional connectives and four to LTL temporal operators, and UNTIL maps to
	 * StrongUntil.
	 */
	@Override
	public void exitBinaryExp(LTLParser.BinaryExpContext ctx) {
		// token types of the binary operators
		switch (ctx.operator.getType()) {
		// Unlike the unary case, an unmatched operator here throws instead of leaving ctx without
		// a value.
		case LTLParser.OR:
			LogicalDisjunction disjunction = factory.createLogicalDisjunction();
			disjunction.setOperatorToken(ctx.operator.getText());
			disjunction.setLhs(getValue(ctx.formula(0), Expression.class));
			disjunction.setRhs(getValue(ctx.formula(1), Expression.class));
			setValue(ctx, disjunction);
			break;
		case LTLParser.AND:
			LogicalConjunction conjunction = factory.createLogicalConjunction();
			conjunction.setOperatorToken(ctx.operator.getText());
			conjunction.setLhs(getValue(ctx.formula(0), Expression.class));
			conjunction.setRhs(getValue(ctx.formula(1), Expression.class));
			setValue(ctx, conjunction);
			break;
		case LTLParser.IFF:
			LogicalEquivalence equivalence = factory.createLogicalEquivalence();
			equivalence.setOperatorToken(ctx.operator.getText());
			equivalence.setLhs(getValue(ctx.formula(0), Expression.class));
			equivalence.setRhs(getValue(ctx.formula(1), Expression.class));
			setValue(ctx, equivalence);
			break;
		case LTLParser.IMPLIES:
			LogicalImplication implication = factory.createLogicalImplication();
			implication.setOperatorToken(ctx.operator.getText());
			implication.setLhs(getValue(ctx.formula(0), Expression.class));
			implication.setRhs(getValue(ctx.formula(1), Expression.class));
			setValue(ctx, implication);
			break;
		case LTLParser.XOR:
			LogicalXOR xor = factory.createLogicalXOR();
			xor.setOperatorToken(ctx.operator.getText());
			xor.setLhs(getValue(ctx.formula(0), Expression.class));
			xor.setRhs(getValue(ctx.formula(1), Expression.class));
			setValue(ctx, xor);
			break;
		case LTLParser.UNTIL:
			StrongUntil strongUntil = ltlFactory.createStrongUntil();
			strongUntil.setOperatorToken(ctx.operator.getText());
			strongUntil.setLhs(getValue(ctx.formula(0), Expression.class));
			strongUntil.setRhs(getValue(ctx.formula(1), Expression.class));
			setValue(ctx, strongUntil);
			break;
		case LTLParser.WEAK_UNTIL:
			WeakUntil weakUntil = ltlFactory.createWeakUntil();
			weakUntil.setOperatorToken(ctx.operator.getText());
			weakUntil.setLhs(getValue(ctx.formula(0), Expression.class));
			weakUntil.setRhs(getValue(ctx.formula(1), Expression.class));
			setValue(ctx, weakUntil);
			break;
		case LTLParser.STRONG_RELEASE:
			StrongRelease strongRelease = ltlFactory.createStrongRelease();
			strongRelease.setOperatorToken(ctx.operator.getText());
			strongRelease.setLhs(getValue(ctx.formula(0), Expression.class));
			strongRelease.setRhs(getValue(ctx.formula(1), Expression.class));
			setValue(ctx, strongRelease);
			break;
		case LTLParser.WEAK_RELEASE:
			WeakRelease weakRelease = ltlFactory.createWeakRelease();
			weakRelease.setOperatorToken(ctx.operator.getText());
			weakRelease.setLhs(getValue(ctx.formula(0), Expression.class));
			weakRelease.setRhs(getValue(ctx.formula(1), Expression.class));
			setValue(ctx, weakRelease);
			break;
		default:
			// The reported line is that of the expression's first token, not the operator's, so a
			// message might read "unexpected binary operator: ~> (line: 3)".
			throw new RuntimeException("unexpected binary operator: " +
					ctx.operator.getText() +
					" (line: " +
					ctx.getStart().getLine() +
					")\n");
		}
	}
	
	/**
	 * Binds the declared identifier to the formula already built for the child node; nothing
	 * checks whether the name is unique.
	 */
	@Override
	public void exitFormulaDeclaration(LTLParser.FormulaDeclarationContext ctx) {
		ExpressionDeclaration expressionDeclaration = factory.createExpressionDeclaration();
		expressionDeclaration.setName(ctx.IDENTIFIER().getText());
		expressionDeclaration.setExpression(getValue(ctx.formula(), Expression.class));
		setValue(ctx, expressionDeclaration);
	}

	@Override
	public void exitFormulaDeclarationList(LTLParser.FormulaDeclarationListContext ctx) {
		// Keeps source order, so declarations appear in the let expression in the order they were
		// written.
		List<ExpressionDeclaration> value = new ArrayList<ExpressionDeclaration>();
		for (LTLParser.FormulaDeclarationContext fctx: ctx.formulaDeclaration())
			value.add(getValue(fctx, ExpressionDeclaration.class));
		setValue(ctx, value);
	}

	@Override
	public void exitLetExp(LTLParser.LetExpContext ctx) {
		LetExpression value = factory.createLetExpression();
		// The list is read through the raw List type and cast unchecked. This only holds while
		// exitFormulaDeclarationList stores a list of ExpressionDeclaration objects.
		@SuppressWarnings("unchecked")
		List<ExpressionDeclaration> declarations =
				getValue(ctx.formulaDeclarationList(), List.class);
		value.getDeclarations().addAll(declarations);
		value.setExpression(getValue(ctx.formula(), Expression.class));
		setValue(ctx, value);
	}
	
	/**
	 * Unlike a let expression, a block reads its formulaDeclaration children directly instead of
	 * going through the declaration-list rule.
	 */
	@Override
	public void exitBlock(LTLParser.BlockContext ctx) {
		DeclarationBlock value = factory.createDeclarationBlock();
		for (LTLParser.FormulaDeclarationContext fctx: ctx.formulaDeclaration())
			value.getDeclarations().add(getValue(fctx, ExpressionDeclaration.class));
		setValue(ctx, value);
	}

	@Override
	public void exitAtomExp(LTLParser.AtomExpContext ctx) {
		// Passes the atom object built in exitAtom up to the formula level unchanged.
		setValue(ctx, getValue(ctx.atom()));
	}

	@Override
	public void exitLiteralExp(LTLParser.LiteralExpContext ctx) {
		// Passes the True or False object built in exitLiteral up unchanged.
		setValue(ctx, getValue(ctx.literal()));
	}

	@Override
	public void exitReferenceExp(LTLParser.ReferenceExpContext ctx) {
		// Records only the referenced name; the reference is not resolved to its declaration here.
		ExpressionReference value = factory.createExpressionReference();
		value.setName(ctx.IDENTIFIER().getText());
		setValue(ctx, value);
	}

	/** utility factory to build BuchiAutomata objects */
	final BuchiAutomataModelFactory buchiFactory = BuchiAutomataModelFactory.eINSTANCE;
	
	@Override
	public void exitStateDecl(LTLParser.StateDeclContext ctx) {
		List<State> value = new ArrayList<State>();
		// Each identifier gets a fresh State. If a name is listed twice, both objects are later
		// added to the automaton, and the name map keeps the second one.
		for (TerminalNode idT: ctx.IDENTIFIER()) {
			State state = buchiFactory.createState();
			state.setName(idT.getText());
			value.add(state);
		}
		setValue(ctx, value);
	}

	@Override
	public void exitInitialDecl(LTLParser.InitialDeclContext ctx) {
		// These State objects only carry names; exitBuchiExp discards them and looks up the
		// automaton's states of the same names.
		List<State> value = new ArrayList<State>();
		for (TerminalNode idT: ctx.IDENTIFIER()) {
			State state = buchiFactory.createState();
			state.setName(idT.getText());
			value.add(state);
		}
		setValue(ctx, value);
	}

	@Override
	public void exitAcceptDecl(LTLParser.AcceptDeclContext ctx) {
		// These AcceptingState objects become the automaton's states for any name also listed in
		// the state declaration.
		List<AcceptingState> value = new ArrayList<AcceptingState>();
		for (TerminalNode idT: ctx.IDENTIFIER()) {
			AcceptingState state = buchiFactory.createAcceptingState();
			state.setName(idT.getText());
			value.add(state);
		}
		setValue(ctx, value);
	}

	@Override
	public void exitTransitionDecl(LTLParser.TransitionDeclContext ctx) {
		GuardedTransition transition = buchiFactory.createGuardedTransition();
		// The endpoints are new State objects linked to the declared states only by name;
		// exitBuchiExp replaces them with the automaton's states of those names.
		State from = buchiFactory.createState();
		from.setName(ctx.IDENTIFIER(0).getText());
		transition.setFrom(from);
		State to = buchiFactory.createState();
		to.setName(ctx.IDENTIFIER(1).getText());
		transition.setTo(to);
		// The guard is an ordinary formula built earlier in the walk, so it may use any
		// propositional or temporal operator.
		transition.setGuard(getValue(ctx.formula(), Expression.class));
		setValue(ctx, transition);
	}

	/**
	 * Example: states a b, initial a, accept b, and a transition from a to b. byName starts as {b:
	 * AcceptingState b}. The loop keeps a plain State a and reuses AcceptingState b, so the
	 * automaton's states are [a, b]. The initial list gets State a, and the transition is relinked
	 * to State a and AcceptingState b.
	 */
	@Override
	public void exitBuchiExp(LTLParser.BuchiExpContext ctx) {
		Automaton automaton = buchiFactory.createAutomaton();
		@SuppressWarnings("unchecked")
		List<State> states = getValue(ctx.stateDecl(), List.class);
		@SuppressWarnings("unchecked")
		List<State> initialStates = getValue(ctx.initialDecl(), List.class);
		@SuppressWarnings("unchecked")
		List<AcceptingState> acceptStates = getValue(ctx.acceptDecl(), List.class);
		// A declared state that is accepting is kept as its AcceptingState; the initial states and
		// the transitions' endpoints are then replaced by the automaton's states of their names.
		Map<String, State> byName = new HashMap<String, State>();
		// Filling the map with accepting states first lets the next loop find an accepting name
		// before it would fall back to the plain State.
		for (AcceptingState acceptState: acceptStates)
			byName.put(acceptState.getName(), acceptState);
		for (int i = 0; i < states.size(); i++) {
			// A name with no accepting entry keeps the State built in exitStateDecl, and it is
			// entered in the map so later lookups return that same object.
			State state = byName.getOrDefault(states.get(i).getName(), states.get(i));
			byName.put(state.getName(), state);
			automaton.getStates().add(state);
		}
		for (State initialState: initialStates)
			automaton.getInitialStates().add(byName.get(initialState.getName()));
		for (LTLParser.TransitionDeclContext transitionDeclContext: ctx.transitionDecl()) {
			GuardedTransition value = getValue(transitionDeclContext, GuardedTransition.class);
			// Replaces the placeholder endpoints from exitTransitionDecl, so every transition
			// shares state objects with the automaton instead of holding copies.
			value.setFrom(byName.get(value.getFrom().getName()));
			value.setTo(byName.get(value.getTo().getName()));
			automaton.getTransitions().add(value);
		}
		setValue(ctx, automaton);
	}
}
