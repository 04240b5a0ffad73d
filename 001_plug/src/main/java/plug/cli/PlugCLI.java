/*
 * Parses a command line into the annotated fields and finds the language module for the model by
 * its file extension. It then runs the module's own executions, followed by one property check per
 * declaration of the optional .gpsl file. Each execution runs on the calling thread in turn, and
 * its toString is printed once it finishes. Every failure before the runs prints a message and
 * returns instead of throwing, so run can serve one command after another on the same stream.
 */
package plug.cli;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.Option;

import plug.core.ILanguagePlugin;
import plug.core.RuntimeDescription;
import plug.core.execution.ControllerProviderFunction;
import plug.core.execution.ExecutionOLD;
import plug.core.fx.properties.GpslFxModule;
import plug.core.registry.LanguageModuleRegistry;

/** Runs a model's executions and property checks and prints "name: result" for each. */
public class PlugCLI {

    @Option(name = "-m", aliases = "--model", usage = "The model file", required = true)
    File model;

    @Option(name = "-p", aliases = "--properties", usage = "The property file (.gpsl)")
    File properties;

    @Option(name = "-h", aliases = "--help", usage = "Print this help message and exits", help = true)
    boolean help;

    public static void printHelp(PrintStream out) {
        out.println("Usage: PlugCLI -m MODEL [-p PROPERTIES]");
        // A fresh instance is made only so the parser can describe the option annotations.
        new CmdLineParser(new PlugCLI()).printUsage(out);
    }

    public static void run(String[] args, PrintStream out) {
        PlugCLI cli = new PlugCLI();
        try {
            // args4j fills the fields from the arguments; help = true lets -h through without the
            // otherwise required -m.
            new CmdLineParser(cli).parseArgument(args);
        } catch (CmdLineException e) {
            out.println(e.getMessage());
            printHelp(out);
            return;
        }
        // This is checked before the model, because the model is still null when only -h was
        // given.
        if (cli.help) {
            printHelp(out);
            return;
        }
        if (!cli.model.isFile()) {
            out.println("No model file " + cli.model);
            return;
        }
        ILanguagePlugin<?> module = LanguageModuleRegistry.getInstance().getModuleByExtension(cli.model.toPath());
        if (module == null) {
            out.println("No language module for " + cli.model);
            return;
        }
        RuntimeDescription description = new RuntimeDescription(cli.model.toPath());
        List<ExecutionOLD> executions = new ArrayList<>();
        for (Map.Entry<String, ControllerProviderFunction> execution : module.executions().entrySet()) {
            executions.add(new ExecutionOLD(execution.getKey(), description, execution.getValue()));
        }
        // A properties file that cannot be read or parsed prints one error line, and the model's
        // own executions still run.
        if (cli.properties != null) {
            try {
                executions.addAll(new GpslFxModule().executions(cli.properties.toPath(), description));
            } catch (Exception e) {
                out.println("error: " + e.getMessage());
            }
        }
        // The output order is the module's executions in the order its map gives them, then the
        // declarations in file order.
        for (ExecutionOLD execution : executions) {
            execution.run();
            out.println(execution);
        }
    }

    public static void main(String[] args) {
        run(args, System.out);
    }
}
