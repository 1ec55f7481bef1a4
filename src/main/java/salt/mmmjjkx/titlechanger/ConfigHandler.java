/*
 * Holds the mod's settings as public fields with defaults. The ConfigFile annotation binds them to
 * TitleChanger/config, the Comment annotations carry help text, and SerializedName stores the
 * three nested groups as variable, text and modpack.
 */
package salt.mmmjjkx.titlechanger;

import blue.endless.jankson.Comment;
import blue.endless.jankson.annotation.SerializedName;

import mod.cn.mmmjjkx.lins.linsapi.config.ConfigFile;

import salt.mmmjjkx.titlechanger.config.ModpackSettings;
import salt.mmmjjkx.titlechanger.config.TextSettings;
import salt.mmmjjkx.titlechanger.config.VariableSettings;

@ConfigFile(name = "./TitleChanger/config")
public class ConfigHandler {
    /**
     * When false, TitleAndIconThread still rebuilds the title on every poll but never passes it to
     * the window.
     */
    @Comment("Should we change the title?")
    public boolean ChangeTitle = true;
    /**
     * TitleAndIconThread rereads this raw text on every poll and runs the replacers over it, so an
     * edit shows after a reload.
     */
    @Comment("This is the window title,you can change it.")
    public String Title = "Minecraft* %mcversion%";
    /**
     * Read only by TitleAndIconThread, which then queues an icon load from the TitleChanger folder
     * on every poll.
     */
    @Comment("""
        Should window icon be changed?
        REMEMBER! You must place 'icon_16x16.png' in the 'icons' folder at least!
        Supported icon sizes:
        16x16, 32x32, 48x48, 128x128, 256x256
        """)
    public boolean ChangeIcons = false;
    @SerializedName("variable")
    public VariableSettings variableSettings = new VariableSettings();
    @SerializedName("text")
    public TextSettings textSettings = new TextSettings();
    @SerializedName("modpack")
    public ModpackSettings modpackSettings = new ModpackSettings();
}
