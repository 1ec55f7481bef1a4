package salt.mmmjjkx.titlechanger.api;

/**
 * A replacer applied again on every refresh of the title ("tcrealtimereplacer" entrypoint on Fabric).
 */
public interface TCTitleRealTimeReplacer extends TCTitleReplacer {
    /** Used instead of replace while there is no player. */
    String ifPlayerNull(String title);
}
