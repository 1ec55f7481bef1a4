package salt.mmmjjkx.titlechanger.replacers;

import java.util.List;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1074;
import net.minecraft.class_155;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.util.JavaVersion;

import salt.mmmjjkx.titlechanger.ConfigHandler;
import salt.mmmjjkx.titlechanger.TitleChanger;
import salt.mmmjjkx.titlechanger.api.TCTitleReplacer;

/**
 * The Fabric flavour's built-in static placeholders ("tcreplacer" entrypoint of this mod).
 */
@Environment(EnvType.CLIENT)
public class FabricTitleReplacer implements TCTitleReplacer {
    // The sentence from the list, picked once per start
    private String sentence;

    /**
     * Fixed values such as version, mod count, user and sentence are filled in here; the title
     * thread applies the live values after it.
     */
    @Override
    public String replace(String b) {
        ConfigHandler config = TitleChanger.config;
        class_310 client = class_310.method_1551();
        // This is null while not connected, and the %playingmode% branch below checks it.
        class_634 cpnh = client.method_1562();
        // replaceAll reads its first argument as a regex and its replacement text with special
        // meaning for $ and backslash, so the authors and sentences, which are free text, go in
        // through replace.
        b = b.replaceAll("%mcversion%", class_155.method_16673().getName());
        b = b.replaceAll("%modloaded%", String.valueOf(FabricLoader.getInstance().getAllMods().size()));
        b = b.replaceAll("%date%",TitleChanger.date);
        // The user name and UUID are read from the client's current session on every call.
        b = b.replaceAll("%user%",client.method_1548().method_1676());
        b = b.replaceAll("%useruuid%",client.method_1548().method_1673());
        b = b.replaceAll("%javaver%",getJavaVersion());
        // TitleChanger.random is used as stored. In the test, randomMin 7 and randomMax 8 always
        // give 7.
        b = b.replaceAll("%random%",TitleChanger.random);
        // The authors are already joined, so ["A", "B"] shows as "A,B".
        b = b.replace("%modpackauthors%",TitleChanger.authors);
        // If neither source applies, the %sentence% placeholder is left in the title.
        if(config.textSettings.getSentenceFromHitokoto){
            // The stored Hitokoto text is used as is, and this method makes no request.
            b = b.replace("%sentence%",TitleChanger.hitokoto);
        }
        else if (config.textSettings.Sentences.size()>0){
            // The pick is cached in the instance, so rebuilding the title, for example on a join,
            // keeps the same sentence. The Forge TitleReplacer picks again on every call.
            if (sentence == null) {
                int i = new Random().nextInt(config.textSettings.Sentences.size());
                sentence = config.textSettings.Sentences.get(i);
            }
            b = b.replace("%sentence%",sentence);
        }
        // Branch order matters: a local server that is not shared counts as singleplayer, then
        // Realms, then a remote server, and anything else counts as LAN. With no live
        // connection the placeholder is removed.
        if(cpnh!=null&& cpnh.method_2872().method_10758()){
            if(client.method_1576()!=null&& !client.method_1576().method_3860()){
                b = b.replaceAll("%playingmode%",class_1074.method_4662("title.singleplayer"));
            }
            else if (client.method_1589()){
                b = b.replaceAll("%playingmode%",class_1074.method_4662("title.multiplayer.realms"));
            }
            else if (client.method_1576()==null&&(client.method_1558()==null|| !client.method_1558().method_2994())) {
                b = b.replaceAll("%playingmode%",class_1074.method_4662("title.multiplayer.other"));
            }
            else {
                b = b.replaceAll("%playingmode%",class_1074.method_4662("title.multiplayer.lan"));
            }
        }
        else {
            b = b.replaceAll("%playingmode%","");
        }
        return b;
    }

    private static String getJavaVersion() {
        Double javaver = JavaVersion.current();
        // Whole numbers print without a fraction, so 17.0 shows as "17" and 1.8 stays "1.8". The
        // same rule is used for the player values of FabricRealTimeReplacer.
        if (!(javaver - javaver.intValue()==0)){
            return String.valueOf(javaver);
        }
        else return String.valueOf(javaver.intValue());
    }

    @Override
    public String replacerName() {
        return "titlechanger";
    }

    @Override
    public List<String> variables() {
        // Keep this list in step with the placeholders replace handles.
        return List.of("%mcversion%", "%modloaded%", "%date%", "%user%", "%useruuid%", "%javaver%", "%random%", "%modpackauthors%", "%sentence%", "%playingmode%");
    }
}
