/*
 * Forge real-time replacer that recomputes play time, current date, heap figures and player
 * position on every call and puts them in with literal String.replace. Only location depends on
 * the player and collapses to "" without one.
 */
package salt.mmmjjkx.titlechanger.replacers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import salt.mmmjjkx.titlechanger.TConfig;
import salt.mmmjjkx.titlechanger.TitleChangerForge;
import salt.mmmjjkx.titlechanger.TitleCommon;
import salt.mmmjjkx.titlechanger.api.TCTitleRealTimeReplacer;

/**
 * The Forge flavour's built-in placeholders that are filled again on every pass of the title thread.
 */
public class RealTimeReplacer implements TCTitleRealTimeReplacer {
    @Override
    public String replace(String title) {
        // %playtime% counts from the mod's construction; in its format %h, %m and %s are hours, minutes and seconds.
        long seconds = (System.currentTimeMillis() - TitleChangerForge.date.getTime()) / 1000;
        // Example: 3725 seconds elapsed gives %h 1, %m 2 and %s 5; minutes wrap at 60 but hours
        // keep growing.
        String playTime = TConfig.PlayTimeFormat.get()
                .replace("%h", String.valueOf(seconds / 3600))
                .replace("%m", String.valueOf(seconds / 60 % 60))
                .replace("%s", String.valueOf(seconds % 60));
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        String location = player == null ? "" : TitleCommon.getLocation(player.m_20185_(), player.m_20186_(), player.m_20189_(), TConfig.LocationFormat.get());
        // The date format is rebuilt each call from the configured pattern, so a changed pattern
        // shows on the next refresh.
        return title.replace("%syncdate%", new SimpleDateFormat(TConfig.DateFormat.get()).format(new Date()))
                .replace("%playtime%", playTime)
                .replace("%memory%", TitleCommon.getMemory(TConfig.MemoryFormat.get()))
                .replace("%location%", location);
    }

    @Override
    public String ifPlayerNull(String title) {
        // Delegating is enough because replace already yields "" for location when there is no
        // player.
        return replace(title);
    }

    @Override
    public String replacerName() {
        return "titlechanger-realtime";
    }

    @Override
    public List<String> variables() {
        return List.of("%syncdate%", "%playtime%", "%memory%", "%location%");
    }
}
