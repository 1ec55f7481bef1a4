/*
 * Starts the Forge host client in-process on a hidden GLFW window and checks that the TitleChanger
 * config under config/ decides the window title, font provider, icons, splash and command output.
 * Each test begins from an empty config folder, writes a TOML and sometimes fonts, icons or splash
 * lines through TestSupport, then starts the client. A test that needs a second setup stops the
 * client and starts a new one, keeping the files already written. Values set from background
 * threads are read through await.
 */
package salt.mmmjjkx.titlechanger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static salt.mmmjjkx.titlechanger.TestSupport.DIR;
import static salt.mmmjjkx.titlechanger.TestSupport.await;
import static salt.mmmjjkx.titlechanger.TestSupport.write;

import host.ForgeClient;

import com.mojang.blaze3d.font.GlyphProvider;
import com.mojang.blaze3d.font.TrueTypeGlyphProvider;
import com.mojang.blaze3d.platform.IconSet;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import salt.mmmjjkx.titlechanger.api.TCTitleForgeReplacerManager;
import salt.mmmjjkx.titlechanger.hook.CrTHook;
import salt.mmmjjkx.titlechanger.resources.TitleResources;

/** The Forge flavour, started as the host example starts it (needs a display: xvfb-run). */
class ForgeFlavourTest {
    private Minecraft minecraft;

    @BeforeEach
    void clean() throws Exception {
        // Deletes the whole config tree, including the generated TOML and folders, so each test
        // sees a first start.
        TestSupport.cleanConfig();
    }

    @AfterEach
    void stop() throws InterruptedException {
        // the title thread checks the running flag every 500 ms
        minecraft.running = false;
        // 600 ms is just over one check, so the previous client's threads have seen the flag
        // before a test starts another client or the next test begins; tests also call stop
        // directly between restarts.
        Thread.sleep(600);
    }

    private String windowTitle() {
        return GLFW.glfwGetWindowTitle(minecraft.m_91268_().m_85439_());
    }

    private String title(String expected) throws InterruptedException {
        return await(this::windowTitle, expected::equals);
    }

    private GlyphProvider provider() {
        // Takes the first provider of the font set that m_95006_ gives for a null argument; an
        // empty provider list makes get(0) throw, so the changeFont = false case reads the list
        // itself.
        return minecraft.fontManager.m_95006_().fonts.apply(null).providers.get(0);
    }

    private String fontProvider() {
        return provider().getClass().getSimpleName();
    }

    @Test
    void firstStartWritesTheTomlAndEditedValuesAreUsedNextStart() throws Exception {
        minecraft = ForgeClient.start();
        String toml = Files.readString(Path.of("config/TitleChanger.toml"));
        assertTrue(toml.contains("#Title settings\n[title]\n\t#Should we change the title?\n\tchangeTitle = true"), toml);
        assertTrue(toml.contains("[font]") && toml.contains("fontSize = 11.0") && toml.contains("modpackAuthors = []"), toml);
        assertTrue(Files.isDirectory(DIR.resolve("fonts")) && Files.isDirectory(DIR.resolve("icons")));
        stop();
        // The replace only takes effect if the generated line is exactly title = "Minecraft
        // %mcversion%"; otherwise the file is written back unchanged and the next check times out.
        write("TitleChanger.toml", toml.replace("title = \"Minecraft %mcversion%\"", "title = \"Edited %mcversion% %sentence%\""));
        minecraft = ForgeClient.start();
        assertEquals("Edited 1.20.1 %sentence%", title("Edited 1.20.1 %sentence%"));
    }

    @Test
    void titleFillsValuesAndLiveOnesMove() throws Exception {
        // randomMin and randomMax are both 4, so %random% is always 4, and the single sentence
        // makes %sentence% always tip.
        write("TitleChanger.toml", """
                [title]
                title = "MC %mcversion% %random% %modpackname% %modpackauthors% %sentence% %playtime% [%location%]"
                [variable]
                randomMin = 4
                randomMax = 4
                [text]
                sentences = ["tip"]
                [modpack]
                modpackName = "Pack"
                modpackAuthors = ["A", "B"]
                """);
        minecraft = ForgeClient.start();
        // Expected: 1.20.1, 4, Pack, the authors joined as "A, B", tip, a play time of 0h0min plus
        // one seconds digit (so the check assumes under ten seconds), and empty brackets because
        // no player is set.
        String pattern = "MC 1\\.20\\.1 4 Pack A, B tip 0h0min\\ds \\[]";
        String first = await(this::windowTitle, title -> title.matches(pattern));
        // Only the seconds digit can differ between two matches, so a second, different title
        // shows the live value is rendered again.
        String later = await(this::windowTitle, title -> title.matches(pattern) && !title.equals(first));
        assertTrue(first.matches(pattern) && later.matches(pattern) && !later.equals(first), first + " / " + later);
        LocalPlayer player = new LocalPlayer();
        player.x = 1.5;
        // Setting a player fills %location%: x 1.5 with y and z at 0 gives "1.5 0 0", as whole
        // numbers lose their .0.
        minecraft.f_91074_ = player;
        assertTrue(await(this::windowTitle, title -> title.endsWith("[1.5 0 0]")).endsWith("[1.5 0 0]"));
    }

