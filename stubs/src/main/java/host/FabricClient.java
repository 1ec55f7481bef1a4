package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1132;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import salt.mmmjjkx.titlechanger.client.MinecraftMixin;
import salt.mmmjjkx.titlechanger.client.SplashTextMixin;

/**
 * Host example for the Fabric flavour (a stand-in for the game and Fabric Loader): starts the client as Fabric does,
 * with the mod's mixins hooked in, shows the title screen and ticks 20 times a second on its main loop. Typed lines: k
 * (press the reload key), join (enter a singleplayer world), quit. Prints the splash, the window's icon sizes and every
 * new window title.
 */
public final class FabricClient {
    public static class_310 start() {
        class_310 client = new class_310();
        MinecraftMixin minecraftMixin = new MinecraftMixin() {
            @Override
            public void close() {
            }
        };
        // The mod's mixins are not woven into class_310 and class_442 here: static hooks call the
        // handlers, and END_CLIENT_TICK fires from this class's own 50 ms loop, about 20 ticks a
        // second.
        class_310.windowTitleHook = () -> minecraftMixin.titleAndIcon(new CallbackInfoReturnable<>());
        class_442.initHook = screen -> Mixins.run(new SplashTextMixin(null) {}, "setSplash", screen, new CallbackInfo());
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        client.updateWindowTitle();
        client.mainLoop.start(() -> client.running, () -> tick(client));
        return client;
    }

    private static void tick(class_310 client) {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    public static void pressKey(int code) {
        class_304.ALL.stream().filter(key -> key.code == code).reduce((first, last) -> last).orElseThrow().press();
    }

    public static void join(class_310 client) {
        class_634 handler = new class_634();
        class_746 player = new class_746(handler);
        player.x = 12;
        player.y = 64.5;
        player.z = -3;
        handler.playerList.put(player.method_5667(), new class_640(23));
        client.server = new class_1132();
        client.networkHandler = handler;
        client.field_1724 = player;
        client.updateWindowTitle();
    }

    public static void main(String[] args) throws Exception {
        class_310 client = start();
        client.fps = 20;
        class_442 titleScreen = new class_442();
        client.method_1507(titleScreen);
        System.out.println("Splash: " + titleScreen.splash());
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread input = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
        input.setDaemon(true);
        input.start();
        String shown = null;
        String icons = null;
        while (client.running) {
            String line = lines.poll();
            if ("k".equals(line)) pressKey(GLFW.GLFW_KEY_K);
            else if ("join".equals(line)) join(client);
            else if ("quit".equals(line)) client.running = false;
            String iconSizes = client.window.icons.stream().map(icon -> icon.getWidth() + "x" + icon.getHeight()).toList().toString();
            if (!iconSizes.equals(icons)) System.out.println("Icons: " + (icons = iconSizes));
            String title = client.window.title;
            if (!title.equals(shown)) System.out.println("Title: " + (shown = title));
            Thread.sleep(50);
        }
        System.exit(0);
    }
}
