package mod.cn.mmmjjkx.lins.linsapi.config;

import blue.endless.jankson.Jankson;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for LinsAPI's config manager: reads config/NAME.json5 with Jankson, or writes the defaults with their comments. */
public final class ConfigManager {
    public static Object loadConfig(Class<?> type) {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(type.getAnnotation(ConfigFile.class).name() + ".json5").normalize();
        Jankson jankson = Jankson.builder().build();
        try {
            if (Files.exists(file)) {
                return jankson.fromJsonCarefully(jankson.load(file.toFile()), type);
            }
            Object defaults = type.getDeclaredConstructor().newInstance();
            Files.createDirectories(file.getParent());
            Files.writeString(file, jankson.toJson(defaults).toJson(true, true));
            return defaults;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
    }
}
