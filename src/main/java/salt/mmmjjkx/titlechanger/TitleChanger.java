package salt.mmmjjkx.titlechanger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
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

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import salt.mmmjjkx.titlechanger.api.TCTitleRealTimeReplacer;
import salt.mmmjjkx.titlechanger.api.TCTitleReplacer;
import salt.mmmjjkx.titlechanger.resource.TitleIcon;

@Environment(EnvType.CLIENT)
public class TitleChanger implements ClientModInitializer {

    public static Logger LOGGER = LoggerFactory.getLogger("TitleChanger");
    public static ConfigHandler config;
    public static String hitokoto="";
    public static String date;
    public static String random;
    public static String authors;
    public static boolean isReloading;
    public static TitleChanger INSTANCE;

    private static List<TCTitleReplacer> titleReplacer;
    private static List<TCTitleRealTimeReplacer> realTimeReplacer;

    private static class_304 reloadKey;

    @Override
    public void onInitializeClient() {
        INSTANCE = this;
        config = (ConfigHandler) ConfigManager.loadConfig(ConfigHandler.class);
        try {
            TitleIcon.createFolders();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Date and random are computed once at startup, so a config reload leaves them unchanged.
        // nextInt throws if randomMax is zero or negative.
        date = new SimpleDateFormat(config.variableSettings.Dateformat).format(new java.util.Date());
        random = String.valueOf(new Random().nextInt(config.variableSettings.randomMax));
        reloadKey = LinsAPI.createKeyBinding("key.forlinsmod.reloadConfig", GLFW.GLFW_KEY_K,"category.titlechanger");

        // This blocking HTTP call runs on the initializing thread, so a slow network delays client
        // startup. On any failure the result is an empty string.
        hitokoto = getSentenceFromHitokoto();
        StringBuilder builder = new StringBuilder();
        List<String> authorlist = config.modpackSettings.modpackAuthors;
        for(String p : authorlist) {
            builder.append(p);
            // indexOf finds the first match, so if an author name appears twice, a comma is also
            // written after the earlier copy of the last name. For [A, B, A], the result is
            // "A,B,A,".
            if (authorlist.size() - 1 != authorlist.indexOf(p)) {
                builder.append(',');
            }
        }

        authors = builder.toString();
        // Entrypoint lists are collected once here; an empty list means no other mod registered
        // that key.
        realTimeReplacer = FabricLoader.getInstance().getEntrypoints("tcrealtimereplacer", TCTitleRealTimeReplacer.class);
        titleReplacer = FabricLoader.getInstance().getEntrypoints("tcreplacer", TCTitleReplacer.class);

        if (isCrTEnabled()) LOGGER.info("Hooked into CraftTweaker.");
        LOGGER.info("TitleChanger is enabled!");

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Checked each tick; isReloading is only ever set to true here and never cleared in
            // this class.
            if (reloadKey.method_1436()){
                isReloading = true;
                config = (ConfigHandler) ConfigManager.loadConfig(ConfigHandler.class);
            }
        });
    }

    private String getSentenceFromHitokoto() {
        LOGGER.info("Getting sentence from Hitokoto API...");
        // Stays empty unless every required field parses, because the catch below swallows any
        // exception.
        String title = "";
        try {
            org.apache.http.client.HttpClient httpClient = HttpClients.createDefault();
            org.apache.http.client.methods.HttpGet httpGet = new HttpGet("https://v1.hitokoto.cn");
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String json = EntityUtils.toString(httpResponse.getEntity());

            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            // from, hitokoto, type and creator must all be present; get returns null for a missing
            // key, and the resulting exception is caught below.
            String from = jsonObject.get("from").getAsString();
            String sentence = jsonObject.get("hitokoto").getAsString();
            String type = jsonObject.get("type").getAsString();
            String creator = jsonObject.get("creator").getAsString();
            title = sentence + "  —— ";
            // from_who may be absent or JSON null, so the fixed fallback name is used instead.
            String fromWho = jsonObject.get("from_who") != null && !jsonObject.get("from_who").isJsonNull() ? jsonObject.get("from_who").getAsString() : "侠名";
            // The attribution format depends on the sentence category
            switch (type) {
                // Type "e" credits the creator, "f" names no source, "a" shows the work title
                // alone, and "i" shows the author before the title.
                case "e"-> title += creator + " 原创";
                case "f"-> title += "来自网络";
                case "a"-> title += "《" + from + "》";
                case "i"-> title += fromWho + "《" + from + "》";
                default-> title += from;
            }
            LOGGER.info("Sentence get success! The type is {}.", type);
        } catch (Exception e) {
            LOGGER.error("Failed to get sentence from Hitokoto API!", e);
        }

        return title;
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
