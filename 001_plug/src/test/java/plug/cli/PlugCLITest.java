/*
 * Checks PlugCLI's printed output, captured in memory through an auto-flushing PrintStream.
 */
package plug.cli;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class PlugCLITest {

    static String run(String... args) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PlugCLI.run(args, new PrintStream(out, true));
        return out.toString();
    }

    @Test
    void printsTheResultOfEachExecution() {
        // The model's execution comes first, then the declarations in file order; the example
        // paths are resolved from the working directory.
        assertEquals("exploration: 3 configurations, 3 transitions\ngreenThenYellow: verified\ngreenAgain: verified\n"
                        + "stopsUntilGreen: verified\nyellowThenGreen: violated\n",
                run("-m", "../examples/traffic.kripke", "-p", "../examples/traffic.gpsl"));
    }

    @Test
    void aBadOptionPrintsTheHelp() {
        // args4j's own parse message comes before the usage line.
        assertTrue(run("-x").startsWith("\"-x\" is not a valid option\nUsage: PlugCLI -m MODEL [-p PROPERTIES]\n"));
    }
}
