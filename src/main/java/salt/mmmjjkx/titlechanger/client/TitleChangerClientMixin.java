package salt.mmmjjkx.titlechanger.client;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_1074;
import net.minecraft.class_155;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.util.JavaVersion;

import salt.mmmjjkx.titlechanger.ConfigHandler;
import salt.mmmjjkx.titlechanger.TitleChanger;
import salt.mmmjjkx.titlechanger.resource.TitleIcon;

@Mixin(class_310.class)
@Environment(EnvType.CLIENT)
public abstract class TitleChangerClientMixin {
    @Shadow private static int field_1738;
    @Shadow public class_746 field_1724;
    // Title currently being built by the refresh thread
    private static String b = "";

    /**
     * This runs at the start of building the title and never cancels it. Fixed values such as
     * version, mod count, user and sentence are filled in here once, and the result is handed to
     * the refresh thread for the live values.
     */
    @Inject(method = "getWindowTitle", at = @At("HEAD"))
    public void title(CallbackInfoReturnable<String> cir) {
        ConfigHandler config = TitleChanger.config;
        class_310 client = class_310.method_1551();
        class_634 cpnh = client.method_1562();
        if(config.ChangeTitle){
            // This local shadows the static field, which only the refresh thread writes.
            String b = TitleChanger.config.Title;
            // replaceAll reads its first argument as a regex and its replacement text with special
            // meaning for $ and backslash, so inserted values go through that processing.
            b = b.replaceAll("%mcversion%", class_155.method_16673().getName());
            b = b.replaceAll("%modloaded%", String.valueOf(FabricLoader.getInstance().getAllMods().size()));
            b = b.replaceAll("%date%",TitleChanger.date);
            b = b.replaceAll("%user%",client.method_1548().method_1676());
            b = b.replaceAll("%useruuid%",client.method_1548().method_1673());
            b = b.replaceAll("%javaver%",getJavaVersion());
            // If neither source applies, the %sentence% placeholder is left in the title.
            if(config.getSentenceFromHitokoto){
                b = b.replaceAll("%sentence%",TitleChanger.HitokotoSentence);
            }
            else if (config.Sentences.size()>0){
                // A new random sentence is chosen each time the title is rebuilt.
                int i = new Random().nextInt(config.Sentences.size());
                b = b.replaceAll("%sentence%",config.Sentences.get(i));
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
            Threads(b, client,config);
        }
    }
    /**
     * Only the icon call in the client constructor is replaced; with the option off, the original
     * streams are passed through.
     */
    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/Window;setIcon(Ljava/io/InputStream;Ljava/io/InputStream;)V"))
    public void setAlternativeWindowIcon(class_1041 instance, InputStream in16, InputStream in32) throws IOException {
        if(TitleChanger.config.changeIcons){
            instance.method_4491(TitleIcon.get16Icon(),TitleIcon.get32Icon());
        }
        else{
            instance.method_4491(in16,in32);
        }
    }
    // Refreshes the window title with live values every 500 ms while the client runs
    private static void Threads(String title, class_310 client,ConfigHandler config) {
        Thread sync = new Thread(()->{
            // The thread keeps looping only while this call keeps returning true on the current
            // client instance.
            while(class_310.method_1551().method_22108()){
                if(client.method_22683()!=null){
                    // Each pass starts again from the template, because the previous pass already
                    // replaced its placeholders in the field and they would not be found again.
                    b=title;
                    if(config.SyncDate){
                        Date d = new Date();
                        SimpleDateFormat sdf2 = new SimpleDateFormat(config.Dateformat);
                        String format = sdf2.format(d);
                        b = b.replaceAll("%syncdate%",format);
                    }
                    // The checks test the template rather than the field, so a value that itself
                    // contains a placeholder name cannot trigger another replacement.
                    if(title.contains("%fps%")){
                        b = b.replaceAll("%fps%",String.valueOf(field_1738));
                    }
                    if(title.contains("%memory%")){
                        b = b.replaceAll("%memory%",getMemory(config));
                    }
                    class_746 player = client.field_1724;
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
                    // The title is pushed to the window on every pass, so it follows FPS, memory
                    // and player values live until the client stops running.
                    client.method_22683().method_24286(b);
                    try {
                        // The title refreshes every 500 ms; an interrupt ends the thread by
                        // rethrowing unchecked.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        sync.start();
    }

    private static String getMemory(ConfigHandler config) {
        // Values are in MiB. For example, max 4096 and free 1000 give using 3096.
        int max = (int) (Runtime.getRuntime().maxMemory()/1024/1024);
        int free = (int) (Runtime.getRuntime().freeMemory()/1024/1024);
        int using = max - free;
        return config.MemoryFormat
                .replaceAll("!using", String.valueOf(using))
                .replaceAll("!max",String.valueOf(max))
                .replaceAll("!free", String.valueOf(free));
    }

    private static String getPing(class_746 player) {
        // The result stays 0 when there is no player, no network handler, or no list entry for the
        // player's UUID.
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

    private static String getJavaVersion() {
        Double javaver = JavaVersion.current();
        // Whole numbers print without a fraction, so 17.0 shows as "17" and 1.8 stays "1.8". The
        // same rule is used for the player values below.
        if (!(javaver - javaver.intValue()==0)){
            return String.valueOf(javaver);
        }
        else return String.valueOf(javaver.intValue());
    }
    /**
     * Without a player this returns an empty string, so the placeholder disappears from the title
     * instead of showing a number. The other player getters behave the same way.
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
    private static String getPlayerArmor(class_1657 player) {
        String armor;
        if (player!=null) {
            int as = player.method_6096();
            armor = String.valueOf(as);
        }
        else armor="";
        return armor;
    }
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
    private static String getPlayerLocation(class_1657 player) {
        String location;
        if(player!=null){
            String x2;
            String y2;
            String z2;
            Double x = player.method_23317();
            Double y = player.method_23318();
            Double z = player.method_23321();
            if(!(x - x.intValue()==0)){
                x2 = String.valueOf(x);
            }
            else{
                x2 = String.valueOf(x.intValue());
            }
            if(!(y - y.intValue()==0)){
                y2 = String.valueOf(y);
            }
            else{
                y2 = String.valueOf(y.intValue());
            }
            if(!(z - z.intValue()==0)){
                z2 = String.valueOf(z);
            }
            else{
                z2 = String.valueOf(z.intValue());
            }
            // !x, !y and !z in the configured format are replaced with the coordinates, each
            // trimmed as above; 12.0 shows as "12".
            location = TitleChanger.config.LocationFromat
                    .replaceAll("!x",x2)
                    .replaceAll("!y",y2)
                    .replaceAll("!z",z2);
        }
        else location="";
        return location;
    }
}
