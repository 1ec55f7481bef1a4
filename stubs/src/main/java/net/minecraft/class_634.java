package net.minecraft;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Minecraft's client play network handler (class_634): its connection and player list. */
public class class_634 {
    public final class_2535 connection = new class_2535();
    public final Map<UUID, class_640> playerList = new ConcurrentHashMap<>();

    public class_2535 method_2872() {
        return connection;
    }

    public class_640 method_2871(UUID uuid) {
        return playerList.get(uuid);
    }
}
