/*
 * Runs .gpsl declarations against small Kripke models written to a temporary folder and compares
 * each execution's printed result. The tests cover every temporal operator, deadlocks, scoping and
 * how faults are reported.
 */
package plug.core.fx.properties;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plug.core.RuntimeDescription;
import plug.core.execution.ExecutionException;
import plug.core.execution.ExecutionOLD;

class GpslFxModuleTest {
    /** s0 and s1 are p, then s2 is q forever */
    static final String LASSO = "init s0\ns0 -> s1\ns1 -> s2\ns2 -> s2\ns0 : p\ns1 : p\ns2 : q\n";

    @TempDir
    Path dir;

    /**
     * Every call writes the same p.gpsl, and each execution is run before its result is read.
     */
    List<ExecutionOLD> run(Path model, String properties) throws IOException {
        List<ExecutionOLD> executions = new GpslFxModule().executions(
                Files.writeString(dir.resolve("p.gpsl"), properties), new RuntimeDescription(model));
        executions.forEach(ExecutionOLD::run);
        return executions;
    }

    List<String> results(String model, String properties) throws IOException {
        return run(Files.writeString(dir.resolve("m.kripke"), model), properties).stream()
                .map(Object::toString).collect(Collectors.toList());
    }

    @Test
    void eachTemporalOperatorHoldsOrFails() throws IOException {
        // Each pair has one formula that holds on the lasso and one that fails. For example, x0
        // needs p two steps on, at s2 where only q holds, and u0 waits for false, which never
        // comes.
        assertEquals(List.of("x1: verified", "x0: violated", "f1: verified", "f0: violated", "g1: verified", "g0: violated",
                        "u1: verified", "u0: violated", "w1: verified", "w0: violated", "r1: verified", "r0: violated",
                        "m1: verified", "m0: violated"),
                results(LASSO, "x1 = X |p|  x0 = X X |p|  f1 = F |q|  f0 = F (|p| and |q|)  g1 = G (|p| or |q|)  g0 = G |p|"
                        + "  u1 = |p| U |q|  u0 = (|p| or |q|) U false  w1 = (|p| or |q|) W false  w0 = |s0| W |q|"
                        + "  r1 = false R (|p| or |q|)  r0 = |q| R |p|  m1 = |q| M (|p| or |q|)  m0 = false M true"));
    }

    @Test
    void aDeadlockRepeatsAndEveryBranchCounts() throws IOException {
        assertEquals(List.of("stays: verified", "returns: violated", "ends: violated"),
                results("init d0\nd0 -> d1 d2\nd2 -> d0\nd1 : end\n",
                        "stays = G (|end| -> X |end|)  returns = G F |d0|  ends = F |end|"));
    }

    @Test
    void referencesAndLetFollowTheirScope() throws IOException {
        assertEquals(List.of("pp: verified", "ref: verified", "let1: verified", "shadow: violated"),
                results(LASSO, "pp = |p|  ref = pp and X pp  let1 = let a = |p|, b = X a in (a and b)  shadow = let pp = |q| in pp"));
    }

    @Test
    void faultsAreReportedAsPropertyOrModelErrors() throws IOException {
        Path model = Files.writeString(dir.resolve("m.kripke"), LASSO);
        // Both are property faults: one names no declaration, and the other is an automaton, which
        // the checker refuses.
        List<ExecutionOLD> executions = run(model, "bad = missing  aut = { states a; initial a; accept a; }");
        for (ExecutionOLD execution : executions)
            assertFalse(((ExecutionException) execution.getErrors().get(0)).isModel(), execution.toString());
        assertTrue(executions.get(0).toString().endsWith("unknown reference: missing"));
        // A model that cannot be loaded gives a model fault.
        ExecutionOLD unloaded = run(dir.resolve("none.kripke"), "p = |p|").get(0);
        assertTrue(((ExecutionException) unloaded.getErrors().get(0)).isModel());
        Exception syntax = assertThrows(ParseCancellationException.class, () -> run(model, "ok = |p|\nbad = G ("));
        assertTrue(syntax.getMessage().startsWith("p.gpsl line 2:"), syntax.getMessage());
    }
}
