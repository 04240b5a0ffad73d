/*
 * Parses a .gpsl file with the LTL grammar into a declaration block and makes one ExecutionOLD per
 * declaration. When run, each execution loads the model's runtime through the language module for
 * the model's extension. It then checks its declaration's formula with a PropertyChecker over the
 * whole block, so declarations may refer to one another. A fault while loading is marked as a
 * model fault and a fault in the check as a property fault; a syntax error instead stops
 * executions itself.
 */
package plug.core.fx.properties;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

import plug.core.IRuntime;
import plug.core.RuntimeDescription;
import plug.core.execution.ExecutionException;
import plug.core.execution.ExecutionOLD;
import plug.core.registry.LanguageModuleRegistry;
import plug.core.verification.PropertyChecker;
import properties.LTL.grammar.LTLLexer;
import properties.LTL.grammar.LTLParser;
import properties.LTL.parser.ASTBuilder;
import properties.PropositionalLogic.PropositionalLogicModel.DeclarationBlock;
import properties.PropositionalLogic.PropositionalLogicModel.Expression;
import properties.PropositionalLogic.PropositionalLogicModel.ExpressionDeclaration;

/** The property checks of a .gpsl file: one execution per declaration, named after it. */
public class GpslFxModule {

    public List<ExecutionOLD> executions(Path propertyPath, RuntimeDescription modelDescription) throws IOException {
        LTLLexer lexer = new LTLLexer(CharStreams.fromPath(propertyPath));
        LTLParser parser = new LTLParser(new CommonTokenStream(lexer));
        // The default listeners would only report an error and let parsing recover. This one makes
        // the first lexer or parser error throw out of executions, with the file name, line and
        // column in its message.
        BaseErrorListener failing = new BaseErrorListener() {
            @Override
            public void syntaxError(Recognizer<?, ?> recognizer, Object symbol, int line, int position,
                                    String message, RecognitionException e) {
                throw new ParseCancellationException(propertyPath.getFileName() + " line " + line + ":" + position + " " + message);
            }
        };
        lexer.removeErrorListeners();
        lexer.addErrorListener(failing);
        parser.removeErrorListeners();
        parser.addErrorListener(failing);
        ParseTree tree = parser.block();
        ASTBuilder builder = new ASTBuilder();
        ParseTreeWalker.DEFAULT.walk(builder, tree);
        DeclarationBlock block = builder.getValue(tree, DeclarationBlock.class);

        List<ExecutionOLD> executions = new ArrayList<>();
        for (ExpressionDeclaration declaration : block.getDeclarations()) {
            // The runtime is built at each run, so a run sees the model file as it is at that
            // moment.
            executions.add(new ExecutionOLD(declaration.getName(), modelDescription, description -> {
                IRuntime<?> runtime;
                try {
                    // When no module matches, this call is made on null and throws, so an unknown
                    // extension also counts as a model fault.
                    runtime = LanguageModuleRegistry.getInstance().getModuleByExtension(description.getModelPath()).runtime(description);
                } catch (Exception e) {
                    throw new ExecutionException(true, e);
                }
                return () -> check(runtime, block, declaration.getExpression());
            }));
        }
        return executions;
    }

    /**
     * The method is generic so that the wildcard runtime gets a named configuration type for
     * PropertyChecker. Unknown references and refused expressions thrown by the checker's
     * constructor also end up here as property faults.
     */
    private static <C> String check(IRuntime<C> runtime, DeclarationBlock block, Expression formula) throws ExecutionException {
        try {
            return new PropertyChecker<>(runtime, block, formula).verify() ? "verified" : "violated";
        } catch (RuntimeException e) {
            throw new ExecutionException(false, e);
        }
    }
}
