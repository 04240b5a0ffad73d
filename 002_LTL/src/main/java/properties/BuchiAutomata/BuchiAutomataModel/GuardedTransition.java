/*
 * An automaton edge from one State to another, labelled with a guard expression; all three fields
 * start null until set.
 */
package properties.BuchiAutomata.BuchiAutomataModel;

import properties.PropositionalLogic.PropositionalLogicModel.Expression;

public class GuardedTransition {
	private State from;
	private State to;
	private Expression guard;

	public State getFrom() { return from; }
	public void setFrom(State from) { this.from = from; }
	public State getTo() { return to; }
	public void setTo(State to) { this.to = to; }
	public void setGuard(Expression guard) { this.guard = guard; }
}
