/*
 * Rebuilds the window title, and optionally the icon, on a background loop. On each poll,
 * updateConfig reads TitleChanger.config and applies the TCTitleReplacer chain, plus
 * CrTHook.replacementMap when CrT is enabled, then calls refreshTitle. refreshTitle applies the
 * real-time replacers and CrTHook.realTimeReplacementMap to a copy, posts it, and resets the copy.
 */
package salt.mmmjjkx.titlechanger.resource;

import java.io.IOException;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_8518;

import salt.mmmjjkx.titlechanger.ConfigHandler;
import salt.mmmjjkx.titlechanger.TitleChanger;
import salt.mmmjjkx.titlechanger.api.TCTitleRealTimeReplacer;
import salt.mmmjjkx.titlechanger.api.TCTitleReplacer;
import salt.mmmjjkx.titlechanger.hook.CrTHook;

/**
 * This polls every 250 ms while the client runs. original holds the title after the static
 * replacers, and title is the working copy for the real-time ones. The window itself is only
 * touched on the client's main thread, through client.execute.
 */
public class TitleAndIconThread implements Runnable{
    private String title;
    /**
     * Replaced with TitleChanger.config on every poll, so the constructor's value only matters
     * until the first updateConfig.
     */
    private ConfigHandler config;
    private String original;

    private final class_310 client;

    public TitleAndIconThread(ConfigHandler configHandler) {
        this.config = configHandler;
        this.client = class_310.method_1551();
    }

    private void refreshTitle() {
        // While method_22683 returns null, the whole refresh is skipped until a later poll.
        if (client.method_22683() != null) {
            if (config.ChangeIcons) {
                // The icon load is queued on every poll while ChangeIcons is on, not just once. An
                // IOException is only printed, and the title update still goes ahead.
                client.execute(() -> {
                    try {
                        client.method_22683().method_4491(TitleIcon.getIconPack(), class_8518.field_44650);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
            }

            for (TCTitleRealTimeReplacer replacer : TitleChanger.getRealTimeReplacers()) {
                // Each replacer gets the previous one's output. When field_1724 is null,
                // ifPlayerNull is called instead of replace.
                title = client.field_1724 == null ? replacer.ifPlayerNull(title) : replacer.replace(title);
            }

            if (TitleChanger.isCrTEnabled()) {
                for (Map.Entry<String,String> e : CrTHook.realTimeReplacementMap.entrySet()) {
                    // Keys are wrapped in percent signs, so an entry foo=bar turns every %foo%
                    // into bar.
                    title = title.replace("%"+e.getKey()+"%",e.getValue());
                }
            }

            // With ChangeTitle off the window keeps the game's own title.
            if (config.ChangeTitle) {
                // Copied into a local because the lambda runs later on another thread, after title
                // has been reset below.
                String shown = title;
                client.execute(() -> client.method_22683().method_24286(shown));
            }
            // Without this reset, the next pass would find its placeholders already replaced, and
            // the real-time values would stop changing.
            title = original;
        }
    }

    @Override
    public void run() {
        while (client.method_22108()) {
            // The reload flag is read and cleared while holding the lock on TitleChanger.INSTANCE.
            // Both branches call updateConfig, and the lock is held through refreshTitle as well.
            synchronized (TitleChanger.INSTANCE) {
                if (TitleChanger.isReloading) {
                    updateConfig();
                    TitleChanger.isReloading = false;
                } else updateConfig();
            }
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                // An interrupt ends the loop by leaving run as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
    }

    private void updateConfig() {
        config = TitleChanger.config;
        // Starts from the raw Title each time, so replacer output never feeds back into the next
        // poll.
        original = config.Title;
        for (TCTitleReplacer replacer : TitleChanger.getTitleReplacers()) {
            original = replacer.replace(original);
        }
        if (TitleChanger.isCrTEnabled()) {
            for (Map.Entry<String,String> e : CrTHook.replacementMap.entrySet()) {
                original = original.replace("%"+e.getKey()+"%",e.getValue());
            }
        }
        title = original;
        // Runs on every poll whether or not a reload was flagged, so changes from the replacers
        // and the maps show within about 250 ms.
        refreshTitle();
    }
}
