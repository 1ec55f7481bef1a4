/*
 * Mod entry point that turns the configured title template into the live window title and can also
 * swap the window icon. The constructor records the start date, registers the client config and
 * hooks setup on the mod event bus. Client setup then registers the two built-in replacers,
 * creates the resource folders, fills the public statics random and authors, adds the command
 * listener and calls updateTitleAndIcon. That method resolves static placeholders once and hands
 * the result to a TitleAndIconThread on its own executor. The thread reapplies real-time
 * placeholders every 500 ms and posts each title back to the game thread.
 */
package salt.mmmjjkx.titlechanger;

import com.mojang.blaze3d.platform.IconSet;
import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

import salt.mmmjjkx.titlechanger.api.TCTitleForgeReplacerManager;
import salt.mmmjjkx.titlechanger.api.TCTitleRealTimeReplacer;
import salt.mmmjjkx.titlechanger.api.TCTitleReplacer;
import salt.mmmjjkx.titlechanger.hook.CrTHook;
import salt.mmmjjkx.titlechanger.replacers.RealTimeReplacer;
import salt.mmmjjkx.titlechanger.replacers.TitleReplacer;
import salt.mmmjjkx.titlechanger.resources.TitleResources;

@Mod("titlechanger")
public class TitleChangerForge {
    public static final String MODID = "titlechanger";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Set once during setup to a value between RandomMin and RandomMax, and left at 0 until then.
     */
    public static int random;
    /**
     * Captured when the mod object is constructed, before the config is read.
     */
    public static Date date;
    public static String authors;
    /**
     * Runs at mod construction, so no config value is read here; values are read only later, in
     * setup.
     */
    public TitleChangerForge() {
        date = new Date();
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, TConfig.COMMON_CONFIG,"TitleChanger.toml");
        // The compatibility predicate returns true for any remote version and flag, so no version
        // on the other side is rejected.
        ModLoadingContext.get().registerExtensionPoint(IExtensionPoint.DisplayTest.class,()->new IExtensionPoint.DisplayTest(()->"SERVER_ONLY",(s,b)-> true));
        // Only setup goes on the mod bus; registerCommands is added to the Forge event bus later,
        // from inside setup.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
    }

    private boolean isCrtInstalled() {
        // Called on every title pass as well as once here, so the CraftTweaker maps are consulted
        // whenever the mod is loaded.
        return ModList.get().isLoaded("crafttweaker");
    }

    private void updateTitleAndIcon() {
        if (TConfig.isEnabled.get()) {
            String title = TConfig.Title.get();
            // Each replacer receives the previous replacer's output, so later replacers see text
            // that earlier ones have already substituted.
            for (TCTitleReplacer replacer : TCTitleForgeReplacerManager.getReplacers()) {
                title = replacer.replace(title);
                System.out.println("2139");
            }
            if (isCrtInstalled()) {
                // Keys are wrapped in percent signs before matching, so a key "pack" replaces
                // every "%pack%" in the title.
                for (Map.Entry<String, String> entry : CrTHook.replacementMap.entrySet()) {
                    title = title.replace("%" + entry.getKey() + "%",entry.getValue());
                }
            }

            TitleAndIconThread titleAndIconThread = new TitleAndIconThread(title);
            // The loop sleeps between passes, so it runs off the setup thread to avoid blocking
            // the enqueued work.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(titleAndIconThread);
        }
    }

    /**
     * Holds the title after static replacement. Each pass applies the real-time replacers to a
     * fresh copy of that title. The window is only touched on the game's main thread, through
     * Minecraft.execute.
     */
    public class TitleAndIconThread implements Runnable {

        /**
         * Working copy for one pass; it is reset to original afterwards so placeholders are still
         * there to replace on the next pass.
         */
        private String currentTitle;
        private final String original;
        /**
         * Holds the title posted on the latest pass, and stays null until the first pass finishes.
         */
        private String lastTitle;

        public TitleAndIconThread(String title) {
            currentTitle = title;
            original = title;
        }

        @Override
        public void run() {
            // Icon loading is queued on the main thread because the window belongs to it.
            if (TConfig.isIconEnabled.get()) {
                Minecraft.m_91087_().execute(() -> {
                    try {
                        Minecraft.m_91087_().m_91268_().m_280655_(TitleResources.getIconPack(), IconSet.RELEASE);
                    } catch (IOException e) {
                        // Any icon load failure becomes unchecked and ends this task on the main
                        // thread; the title loop goes on.
                        throw new RuntimeException(e);
                    }
                });
            }
            // Re-apply the real-time replacers to the original title every 500 ms while the game runs
            while (Minecraft.m_91087_().m_91396_()) {
                // Fetched on each pass rather than once, so the current window handle is used.
                Window window = Minecraft.m_91087_().m_91268_();
                for (TCTitleRealTimeReplacer replacer : TCTitleForgeReplacerManager.getRealTimeReplacers()) {
                    currentTitle = replacer.replace(currentTitle);
                }
                if (isCrtInstalled()) {
                    for (Map.Entry<String,String> entry : CrTHook.realTimeReplacementMap.entrySet()) {
                        currentTitle = currentTitle.replace("%" + entry.getKey() + "%",entry.getValue());
                    }
                }
                // The lambda needs an effectively final value, and currentTitle is reset just
                // below, possibly before the main thread runs the lambda.
                String shown = currentTitle;
                Minecraft.m_91087_().execute(() -> GLFW.glfwSetWindowTitle(window.m_85439_(), shown));
                lastTitle = currentTitle;
                // Without this reset, the first pass would consume the placeholders and later
                // passes would keep showing stale values.
                currentTitle = original;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop through this exception, and the title stops
                    // updating.
                    throw new RuntimeException(e);
                }
            }
        }

        public String getLastTitle() {
            return lastTitle;
        }
    }

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Each command prints its lists to the sender and returns 1, the success count Brigadier
        // expects.
        dispatcher.register(Commands.m_82127_("titlechanger-replacers").executes((context)->{
            context.getSource().m_243053_(Component.m_237113_("Common title replacers:" + TCTitleForgeReplacerManager.getReplacerNames() +
                    "\nReal time title replacers:" + TCTitleForgeReplacerManager.getRealTimeReplacersNames()));
            return 1;
        }));
        dispatcher.register(Commands.m_82127_("titlechanger-variables").executes((context)->{
            context.getSource().m_243053_(Component.m_237113_("Supported variables:" + TCTitleForgeReplacerManager.getAllVariables().toString()));
            return 1;
        }));

    }

    /**
     * enqueueWork runs the body on the main thread after the parallel setup phase.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void setup(final FMLClientSetupEvent ev) {
        ev.enqueueWork(()->{
            TCTitleForgeReplacerManager.register(new TitleReplacer());
            TCTitleForgeReplacerManager.register(new RealTimeReplacer());

            try {
                // If folder creation fails, the exception aborts the rest of this work: no random
                // value, authors, commands or title update.
                TitleResources.createFolders();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            int randomMin = TConfig.RandomMin.get();
            // Example: min 3 and max 5 give nextInt(3) + 3, which is 3, 4 or 5. With min 10 and
            // max 4 the span 4 - 10 + 1 = -5 is clamped to 1, so nextInt(1) is 0 and random
            // becomes 10.
            random = new Random().nextInt(Math.max(1, TConfig.RandomMax.get() - randomMin + 1)) + randomMin;

            StringBuilder builder = new StringBuilder();
            List<String> authorlist = TConfig.modpackAuthors.get();
            // Example: ["A", "B"] becomes "A, B", because index reaches size() only on the last
            // entry.
            int index = 0;
            for (String s : authorlist) {
                // The ", " separator is skipped only after the last entry.
                if (++index == authorlist.size()) {
                    builder.append(s);
                } else {
                    builder.append(s).append(", ");
                }
            }
            authors = builder.toString();

            MinecraftForge.EVENT_BUS.addListener(this::registerCommands);

            // Called last, so the replacers are registered and random and authors are filled
            // before the title is first built.
            updateTitleAndIcon();

            LOGGER.info("TitleChanger is loaded!");
        });
    }
}
