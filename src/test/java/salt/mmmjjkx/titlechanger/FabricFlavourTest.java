/*
 * End-to-end tests of the Fabric flavour. Each test writes config files with TestSupport.write and
 * starts a client with FabricClient.start. It then waits through TestSupport.await for the
 * window's title, icons or thread count to reach the expected value before asserting. cleanConfig
 * runs before each test, and the client's running flag is cleared after it.
 */
package salt.mmmjjkx.titlechanger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static salt.mmmjjkx.titlechanger.TestSupport.DIR;
import static salt.mmmjjkx.titlechanger.TestSupport.await;
import static salt.mmmjjkx.titlechanger.TestSupport.write;

import host.FabricClient;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_442;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import salt.mmmjjkx.titlechanger.hook.CrTHook;
import salt.mmmjjkx.titlechanger.resource.TitleAndIconThread;

/** The Fabric flavour, started as the host example starts it. */
class FabricFlavourTest {
    private class_310 client;

    @BeforeEach
    void clean() throws Exception {
        TestSupport.cleanConfig();
    }

    @AfterEach
    void stop() {
        // JUnit makes a fresh instance for each test, so client is null if the test failed before
        // starting one.
        if (client != null) client.running = false;
    }

    private String title(String expected) throws InterruptedException {
        return await(() -> client.window.title, expected::equals);
    }

    @Test
    void firstStartWritesCommentedConfigAndFolders() throws Exception {
        client = FabricClient.start();
        String config = Files.readString(DIR.resolve("config.json5"));
        assertTrue(config.contains("// Should we change the title?"), config);
        // The written config keeps its comments and nests the variable, text and modpack sections.
        assertTrue(config.contains("\"variable\": {") && config.contains("\"text\": {") && config.contains("\"modpack\": {"), config);
        assertTrue(Files.isDirectory(DIR.resolve("icons")) && Files.isRegularFile(DIR.resolve("splash.txt")));
    }

    @Test
    void titleFillsBuiltInPlaceholdersAndPlayerValuesAfterJoin() throws Exception {
        write("TitleChanger/config.json5", """
                {"Title": "TC %mcversion% %random% %fps% [%location%] %health%/%playingmode% %sentence% %modpackauthors%",
                 "variable": {"randomMin": 7, "randomMax": 8}, "text": {"Sentences": ["tip"]}, "modpack": {"modpackAuthors": ["A", "B"]}}""");
        client = FabricClient.start();
        client.fps = 60;
        // Before the join there is no player, so %location% and %health% are empty and
        // %playingmode% is removed, giving "[] /". randomMin 7 and randomMax 8 yield 7, and the
        // single sentence "tip" is always the one picked.
        assertEquals("TC 1.20.1 7 60 [] / tip A,B", title("TC 1.20.1 7 60 [] / tip A,B"));
        FabricClient.join(client);
        // After the join the whole-number rule prints the position as "12 64.5 -3" and health as
        // "20", and the mode becomes Singleplayer.
        assertEquals("TC 1.20.1 7 60 [12 64.5 -3] 20/Singleplayer tip A,B", title("TC 1.20.1 7 60 [12 64.5 -3] 20/Singleplayer tip A,B"));
        // the join built the window title again, which starts no second title thread
        assertEquals(1L, await(FabricFlavourTest::titleThreads, count -> count == 1));
    }

    private static long titleThreads() {
        // Counts live threads whose stack contains a frame of TitleAndIconThread.
        return Thread.getAllStackTraces().values().stream()
                .filter(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals(TitleAndIconThread.class.getName())))
                .count();
    }

    @Test
    void otherModsReplacersAndCraftTweakerEntriesApply() throws Exception {
        // %crt% and %crtlive% come from the CrTHook keys crt and crtlive wrapped in percent signs,
        // while %example% comes from ExampleReplacer.
        write("TitleChanger/config.json5", "{\"Title\": \"%example% %crt% %crtlive%\"}");
        CrTHook.addReplacement("crt", "static");
        CrTHook.addRealTimeReplacement("crtlive", "live");
        client = FabricClient.start();
        assertEquals("from-example static live", title("from-example static live"));
    }

    @Test
    void changeTitleFalseLeavesTheGamesTitle() throws Exception {
        write("TitleChanger/config.json5", "{\"ChangeTitle\": false, \"Title\": \"TC\"}");
        client = FabricClient.start();
        // A fixed wait, because the expected result is that nothing changes, so there is no new
        // title to poll for.
        Thread.sleep(600);
        assertEquals("Minecraft* 1.20.1", client.window.title);
    }

    @Test
    void reloadKeyRereadsTheConfig() throws Exception {
        write("TitleChanger/config.json5", "{\"Title\": \"before\"}");
        client = FabricClient.start();
        assertEquals("before", title("before"));
        write("TitleChanger/config.json5", "{\"Title\": \"after\"}");
        // Pressing K makes the client reread config.json5, so the new title appears without a
        // restart.
        FabricClient.pressKey(GLFW.GLFW_KEY_K);
        assertEquals("after", title("after"));
    }

    @Test
    void iconsComeFromTheIconsFolder() throws Exception {
        write("TitleChanger/config.json5", "{\"ChangeIcons\": true}");
        TestSupport.icon(16);
        TestSupport.icon(32);
        client = FabricClient.start();
        // Both icon files are loaded, and their widths are asserted in the order 16, 32.
        assertEquals(List.of(16, 32), await(() -> client.window.icons.stream().map(icon -> icon.getWidth()).toList(), List.of(16, 32)::equals));
    }

    @Test
    void splashIsALineOfSplashTxt() throws Exception {
        write("TitleChanger/config.json5", "{\"text\": {\"SplashText\": true}}");
        client = FabricClient.start();
        // splash.txt is rewritten after start, and each splash() call opens a new title screen, so
        // every assertion sees the file as it then stands, down to the empty-file message.
        write("TitleChanger/splash.txt", "one\ntwo\nthree\n");
        assertTrue(Set.of("one", "two", "three").contains(splash()));
        write("TitleChanger/splash.txt", "only\n");
        assertEquals("only", splash());
        write("TitleChanger/splash.txt", "");
        assertEquals("The splash.txt is empty.Please add texts in splash.txt!", splash());
    }

    private String splash() {
        class_442 titleScreen = new class_442();
        client.method_1507(titleScreen);
        return titleScreen.splash();
    }

    @Test
    void sentenceComesFromHitokotoAtStart() throws Exception {
        write("TitleChanger/config.json5", "{\"Title\": \"%sentence%\", \"text\": {\"getSentenceFromHitokoto\": true}}");
        // The reply has type e and no from_who, so the title is the sentence, the separator, then
        // creator C with the type-e suffix.
        client = TestSupport.withHitokoto("{\"hitokoto\":\"S\",\"type\":\"e\",\"from\":\"F\",\"creator\":\"C\"}", FabricClient::start);
        assertEquals("S  —— C 原创", title("S  —— C 原创"));
    }
}
