/*
 * Decides an LTL formula over an IRuntime by a product search that builds its nodes on demand. The
 * constructor links references to their declarations and gives each temporal subformula a bit,
 * with its now and keep parts. verify then runs Tarjan's strongly connected component search from
 * every initial configuration under every guess that makes the formula false. successors builds
 * the product edges and acceptance tells which fairness sets a node meets; each component is
 * tested as it closes.
 */
package plug.core.verification;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import plug.core.IRuntime;
import properties.BuchiAutomata.BuchiAutomataModel.Automaton;
import properties.LTL.LTLModel.Eventually;
import properties.LTL.LTLModel.Globally;
import properties.LTL.LTLModel.Next;
import properties.LTL.LTLModel.StrongRelease;
import properties.LTL.LTLModel.StrongUntil;
import properties.LTL.LTLModel.WeakUntil;
import properties.PropositionalLogic.PropositionalLogicModel.*;

/**
 * Checks that every infinite path from every initial configuration satisfies a formula; a
 * configuration with no successor repeats itself. The search runs over pairs of a configuration
 * and a guess, which gives a truth value to each temporal subformula t, where t unfolds as
 * now(t) or (keep(t) and next t). The formula is violated iff a reachable strongly connected
 * component with an edge meets every acceptance set, from a pair where the guess makes it false.
 */
public class PropertyChecker<C> {
    private final IRuntime<C> runtime;
    private final Expression formula;
    /**
     * Temporal subformulas are listed in post-order, so an operand's bit is lower than its
     * operator's; position i is bit i of a guess.
     */
    private final List<Expression> temporal = new ArrayList<>();
    /** t = now(t) or (keep(t) and next t) for each temporal subformula t; for X t, now(t) is read at the next node */
    private final List<Expression> nows = new ArrayList<>();
    private final List<Expression> keeps = new ArrayList<>();
    /** the bits of the X, of the strong (U, F, M) and of the weak (W, G, R) temporal subformulas */
    private int nexts, strong, weak;
    /**
     * Maps each reference, by identity, to the expression it names in its scope.
     */
    private final Map<ExpressionReference, Expression> links = new IdentityHashMap<>();
    /** declarations whose references are not linked yet, with their scope */
    private final Map<Expression, Map<String, Expression>> unscanned = new IdentityHashMap<>();

    /**
     * Gives each configuration a number, with configurations as the reverse list; numbers start at
     * 0 and grow as node meets new configurations.
     */
    private final Map<C, Integer> ids = new HashMap<>();
    private final List<C> configurations = new ArrayList<>();
    /**
     * Holds Tarjan's discovery order and lowlink for each node; a key in index also marks a node
     * as already searched.
     */
    private final Map<Integer, Integer> index = new HashMap<>();
    private final Map<Integer, Integer> low = new HashMap<>();
    private final Deque<Integer> stack = new ArrayDeque<>();
    private final Set<Integer> onStack = new HashSet<>();
    private boolean violated;

    /** The formula is one of the block's declarations; an unknown reference throws. */
    public PropertyChecker(IRuntime<C> runtime, DeclarationBlock block, Expression formula) {
        this.runtime = runtime;
        this.formula = formula;
        // All declarations of the block share one scope, so they may refer to one another in any
        // order.
        declare(block.getDeclarations(), Map.of());
        // Only the formula and what it reaches are scanned, so other declarations get no bits and
        // their unknown references do not throw.
        scan(formula, unscanned.remove(formula));
    }

    private Map<String, Expression> declare(List<ExpressionDeclaration> declarations, Map<String, Expression> outer) {
        Map<String, Expression> scope = new HashMap<>(outer);
        for (ExpressionDeclaration declaration : declarations) scope.put(declaration.getName(), declaration.getExpression());
        for (ExpressionDeclaration declaration : declarations) unscanned.put(declaration.getExpression(), scope);
        return scope;
    }

