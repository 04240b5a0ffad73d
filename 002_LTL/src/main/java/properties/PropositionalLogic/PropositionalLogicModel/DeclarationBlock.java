/*
 * The top-level list of named formula declarations; callers add to the returned mutable list.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

import java.util.ArrayList;
import java.util.List;

public class DeclarationBlock {
	private final List<ExpressionDeclaration> declarations = new ArrayList<>();

	public List<ExpressionDeclaration> getDeclarations() { return declarations; }
}
