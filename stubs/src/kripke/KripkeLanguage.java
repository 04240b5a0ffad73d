// Stand-in: language plug-ins are outside code. This small one reads explicit transition systems
// from a text file, with lines "init s0 ...", "s0 -> s1 ..." and "s1 : label ...".
package kripke;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import plug.core.ILanguagePlugin;
import plug.core.IRuntime;
import plug.core.RuntimeDescription;
import plug.core.execution.ControllerProviderFunction;

public class KripkeLanguage implements ILanguagePlugin<KripkeLanguage.Model> {

    @Override
    public String getName() {
        return "Kripke";
    }

    @Override
    public String[] getExtensions() {
        return new String[] {".kripke"};
    }

    /** One execution: counts the reachable configurations and transitions. */
    @Override
    public Map<String, ControllerProviderFunction> executions() {
        return Map.of("exploration", description -> {
            Model model = runtime(description);
            return () -> {
                Set<String> seen = new HashSet<>(model.initial);
                Deque<String> todo = new ArrayDeque<>(seen);
                int transitions = 0;
                while (!todo.isEmpty()) {
                    for (String next : model.successors(todo.pop())) {
                        transitions++;
                        if (seen.add(next)) todo.push(next);
                    }
                }
                return seen.size() + " configurations, " + transitions + " transitions";
            };
        });
    }

    @Override
    public Model runtime(RuntimeDescription description) throws IOException {
        return new Model(description.getModelPath());
    }

    public static class Model implements IRuntime<String> {
        final Set<String> initial = new LinkedHashSet<>();
        final Map<String, Set<String>> successors = new HashMap<>();
        final Map<String, Set<String>> labels = new HashMap<>();

        Model(Path file) throws IOException {
            List<String> lines = Files.readAllLines(file);
            for (int i = 0; i < lines.size(); i++) {
                List<String> words = List.of(lines.get(i).trim().split("\\s+"));
                if (words.get(0).isEmpty()) continue;
                if (words.get(0).equals("init")) {
                    initial.addAll(words.subList(1, words.size()));
                } else if (words.size() > 1 && words.get(1).matches("->|:")) {
                    (words.get(1).equals("->") ? successors : labels)
                            .computeIfAbsent(words.get(0), s -> new LinkedHashSet<>()).addAll(words.subList(2, words.size()));
                } else {
                    throw new IOException(file.getFileName() + " line " + (i + 1) + ": expected init, -> or :");
                }
            }
        }

        @Override
        public Collection<String> initialConfigurations() {
            return initial;
        }

        @Override
        public Collection<String> successors(String configuration) {
            return successors.getOrDefault(configuration, Set.of());
        }

        @Override
        public boolean holds(String atomCode, String configuration) {
            String code = atomCode.trim();
            return code.equals(configuration) || labels.getOrDefault(configuration, Set.of()).contains(code);
        }
    }
}
