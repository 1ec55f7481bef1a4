/*
 * Computes the live values of the Fabric title (date, memory, ping and the player's stats and
 * position) and puts them into a title template. Both public entry points lead into one private
 * replace: replace passes the client's field_1724, and ifPlayerNull passes null, in which case
 * every player getter yields an empty string and ping yields "0". Every placeholder except
 * %syncdate% is guarded by a contains test on the template, so getters run only for placeholders
 * in use. Settings are read from TitleChanger.config on every call.
 */
package salt.mmmjjkx.titlechanger.replacers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_746;

import salt.mmmjjkx.titlechanger.ConfigHandler;
import salt.mmmjjkx.titlechanger.TitleChanger;
import salt.mmmjjkx.titlechanger.TitleCommon;
import salt.mmmjjkx.titlechanger.api.TCTitleRealTimeReplacer;

/**
 * The Fabric flavour's built-in live placeholders ("tcrealtimereplacer" entrypoint of this mod),
 * filled again on every pass of the title thread.
 */
@Environment(EnvType.CLIENT)
public class FabricRealTimeReplacer implements TCTitleRealTimeReplacer {
    @Override
    public String replace(String title) {
        // When field_1724 is null the result equals ifPlayerNull's, since both reach the same code
        // with a null player.
        return replace(title, class_310.method_1551().field_1724);
    }

    /**
     * Without a player the player values are empty, as their getters give.
     */
    @Override
    public String ifPlayerNull(String title) {
        return replace(title, null);
    }

    private static String replace(String title, class_746 player) {
        ConfigHandler config = TitleChanger.config;
        class_310 client = class_310.method_1551();
        String b = title;
        // %syncdate% is filled on every call whatever the template holds; the SimpleDateFormat is
        // rebuilt from the configured Dateformat each time, and its constructor throws
        // IllegalArgumentException for an invalid pattern.
        b = b.replaceAll("%syncdate%",new SimpleDateFormat(config.variableSettings.Dateformat).format(new Date()));
        // The checks test the template rather than the working copy, so a value that itself
        // contains a placeholder name cannot trigger another replacement.
        if(title.contains("%fps%")){
            b = b.replaceAll("%fps%",String.valueOf(client.method_47599()));
        }
        if(title.contains("%memory%")){
            b = b.replaceAll("%memory%",TitleCommon.getMemory(config.variableSettings.MemoryFormat));
        }
        if(title.contains("%ping%")){
            b = b.replaceAll("%ping%",getPing(player));
        }
        if(title.contains("%health%")){
            b = b.replaceAll("%health%",getPlayerHealth(player));
        }
        if(title.contains("%hunger%")){
            b = b.replaceAll("%hunger%",getPlayerHunger(player));
        }
        if(title.contains("%armor")){
            b = b.replaceAll("%armor%",getPlayerArmor(player));
        }
        if(title.contains("%luck%")){
            b = b.replaceAll("%luck%",getPlayerLuck(player));
        }
        if(title.contains("%movementspeed%")){
            b = b.replaceAll("%movementspeed%",getPlayerMovementSpeed(player));
        }
        if(title.contains("%location%")){
            b = b.replaceAll("%location%",getPlayerLocation(player));
        }
        if(title.contains("%pitch%")){
            b = b.replaceAll("%pitch%",getPlayerPitch(player));
        }
        return b;
    }

    @Override
    public String replacerName() {
        return "titlechanger-realtime";
    }

    @Override
    public List<String> variables() {
        // Lists the placeholders the private replace handles, in the same order.
        return List.of("%syncdate%", "%fps%", "%memory%", "%ping%", "%health%", "%hunger%", "%armor%", "%luck%", "%movementspeed%", "%location%", "%pitch%");
    }

    /**
     * Latency stays 0 unless the player, its field_3944 and the entry looked up by the player's
     * method_5667 value are all non-null.
     */
    private static String getPing(class_746 player) {
        int latency = 0;
        if(player!=null && player.field_3944!=null) {
            class_640 entry = player.field_3944.method_2871(player.method_5667());
            if(entry!=null){
                latency = entry.method_2959();
            }
            else {
                latency = 0;
            }
        }
        return String.valueOf(latency);
    }

    /**
     * A whole value loses its ".0" and a fractional one keeps Float's text: 20.0f gives "20" and
     * 19.5f gives "19.5". With no player the result is "".
     */
    private static String getPlayerHealth(class_1657 player) {
        String health;
        if (player!=null) {
            Float as = player.method_6032();
            if(!(as - as.intValue()==0)){
                health = String.valueOf(as);
            }
            else{
                health = String.valueOf(as.intValue());
            }
        }
        else{
            health = "";
        }
        return health;
    }
    /**
     * Same whole-number rule as getPlayerHealth, applied to the value from
     * method_7344().method_7589().
     */
    private static String getPlayerHunger(class_1657 player) {
        String hunger;
        if (player!=null) {
            Float as = player.method_7344().method_7589();
            if(!(as - as.intValue()==0)){
                hunger = String.valueOf(as);
            }
            else{
                hunger = String.valueOf(as.intValue());
            }
        }
        else hunger="";
        return hunger;
    }
    /**
     * The int is printed as it is; with no player the result is "".
     */
    private static String getPlayerArmor(class_1657 player) {
        String armor;
        if (player!=null) {
            int as = player.method_6096();
            armor = String.valueOf(as);
        }
        else armor="";
        return armor;
    }
    /**
     * Luck, movement speed and pitch below follow getPlayerHealth's rule: a whole value loses its
     * ".0", a fractional one keeps Float's text, and no player gives "".
     */
    private static String getPlayerLuck(class_1657 player) {
        String luck;
        if (player!=null) {
            Float as = player.method_7292();
            if(!(as - as.intValue()==0)){
                luck = String.valueOf(as);
            }
            else{
                luck = String.valueOf(as.intValue());
            }
        }
        else luck="";
        return luck;
    }
    private static String getPlayerMovementSpeed(class_1657 player) {
        String movementspeed;
        if (player!=null) {
            Float as = player.method_6029();
            if(!(as - as.intValue()==0)){
                movementspeed = String.valueOf(as);
            }
            else{
                movementspeed = String.valueOf(as.intValue());
            }
        }
        else movementspeed="";
        return movementspeed;
    }
    private static String getPlayerPitch(class_1657 player) {
        String pitch;
        if (player!=null) {
            Float as = player.method_36455();
            if(!(as - as.intValue()==0)){
                pitch = String.valueOf(as);
            }
            else{
                pitch = String.valueOf(as.intValue());
            }
        }
        else pitch="";
        return pitch;
    }
    /**
     * The three coordinates go through TitleCommon.getLocation with the configured LocationFromat;
     * with the format "!x !y !z", the position (12.0, 64.5, -3.0) becomes "12 64.5 -3". Without a
     * player the result is "".
     */
    private static String getPlayerLocation(class_1657 player) {
        String location;
        if(player!=null){
            location = TitleCommon.getLocation(player.method_23317(), player.method_23318(), player.method_23321(),
                    TitleChanger.config.variableSettings.LocationFromat);
        }
        else location="";
        return location;
    }
}
