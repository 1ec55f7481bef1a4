package salt.mmmjjkx.titlechanger.api;

import java.util.List;

/**
 * Fills placeholders of the window title. On Fabric a mod lists its class under the "tcreplacer" entrypoint; on Forge it
 * calls TCTitleForgeReplacerManager.register.
 */
public interface TCTitleReplacer {
    /** Returns the title with this replacer's variables filled in. */
    String replace(String title);

    /**
     * The built-in replacers use "titlechanger" and "titlechanger-realtime".
     */
    String replacerName();

    /** The placeholders this replacer fills, such as %date%. */
    List<String> variables();
}
