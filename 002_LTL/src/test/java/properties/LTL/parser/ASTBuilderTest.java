/*
 * Parses one text that uses every grammar construct once and checks the model objects the builder
 * produces. The text passes through lexer and parser to the block rule. Walking the tree with the
 * builder as listener attaches model objects to nodes, and the block's value is then read back as
 * a DeclarationBlock. Each declared name is checked for its node class, and a few nodes are
 * checked for atoms, operator nesting, let bindings and automaton wiring.
 */
package properties.LTL.parser;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.junit.jupiter.api.Test;

import properties.BuchiAutomata.BuchiAutomataModel.AcceptingState;
import properties.BuchiAutomata.BuchiAutomataModel.Automaton;
import properties.LTL.LTLModel.*;
import properties.LTL.grammar.LTLLexer;
import properties.LTL.grammar.LTLParser;
import properties.PropositionalLogic.PropositionalLogicModel.*;

class ASTBuilderTest {

	@Test
	void parsesEveryConstruct() {
		// One declaration per name; aut is an inline automaton with s0 initial, s1 accepting, and
		// the two transitions s0 to s1 and s1 to s1.
		String text = "conj = |p| && k|q|\n disj = |p| or false\n eqv = |p| <-> |q|\n ev = F |p|\n gl = G |p|\n"
				+ "imp = !|p| and |q| -> |r|\n neg = not true\n nxt = X |p|\n su = |p| U |q|\n wu = |p| W |q|\n"
				+ "sr = |p| M |q|\n wr = |p| R |q|\n xr = |p| ^ |q|\n lt = let a = true, b = a in (b)\n"
				+ "aut = { states s0 s1; initial s0; accept s1; s0 -> s1 : |p|; s1 -> s1 : true; }";
		ASTBuilder builder = new ASTBuilder();
		ParseTree tree = new LTLParser(new CommonTokenStream(new LTLLexer(CharStreams.fromString(text)))).block();
		// Values exist only after the whole walk, so getValue must follow it.
		ParseTreeWalker.DEFAULT.walk(builder, tree);
		Map<String, Expression> parsed = new HashMap<>();
		for (ExpressionDeclaration declaration : builder.getValue(tree, DeclarationBlock.class).getDeclarations())
			parsed.put(declaration.getName(), declaration.getExpression());

		Map<String, Class<?>> expected = Map.ofEntries(Map.entry("conj", LogicalConjunction.class),
				Map.entry("disj", LogicalDisjunction.class), Map.entry("eqv", LogicalEquivalence.class),
				Map.entry("ev", Eventually.class), Map.entry("gl", Globally.class),
				Map.entry("imp", LogicalImplication.class), Map.entry("neg", LogicalNegation.class),
				Map.entry("nxt", Next.class), Map.entry("su", StrongUntil.class), Map.entry("wu", WeakUntil.class),
				Map.entry("sr", StrongRelease.class), Map.entry("wr", WeakRelease.class),
				Map.entry("xr", LogicalXOR.class), Map.entry("lt", LetExpression.class),
				Map.entry("aut", Automaton.class));
		assertEquals(expected.keySet(), parsed.keySet());
		// Exact classes are compared, so a subclass would fail the test; the declared name serves
		// as the failure message.
		expected.forEach((name, type) -> assertEquals(type, parsed.get(name).getClass(), name));

		LogicalConjunction conj = (LogicalConjunction) parsed.get("conj");
		assertNull(((Atom) conj.getLhs()).getLanguage());
		assertEquals("q", ((Atom) conj.getRhs()).getCode());
		assertEquals("k", ((Atom) conj.getRhs()).getLanguage());
		assertInstanceOf(False.class, ((BinaryExpression) parsed.get("disj")).getRhs());
		assertInstanceOf(True.class, ((UnaryExpression) parsed.get("neg")).getOperand());

		// !|p| and |q| -> |r| must parse as (!p and q) -> r, so implication binds loosest and
		// negation tightest.
		LogicalConjunction premise = (LogicalConjunction) ((LogicalImplication) parsed.get("imp")).getLhs();
		assertInstanceOf(LogicalNegation.class, premise.getLhs());

		LetExpression let = (LetExpression) parsed.get("lt");
		// b = a becomes a reference to a, and the body (b) a reference to b, so names stay
		// unresolved in the model.
		assertEquals("a", ((ExpressionReference) let.getDeclarations().get(1).getExpression()).getName());
		assertEquals("b", ((ExpressionReference) let.getExpression()).getName());

		Automaton automaton = (Automaton) parsed.get("aut");
		assertEquals(2, automaton.getStates().size());
		assertInstanceOf(AcceptingState.class, automaton.getStates().get(1));
		// assertSame checks that mentions of a state reuse the object in states rather than
		// creating new ones.
		assertSame(automaton.getStates().get(0), automaton.getInitialStates().get(0));
		assertSame(automaton.getStates().get(1), automaton.getTransitions().get(0).getTo());
		assertSame(automaton.getStates().get(1), automaton.getTransitions().get(1).getFrom());
	}
}