    private void scan(Expression e, Map<String, Expression> scope) {
        if (e instanceof ExpressionReference) {
            String name = ((ExpressionReference) e).getName();
            Expression target = scope.get(name);
            if (target == null) throw new IllegalArgumentException("unknown reference: " + name);
            links.put((ExpressionReference) e, target);
            // The declaration is removed before it is scanned, so one reached by several
            // references is scanned and given bits only once.
            Map<String, Expression> targetScope = unscanned.remove(target);
            if (targetScope != null) scan(target, targetScope);
        } else if (e instanceof LetExpression) {
            LetExpression let = (LetExpression) e;
            scan(let.getExpression(), declare(let.getDeclarations(), scope));
        } else if (e instanceof UnaryExpression) {
            scan(((UnaryExpression) e).getOperand(), scope);
        } else if (e instanceof BinaryExpression) {
            scan(((BinaryExpression) e).getLhs(), scope);
            scan(((BinaryExpression) e).getRhs(), scope);
        } else if (e instanceof Automaton) {
            throw new UnsupportedOperationException("a Buchi automaton in a formula is not checked");
        }
        // the LTL model's operators are the temporal ones
        if (e.getClass().getPackage() == Next.class.getPackage()) {
            // For example, with two temporal subformulas already known, this one gets index 2 and
            // bit 4.
            int bit = 1 << temporal.size();
            if (e instanceof Next) nexts |= bit;
            else if (e instanceof StrongUntil || e instanceof Eventually || e instanceof StrongRelease) strong |= bit;
            else weak |= bit;
            temporal.add(e);
            nows.add(now(e));
            keeps.add(keep(e));
        }
    }

    public boolean verify() {
        for (C c : runtime.initialConfigurations()) {
            // A start is each guess that makes the formula false at c; with n temporal
            // subformulas, that is up to 2^n nodes per configuration.
            for (int g = 0; g < 1 << temporal.size(); g++) {
                if (!eval(formula, c, g) && !index.containsKey(node(c, g))) strongConnect(node(c, g));
            }
        }
        return !violated;
    }

    /** A node is its configuration's index followed by the guess's bits, so read as a guess it gives that guess. */
    private int node(C c, int g) {
        // For example, with two temporal subformulas, configuration number 3 and guess 1 give 3 <<
        // 2 | 1 = 13; then 13 >> 2 gives back 3, and 13 & 3 gives 1.
        return ids.computeIfAbsent(c, x -> {
            configurations.add(x);
            return configurations.size() - 1;
        }) << temporal.size() | g;
    }

    private void strongConnect(int v) {
        // This is polled at each node so that interrupting the run's thread stops the search;
        // interrupted also clears the flag.
        if (Thread.interrupted()) throw new CancellationException();
        index.put(v, index.size());
        low.put(v, index.get(v));
        stack.push(v);
        onStack.add(v);
        boolean selfLoop = false;
        for (int w : successors(v)) {
            selfLoop |= w == v;
            if (!index.containsKey(w)) {
                strongConnect(w);
                low.put(v, Math.min(low.get(v), low.get(w)));
            } else if (onStack.contains(w)) {
                low.put(v, Math.min(low.get(v), index.get(w)));
            }
        }
        if (low.get(v).equals(index.get(v))) {
            int size = 0, accepted = 0, w;
            do {
                w = stack.pop();
                onStack.remove(w);
                accepted |= acceptance(w);
                size++;
            } while (w != v);
            // Such a component has a cycle through every acceptance set, so some infinite path
            // keeps every guess's promises while the formula is false. With no strong or weak
            // subformula, as for X alone, any such component counts.
            if ((size > 1 || selfLoop) && accepted == (strong | weak)) violated = true;
        }
    }

