/*
 * An automaton state marked as accepting; it adds no data to State.
 */
package properties.BuchiAutomata.BuchiAutomataModel;

public class AcceptingState extends State {
}