    @Test
    void otherModsReplacersAndCraftTweakerEntriesApplyAndCommandsListThem() throws Exception {
        write("TitleChanger.toml", "[title]\ntitle = \"%example% %crt% %crtlive%\"\n");
        TCTitleForgeReplacerManager.register(new ExampleReplacer());
        CrTHook.addReplacement("crt", "static");
        CrTHook.addRealTimeReplacement("crtlive", "live");
        minecraft = ForgeClient.start();
        assertEquals("from-example static live", title("from-example static live"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // The commands print to System.out, so it is captured for the checks; the finally block
        // restores the console even when a command throws.
        System.setOut(new PrintStream(out, true));
        try {
            ForgeClient.COMMANDS.execute("titlechanger-replacers", new CommandSourceStack());
            ForgeClient.COMMANDS.execute("titlechanger-variables", new CommandSourceStack());
        } finally {
            System.setOut(console);
        }
        String[] lines = out.toString().split("\\R");
        assertTrue(lines[0].startsWith("Common title replacers:[") && lines[0].contains("titlechanger") && lines[0].contains("example"), lines[0]);
        assertTrue(lines[1].startsWith("Real time title replacers:[titlechanger-realtime"), lines[1]);
        assertTrue(lines[2].startsWith("Supported variables:[") && lines[2].contains("%example%") && lines[2].contains("%playtime%"), lines[2]);
    }

    @Test
    void changeTitleFalseLeavesTheWindowTitle() throws Exception {
        write("TitleChanger.toml", "[title]\nchangeTitle = false\ntitle = \"TC\"\n");
        minecraft = ForgeClient.start();
        // No await: after 600 ms, over one title check, the title must still be the one the window
        // was created with.
        Thread.sleep(600);
        assertEquals("Minecraft 1.20.1", windowTitle());
    }

    @Test
    void missingIconSizesFallBackTo16() throws Exception {
        write("TitleChanger.toml", "[icon]\nicon = true\n");
        minecraft = ForgeClient.start();
        // With no icon files at all, setting the icons throws FileNotFoundException: the 16x16
        // file to fall back on is missing too.
        assertThrows(FileNotFoundException.class, () -> minecraft.m_91268_().m_280655_(TitleResources.getIconPack(), IconSet.RELEASE));
        stop();
        TestSupport.icon(16);
        minecraft = ForgeClient.start();
        // Only icon_16x16.png exists, so all five standard sizes (16, 32, 48, 128, 256) use it;
        // await waits until five images are stored.
        assertEquals(List.of(16, 16, 16, 16, 16), await(() -> minecraft.m_91268_().icons.stream().map(icon -> icon.getWidth()).toList(), icons -> icons.size() == 5));
        stop();
        TestSupport.icon(32);
        minecraft = ForgeClient.start();
        // The 16 px file from the last step stays and a 32 px one is added, so only the second
        // slot has its own file: 16, 32, then 16 for 48, 128 and 256.
        assertEquals(List.of(16, 32, 16, 16, 16), await(() -> minecraft.m_91268_().icons.stream().map(icon -> icon.getWidth()).toList(), icons -> icons.size() == 5));
    }

    @Test
    void fontComesFromTheConfiguredTtf() throws Exception {
        Files.createDirectories(DIR.resolve("fonts"));
        Files.copy(Path.of("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), DIR.resolve("fonts/DejaVuSans.ttf"));
        write("TitleChanger.toml", "[font]\nchangeFont = true\nfontFile = \"DejaVuSans.ttf\"\nfontSize = 12.5\nshiftX = 1.5\n");
        minecraft = ForgeClient.start();
        assertEquals("TrueTypeGlyphProvider", fontProvider());
        assertEquals(12.5F, ((TrueTypeGlyphProvider) provider()).size);
        assertTrue(Files.readString(Path.of("config/TitleChanger.toml")).contains("shiftX = 1.5"));
        stop();
        // DejaVuSans.ttf from the last step is still in fonts, but fontFile names an .otf that
        // does not exist there.
        write("TitleChanger.toml", "[font]\nchangeFont = true\nfontFile = \"DejaVuSans.otf\"\n");
        minecraft = ForgeClient.start();
        assertEquals("AllMissingGlyphProvider", fontProvider());
        stop();
        write("TitleChanger.toml", "[font]\nchangeFont = false\n");
        minecraft = ForgeClient.start();
        assertEquals(List.of(), minecraft.fontManager.m_95006_().fonts.apply(null).providers);
    }

    @Test
    void splashIsALineOfSplashTxt() throws Exception {
        write("TitleChanger.toml", "[text]\nsplashText = true\n");
        write("TitleChanger/splash.txt", "only\n");
        minecraft = ForgeClient.start();
        TitleScreen titleScreen = new TitleScreen();
        // m_7856_ runs TitleScreen's init hook, which ForgeClient.start routes to
        // TitleScreenMixin.setSplash; with a one-line splash.txt the splash is that line.
        titleScreen.m_7856_();
        assertEquals("only", titleScreen.splash());
    }

    @Test
    void sentenceComesFromHitokotoWhenEnabled() throws Exception {
        write("TitleChanger.toml", "[title]\ntitle = \"%sentence%\"\n[text]\nisGetSentencesFromHitokoto = true\nsentences = [\"tip\"]\n");
        // The local server answers with type f, so the fixed sentences list is not used and the
        // attribution is the one for type f.
        minecraft = TestSupport.withHitokoto("{\"hitokoto\":\"S\",\"type\":\"f\",\"from\":\"F\",\"creator\":\"C\"}", ForgeClient::start);
        assertEquals("S  —— 来自网络", title("S  —— 来自网络"));
    }
}
