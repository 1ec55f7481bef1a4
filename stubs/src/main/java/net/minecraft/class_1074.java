package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's I18n (class_1074): the en_us texts of the keys the mod asks for. */
public class class_1074 {
    private static final Map<String, String> EN_US = Map.of(
            "title.singleplayer", "Singleplayer",
            "title.multiplayer.realms", "Multiplayer (Realms)",
            "title.multiplayer.other", "Multiplayer (3rd-party Server)",
            "title.multiplayer.lan", "Multiplayer (LAN)");

    public static String method_4662(String key, Object... args) {
        // The arguments are ignored here; Minecraft's I18n formats them into the text.
        return EN_US.getOrDefault(key, key);
    }
}