    /** The acceptance sets node v is in: a strong t's when t is not guessed or now(t) holds, a weak t's when t is guessed or neither now(t) nor keep(t) holds. */
    private int acceptance(int v) {
        C c = configurations.get(v >> temporal.size());
        int now = values(nows, c, v), keep = values(keeps, c, v);
        // strong and weak mask out all but the guess bits of v. For example, F q guessed false is
        // in its set everywhere, but guessed true only where q holds, so the guess cannot put q
        // off forever.
        return strong & (~v | now) | weak & (v | ~(now | keep));
    }

    private List<Integer> successors(int v) {
        C c = configurations.get(v >> temporal.size());
        // now and keep are read at v itself; passing v as the guess works because eval reads only
        // bits below the subformula count.
        int g = v & (1 << temporal.size()) - 1, now = values(nows, c, v), keep = values(keeps, c, v);
        Collection<C> next = runtime.successors(c);
        List<Integer> successors = new ArrayList<>();
        for (C c2 : next.isEmpty() ? List.of(c) : next) {
            for (int g2 = 0; g2 < 1 << temporal.size(); g2++) {
                // A successor is kept only when its guess g2 explains g. A non-X bit must equal
                // now(t) or (keep(t) and g2's bit), and an X bit must equal its operand at the
                // successor. For example, F q at a configuration without q has now 0 and keep 1,
                // so g2 must repeat g.
                if (((now | keep & g2) & ~nexts | values(nows, c2, g2) & nexts) == g) successors.add(node(c2, g2));
            }
        }
        return successors;
    }

    /** The bits of the parts that hold at (c, g). */
    private int values(List<Expression> parts, C c, int g) {
        int bits = 0;
        for (int i = 0; i < parts.size(); i++) {
            if (eval(parts.get(i), c, g)) bits |= 1 << i;
        }
        return bits;
    }

    /** X: a, U, F, W: b, G: false, M and R: a and b */
    private Expression now(Expression t) {
        if (t instanceof Globally) return new False();
        if (t instanceof UnaryExpression) return ((UnaryExpression) t).getOperand();
        BinaryExpression b = (BinaryExpression) t;
        if (t instanceof StrongUntil || t instanceof WeakUntil) return b.getRhs();
        LogicalConjunction both = new LogicalConjunction();
        both.setLhs(b.getLhs());
        both.setRhs(b.getRhs());
        return both;
    }

    /** X: false, U and W: a, F: true, G: a, M and R: b */
    private Expression keep(Expression t) {
        if (t instanceof Next) return new False();
        if (t instanceof Eventually) return new True();
        if (t instanceof Globally) return ((Globally) t).getOperand();
        BinaryExpression b = (BinaryExpression) t;
        return t instanceof StrongUntil || t instanceof WeakUntil ? b.getLhs() : b.getRhs();
    }

    private boolean eval(Expression e, C c, int g) {
        // A temporal subformula is not unfolded here: its value is the guess's bit, which
        // successors and acceptance hold to account.
        int i = temporal.indexOf(e);
        if (i >= 0) return (g >> i & 1) != 0;
        // References and let expressions go on to their target or body; the scan has linked every
        // reference the formula reaches.
        if (e instanceof ExpressionReference) return eval(links.get(e), c, g);
        if (e instanceof LetExpression) return eval(((LetExpression) e).getExpression(), c, g);
        if (e instanceof Atom) return runtime.holds(((Atom) e).getCode(), c);
        if (e instanceof LogicalNegation) return !eval(((LogicalNegation) e).getOperand(), c, g);
        // Any other non-binary expression is a constant, and only True evaluates to true.
        if (!(e instanceof BinaryExpression)) return e instanceof True;
        boolean a = eval(((BinaryExpression) e).getLhs(), c, g), b = eval(((BinaryExpression) e).getRhs(), c, g);
        if (e instanceof LogicalConjunction) return a && b;
        if (e instanceof LogicalDisjunction) return a || b;
        if (e instanceof LogicalImplication) return !a || b;
        if (e instanceof LogicalEquivalence) return a == b;
        return a != b;
    }
}
