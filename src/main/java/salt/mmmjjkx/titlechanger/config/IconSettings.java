/*
 * Holds one Jankson-annotated config flag that turns window icon replacement on or off.
 */
package salt.mmmjjkx.titlechanger.config;

import blue.endless.jankson.Comment;

public class IconSettings {
    /**
     * Defaults to false, so icons stay unchanged until a config file sets it true.
     */
    @Comment("""
    Should window icon be changed?
    REMEMBER! You must place icons_16x16.png in the 'icons' folder at least!
    Supported icon sizes:
    16x16, 32x32, 48x48, 128x128, 256x256
    """)
    public boolean ChangeIcons = false;
}
