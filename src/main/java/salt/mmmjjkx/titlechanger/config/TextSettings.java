/*
 * Config section for the splash toggle and for where %sentence% gets its text.
 */
package salt.mmmjjkx.titlechanger.config;

import blue.endless.jankson.Comment;

import java.util.ArrayList;
import java.util.List;

public class TextSettings {
    @Comment("""
            Should we change the splash text?
            You can add splash texts in splash.txt.
            """)
    public boolean SplashText = false;
    /**
     * On Fabric an empty list leaves %sentence% unreplaced unless getSentenceFromHitokoto is on.
     */
    @Comment("""
            You can write some game tips or famous quotes here.
            When using variables, a sentence will be selected for display.
            Note: if it is empty,%sentence% variable will be disabled.
            """)
    public List<String> Sentences = new ArrayList<>();
    /**
     * When true, Fabric fills %sentence% from the fetched text and ignores Sentences even when it
     * has entries.
     */
    @Comment("""
            If this is enabled,mod will get sentence from Hitokoto.
            But you can't get sentence from sentences list.
            Tip: Hitokoto is a website that provides good Chinese sentences.
            """)
    public boolean getSentenceFromHitokoto = false;
}
