package salt.mmmjjkx.titlechanger.hook;

import com.blamejared.crafttweaker.api.annotation.ZenRegister;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.openzen.zencode.java.ZenCodeType;

/**
 * CraftTweaker scripts put title variables here; %key% in the title becomes the value when CraftTweaker is loaded.
 */
@ZenRegister
@ZenCodeType.Name("mods.titlechanger.TitleChanger")
public class CrTHook {
    /** Applied once, with the static replacers. */
    public static final Map<String, String> replacementMap = new ConcurrentHashMap<>();
    /** Applied again on every refresh of the title. */
    public static final Map<String, String> realTimeReplacementMap = new ConcurrentHashMap<>();

    /**
     * Keys are given without percent signs: "crt" fills %crt%. A second call with the same key
     * replaces the earlier value.
     */
    @ZenCodeType.Method
    public static void addReplacement(String key, String value) {
        replacementMap.put(key, value);
    }

    /**
     * This follows the same key rule as addReplacement. The value shows up on the next refresh.
     */
    @ZenCodeType.Method
    public static void addRealTimeReplacement(String key, String value) {
        realTimeReplacementMap.put(key, value);
    }
}
