/*
 * A Büchi automaton that is also an Expression, so it can stand where a formula can. Callers fill
 * its three lists in place through the getters, and the parser test expects initial states and
 * transition ends to be the same objects as in states.
 */
package properties.BuchiAutomata.BuchiAutomataModel;

import java.util.ArrayList;
import java.util.List;

import properties.PropositionalLogic.PropositionalLogicModel.Expression;

public class Automaton extends Expression {
	private final List<State> states = new ArrayList<>();
	private final List<State> initialStates = new ArrayList<>();
	private final List<GuardedTransition> transitions = new ArrayList<>();

	public List<State> getStates() { return states; }
	public List<State> getInitialStates() { return initialStates; }
	public List<GuardedTransition> getTransitions() { return transitions; }
}
