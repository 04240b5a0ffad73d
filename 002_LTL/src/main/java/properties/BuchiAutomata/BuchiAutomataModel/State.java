/*
 * An automaton state known only by its name, null until set.
 */
package properties.BuchiAutomata.BuchiAutomataModel;

public class State {
	private String name;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
