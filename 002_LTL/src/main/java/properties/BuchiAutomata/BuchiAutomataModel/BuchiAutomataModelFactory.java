/*
 * Creates the automaton model objects through the shared eINSTANCE; each call returns a new object
 * with every field unset and every list empty.
 */
package properties.BuchiAutomata.BuchiAutomataModel;

public class BuchiAutomataModelFactory {
	public static final BuchiAutomataModelFactory eINSTANCE = new BuchiAutomataModelFactory();

	public State createState() { return new State(); }
	public AcceptingState createAcceptingState() { return new AcceptingState(); }
	public GuardedTransition createGuardedTransition() { return new GuardedTransition(); }
	public Automaton createAutomaton() { return new Automaton(); }
}
