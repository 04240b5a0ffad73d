/*
 * Runs the exploration execution of the module chosen by the .kripke extension and checks what
 * ExecutionOLD records.
 */
package plug.core.execution;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plug.core.RuntimeDescription;
import plug.core.registry.LanguageModuleRegistry;

class ExecutionOLDTest {
    @TempDir
    Path dir;

    ExecutionOLD exploration(Path model) {
        // The provider is looked up by name in the module's executions map, the same way PlugCLI
        // builds its executions.
        ControllerProviderFunction provider = LanguageModuleRegistry.getInstance().getModuleByExtension(model).executions().get("exploration");
        ExecutionOLD execution = new ExecutionOLD("exploration", new RuntimeDescription(model), provider);
        execution.run();
        return execution;
    }

    @Test
    void runsAnExecutionOfTheModelsLanguage() throws Exception {
        Path model = Files.writeString(dir.resolve("m.kripke"), "init a\na -> b c\nb -> a\n");
        // Configurations a, b and c, with edges a to b, a to c and b to a, give 3 configurations
        // and 3 transitions.
        assertEquals("exploration: 3 configurations, 3 transitions", exploration(model).toString());
    }

    @Test
    void recordsTheErrorOfAFailedRun() {
        ExecutionOLD execution = exploration(dir.resolve("none.kripke"));
        // The missing file shows up as the recorded error itself, unwrapped from the task.
        assertInstanceOf(NoSuchFileException.class, execution.getErrors().get(0));
    }
}
