/*
 * Sets up the mod on the client: it loads the config, creates the icon folders, computes the
 * static strings other code reads (date, random number, hitokoto sentence, joined modpack
 * authors), and collects the title replacers that other mods register as entrypoints. These
 * statics stay null until onInitializeClient runs, so the getters return null before then. A tick
 * listener reloads the config whenever reloadKey.method_1436() returns true.
 */
package salt.mmmjjkx.titlechanger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Random;

import mod.cn.mmmjjkx.lins.linsapi.LinsAPI;
import mod.cn.mmmjjkx.lins.linsapi.config.ConfigManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import salt.mmmjjkx.titlechanger.api.TCTitleRealTimeReplacer;
import salt.mmmjjkx.titlechanger.api.TCTitleReplacer;
import salt.mmmjjkx.titlechanger.resource.TitleIcon;

@Environment(EnvType.CLIENT)
public class TitleChanger implements ClientModInitializer {

    public static Logger LOGGER = LoggerFactory.getLogger("TitleChanger");
    /**
     * Replaced with a new instance on each reload, so callers should read this field afresh rather
     * than keep a reference to it.
     */
    public static ConfigHandler config;
    /**
     * Starts as "" and is overwritten at startup with the result of
     * TitleCommon.getSentenceFromHitokoto().
     */
    public static String hitokoto="";
    public static String date;
    public static String random;
    public static String authors;
    /**
     * Only ever set to true in this class, by the reload tick listener.
     */
    public static boolean isReloading;
    public static TitleChanger INSTANCE;

    private static List<TCTitleReplacer> titleReplacer;
    private static List<TCTitleRealTimeReplacer> realTimeReplacer;

    private static class_304 reloadKey;

    @Override
    public void onInitializeClient() {
        INSTANCE = this;
        // Must load before the date, random and author steps below, since they all read settings
        // from it.
        config = (ConfigHandler) ConfigManager.loadConfig(ConfigHandler.class);
        try {
            TitleIcon.createFolders();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Date and random are computed once at startup, so a config reload leaves them unchanged.
        // random lies in [randomMin, randomMax); nextInt throws unless randomMax is above randomMin.
        date = new SimpleDateFormat(config.variableSettings.Dateformat).format(new java.util.Date());
        random = String.valueOf(new Random().nextInt(config.variableSettings.randomMax - config.variableSettings.randomMin) + config.variableSettings.randomMin);
        reloadKey = LinsAPI.createKeyBinding("key.forlinsmod.reloadConfig", GLFW.GLFW_KEY_K,"category.titlechanger");

        hitokoto = TitleCommon.getSentenceFromHitokoto();
        StringBuilder builder = new StringBuilder();
        List<String> authorlist = config.modpackSettings.modpackAuthors;
        // For authors ["A","B"] the loop builds "A,B"; an empty list leaves authors as "".
        int index = 0;
        for(String p : authorlist) {
            builder.append(p);
            // A comma follows every author but the last.
            if (authorlist.size() - 1 != index++) {
                builder.append(',');
            }
        }

        authors = builder.toString();
        // Both replacer lists are fetched once here, and the getters below return these same
        // lists.
        realTimeReplacer = FabricLoader.getInstance().getEntrypoints("tcrealtimereplacer", TCTitleRealTimeReplacer.class);
        titleReplacer = FabricLoader.getInstance().getEntrypoints("tcreplacer", TCTitleReplacer.class);

        if (isCrTEnabled()) LOGGER.info("Hooked into CraftTweaker.");
        LOGGER.info("TitleChanger is enabled!");

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (reloadKey.method_1436()){
                isReloading = true;
                // Only config changes on reload; authors, like date and random, keeps its startup
                // value.
                config = (ConfigHandler) ConfigManager.loadConfig(ConfigHandler.class);
            }
        });
    }

    public static List<TCTitleReplacer> getTitleReplacers(){
        return titleReplacer;
    }
    public static List<TCTitleRealTimeReplacer> getRealTimeReplacers(){
        return realTimeReplacer;
    }
    public static boolean isCrTEnabled(){
        return FabricLoader.getInstance().isModLoaded("crafttweaker");
    }
}
