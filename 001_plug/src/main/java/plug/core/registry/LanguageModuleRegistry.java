/*
 * Loads every ILanguagePlugin that ServiceLoader finds, once, when the class initialises. It picks
 * one for a model path by the suffix of the file name.
 */
package plug.core.registry;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import plug.core.ILanguagePlugin;

public class LanguageModuleRegistry {
    private static final LanguageModuleRegistry instance = new LanguageModuleRegistry();

    private final List<ILanguagePlugin<?>> modules = new ArrayList<>();

    private LanguageModuleRegistry() {
        ServiceLoader.load(ILanguagePlugin.class).forEach(modules::add);
    }

    public static LanguageModuleRegistry getInstance() {
        return instance;
    }

    public List<ILanguagePlugin<?>> getModules() {
        return modules;
    }

    /**
     * The first module in loading order with a matching suffix wins; for example, m.kripke matches
     * .kripke. The method returns null when nothing matches.
     */
    public ILanguagePlugin<?> getModuleByExtension(Path path) {
        for (ILanguagePlugin<?> module : modules) {
            for (String extension : module.getExtensions()) {
                if (path.getFileName().toString().endsWith(extension)) return module;
            }
        }
        return null;
    }
}
