/*
 * Creates the LTL temporal operator nodes through the shared eINSTANCE. Each call returns a new
 * node whose operands and operator token are still unset, so callers must fill them before use.
 */
package properties.LTL.LTLModel;

public class LTLModelFactory {
	public static final LTLModelFactory eINSTANCE = new LTLModelFactory();

	public Eventually createEventually() { return new Eventually(); }
	public Globally createGlobally() { return new Globally(); }
	public Next createNext() { return new Next(); }
	public StrongUntil createStrongUntil() { return new StrongUntil(); }
	public WeakUntil createWeakUntil() { return new WeakUntil(); }
	public StrongRelease createStrongRelease() { return new StrongRelease(); }
	public WeakRelease createWeakRelease() { return new WeakRelease(); }
}
