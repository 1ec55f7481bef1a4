package host;

import com.mojang.blaze3d.platform.IconSet;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.font.FontManager;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import salt.mmmjjkx.titlechanger.TitleChangerForge;
import salt.mmmjjkx.titlechanger.mixin.IconSetMixin;
import salt.mmmjjkx.titlechanger.mixin.MinecraftFontMixin;
import salt.mmmjjkx.titlechanger.mixin.TitleScreenMixin;

/**
 * Host example for the Forge flavour (a stand-in for the game and FML): constructs the mod, starts the client with the
 * mod's mixins hooked in, posts client setup and command registration and runs the main loop. Typed lines: a command
 * (titlechanger-variables), join (enter a world), quit. Prints the splash, the font's glyph provider, the window's icon
 * sizes and every new window title, read back from GLFW.
 */
public final class ForgeClient {
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    @SuppressWarnings("unchecked")
    public static Minecraft start() {
        // Forge would weave these mixins when the classes load; here each is a static hook on the
        // imitated class that runs the handler through Mixins.run on every call.
        Minecraft.newFontManager = textures -> (FontManager) Mixins.run(new MinecraftFontMixin(), "newFontManager", null, textures);
        IconSet.getFileRedirect = (set, pack, name) -> (IoSupplier<InputStream>) Mixins.run(new IconSetMixin(), "getFileOrIcon16x16", set, set, pack, name);
        TitleScreen.initHook = screen -> Mixins.run(new TitleScreenMixin(null) {}, "setSplash", screen, new CallbackInfo());
        FMLJavaModLoadingContext.beginMod();
        new TitleChangerForge();
        Minecraft minecraft = new Minecraft();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        // The loop's turn does nothing, so unlike Forge no client tick events are posted; only
        // tasks queued to the loop run.
        minecraft.mainLoop.start(() -> minecraft.running, () -> {});
        return minecraft;
    }

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = start();
        TitleScreen titleScreen = new TitleScreen();
        titleScreen.m_7856_();
        System.out.println("Splash: " + titleScreen.splash());
        System.out.println("Font: " + minecraft.fontManager.m_95006_().fonts.apply(null).providers.stream().map(provider -> provider.getClass().getSimpleName()).toList());
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread input = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
        input.setDaemon(true);
        input.start();
        String shown = null;
        String icons = null;
        while (minecraft.running) {
            String line = lines.poll();
            if ("join".equals(line)) {
                LocalPlayer player = new LocalPlayer();
                player.x = 12;
                player.y = 64.5;
                player.z = -3;
                minecraft.f_91074_ = player;
            }
            else if ("quit".equals(line)) minecraft.running = false;
            else if (line != null && !line.isBlank()) COMMANDS.execute(line, new CommandSourceStack());
            String iconSizes = minecraft.m_91268_().icons.stream().map(icon -> icon.getWidth() + "x" + icon.getHeight()).toList().toString();
            if (!iconSizes.equals(icons)) System.out.println("Icons: " + (icons = iconSizes));
            String title = GLFW.glfwGetWindowTitle(minecraft.m_91268_().m_85439_());
            if (!title.equals(shown)) System.out.println("Title: " + (shown = title));
            Thread.sleep(50);
        }
        System.exit(0);
    }
}
