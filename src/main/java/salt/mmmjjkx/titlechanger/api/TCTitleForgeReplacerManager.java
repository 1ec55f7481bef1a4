/*
 * Static registry of Forge replacers, kept in two copy-on-write lists so that registering and
 * iterating can happen on different threads without ConcurrentModificationException. The getters
 * hand out the live lists, while the name and variable queries build new lists in registration
 * order.
 */
package salt.mmmjjkx.titlechanger.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The replacers of the Forge flavour, in the order they were registered.
 */
public class TCTitleForgeReplacerManager {
    private static final List<TCTitleReplacer> replacers = new CopyOnWriteArrayList<>();
    private static final List<TCTitleRealTimeReplacer> realTimeReplacers = new CopyOnWriteArrayList<>();

    public static void register(TCTitleReplacer replacer) {
        replacers.add(replacer);
    }

    public static void register(TCTitleRealTimeReplacer replacer) {
        realTimeReplacers.add(replacer);
    }

    public static List<TCTitleReplacer> getReplacers() {
        return replacers;
    }

    public static List<TCTitleRealTimeReplacer> getRealTimeReplacers() {
        return realTimeReplacers;
    }

    public static List<String> getReplacerNames() {
        // Stream.toList returns an unmodifiable list.
        return replacers.stream().map(TCTitleReplacer::replacerName).toList();
    }

    public static List<String> getRealTimeReplacersNames() {
        return realTimeReplacers.stream().map(TCTitleReplacer::replacerName).toList();
    }

    /**
     * Variables of static replacers come first, then those of real-time ones; a placeholder listed
     * by two replacers appears twice.
     */
    public static List<String> getAllVariables() {
        List<String> variables = new ArrayList<>();
        replacers.forEach(replacer -> variables.addAll(replacer.variables()));
        realTimeReplacers.forEach(replacer -> variables.addAll(replacer.variables()));
        return variables;
    }
}
