/*
 * Builds the mod's configuration schema once, in a static initializer, and exposes each entry as a
 * public static handle whose get() returns the value loaded from the config file. One builder
 * groups the entries into title, variable, icon, text, modpack and font tables through push and
 * pop pairs. The finished spec is stored in COMMON_CONFIG, which TitleChangerForge registers as a
 * client config named TitleChanger.toml. TitleChangerForge reads isEnabled, Title, isIconEnabled,
 * RandomMin, RandomMax and modpackAuthors.
 */
package salt.mmmjjkx.titlechanger;

import java.util.LinkedList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class TConfig {
    /**
     * Assigned only at the end of the static block, after every entry is defined; this spec is the
     * one passed to ModLoadingContext.registerConfig.
     */
    public static ForgeConfigSpec COMMON_CONFIG;

    /**
     * When false, updateTitleAndIcon returns at once, so neither the title nor the icon changes,
     * even if isIconEnabled is true.
     */
    public static ForgeConfigSpec.BooleanValue isEnabled;

    /**
     * Template string: static replacers and CraftTweaker %key% entries are applied to it once, and
     * real-time replacers are applied to that result every 500 ms.
     */
    public static ForgeConfigSpec.ConfigValue<String> Title;

    public static ForgeConfigSpec.ConfigValue<String> DateFormat;

    public static ForgeConfigSpec.ConfigValue<String> PlayTimeFormat;
    public static ForgeConfigSpec.ConfigValue<String> MemoryFormat;

    public static ForgeConfigSpec.ConfigValue<String> LocationFormat;

    public static ForgeConfigSpec.IntValue RandomMax;
    public static ForgeConfigSpec.IntValue RandomMin;

    public static ForgeConfigSpec.BooleanValue isIconEnabled;

    public static ForgeConfigSpec.BooleanValue isSplashEnabled;
    public static ForgeConfigSpec.ConfigValue<List<String>> Sentences;
    public static ForgeConfigSpec.BooleanValue isGetSentencesFromHitokoto;

    public static ForgeConfigSpec.ConfigValue<String> modpackName;
    public static ForgeConfigSpec.ConfigValue<String> modpackVersion;
    public static ForgeConfigSpec.ConfigValue<List<String>> modpackAuthors;

    public static ForgeConfigSpec.BooleanValue changeFont;
    public static ForgeConfigSpec.ConfigValue<String> FontFile;

    public static ForgeConfigSpec.ConfigValue<Double> FontSize;
    public static ForgeConfigSpec.ConfigValue<Double> FontOverSample;

    public static ForgeConfigSpec.ConfigValue<Double> FontShiftX;

    public static ForgeConfigSpec.ConfigValue<Double> FontShiftY;

    static {
        // Each push below is paired with a pop before the next section starts, so every key lands
        // in its own table, for example title.changeTitle; dropping a pop would nest the following
        // tables inside the previous one.
        ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();

        COMMON_BUILDER.comment("Title settings").push("title");

        isEnabled = COMMON_BUILDER
                .comment("Should we change the title?")
                .define("changeTitle", true);
        Title = COMMON_BUILDER
                .define("title", "Minecraft %mcversion%");

        COMMON_BUILDER.pop();

        COMMON_BUILDER.comment("Variable settings").push("variable");

        DateFormat = COMMON_BUILDER
                .comment("For %syncdate% and %date%")
                .define("dateFormat", "yyyy-MM-dd HH:mm:ss");
        PlayTimeFormat = COMMON_BUILDER
                .comment("For %playtime%")
                .define("playTimeFormat", "%hh%mmin%ss");
        MemoryFormat = COMMON_BUILDER
                .comment("""
                        %memory% display format.
                        '!using' is the game using memory.
                        '!max' is the memory allocated to the game.
                        '!free' is the memory that the game hasn't used yet.
                        """)
                .define("memoryFormat","!using MB/!max MB");
        LocationFormat = COMMON_BUILDER
                .comment("""
                        %location% display format.
                        !x is player's X axis.!y is player's Y axis.!z is player's Z axis.
                        """)
                .define("locationFormat", "!x !y !z");

        // Bounds are checked per key only: nothing here keeps randomMin at or below randomMax, so
        // setup clamps the span with Math.max.
        RandomMax = COMMON_BUILDER
                .comment("""
                        Set the maximum number of random numbers that can be generated.
                        Suitable for variable %random%.
                        """)
                .defineInRange("randomMax",5,2,Integer.MAX_VALUE);
        // With the defaults randomMin 3 and randomMax 5, setup draws an integer from 3 to 5
        // inclusive.
        RandomMin = COMMON_BUILDER
                .comment("""
                        Set the minimum number of random numbers that can be generated.
                        Suitable for variable %random%.
                        """)
                .defineInRange("randomMin",3,2,Integer.MAX_VALUE - 100);

        COMMON_BUILDER.pop();

        COMMON_BUILDER.comment("Icon settings").push("icon");

        // Read once, when the title task starts, so a later change has no effect on the task
        // already running.
        isIconEnabled = COMMON_BUILDER
                .comment("""
                        Should we change the icon?"
                        REMEMBER! You must place icon_16x16.png in the 'icons' folder at least!
                        Supported icon sizes:
                        16x16, 32x32, 48x48, 128x128, 256x256
                        """)
                .define("icon", false);

        COMMON_BUILDER.pop();

        COMMON_BUILDER.comment("Text settings").push("text");

        isSplashEnabled = COMMON_BUILDER
                .comment("""
                        Should we change the splash text?
                        You can add splash texts in splash.txt.
                        """)
                .define("splashText", false);
        // The validator only checks that the value is a List, not the types of its elements; the
        // default is an empty LinkedList.
        Sentences = COMMON_BUILDER
                .comment("""
                        You can write some game tips or famous quotes here.
                        When using variables, a sentence will be selected for display.
                        Note: if it is empty,%sentence% variable will be disabled.
                        """)
                .define("sentences",new LinkedList<>(),(value) -> value instanceof List);
        isGetSentencesFromHitokoto = COMMON_BUILDER
                .comment("""
                        If this is enabled,mod will get sentence from Hitokoto.
                        But you can't get sentence from sentences list.
                        Tip: Hitokoto is a website that provides good Chinese sentences.
                        """)
                .define("isGetSentencesFromHitokoto",false);

        COMMON_BUILDER.pop();

        COMMON_BUILDER.comment("For modpack makers").push("modpack");

        modpackName = COMMON_BUILDER.comment("Used for quick reference to Modpack name.")
                .define("modpackName","");
        modpackVersion = COMMON_BUILDER.comment("Used for quick reference to Modpack version.")
                .define("modpackVersion","");
        // Setup joins this list with ", " into TitleChangerForge.authors, and an empty list gives
        // an empty string.
        modpackAuthors = COMMON_BUILDER.comment("Used for quick reference to Modpack authors.")
                .define("modpackAuthors",new LinkedList<>(),(value) -> value instanceof List);

        COMMON_BUILDER.pop();

        COMMON_BUILDER.comment("Font Settings").push("font");

        changeFont = COMMON_BUILDER
                .comment("""
                        Should we change the font?
                        You should put one .ttf file in 'fonts' folder at least!
                        """)
                .define("changeFont", false);
        FontFile = COMMON_BUILDER
                .comment("""
                        The font you want to replace.
                        REMEMBER! It must be a .ttf file.
                        """)
                .define("fontFile","");

        // Unlike the shift entries below, font size and oversample get no range or custom
        // validator.
        FontSize = COMMON_BUILDER.comment("Set font size")
                .define("fontSize",11D);
        FontOverSample = COMMON_BUILDER.comment("Set font oversample")
                .define("oversample",2D);
        // The f > -MAX && f < MAX test rejects both infinities and NaN, because every comparison
        // with NaN is false. A value that is not a Double (TOML reads decimals as Double) also
        // fails this check.
        FontShiftX = COMMON_BUILDER.comment("Set font shift X")
                .define("shiftX",0D,(value) -> value instanceof Double f && f > -Float.MAX_VALUE && f < Float.MAX_VALUE);
        FontShiftY = COMMON_BUILDER.comment("Set font shift Y")
                .define("shiftY",0D,(value) -> value instanceof Double f && f > -Float.MAX_VALUE && f < Float.MAX_VALUE);

        COMMON_BUILDER.pop();

        // build() has to come after every define call, because an entry defined later would not
        // belong to COMMON_CONFIG.
        COMMON_CONFIG = COMMON_BUILDER.build();
    }
}
