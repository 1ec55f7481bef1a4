/*
 * Config section holding the modpack author list; the flavour test shows ["A", "B"] rendered as
 * "A,B".
 */
package salt.mmmjjkx.titlechanger.config;

import blue.endless.jankson.Comment;

import java.util.ArrayList;
import java.util.List;

public class ModpackSettings {
    @Comment("Used for quick reference to Modpack authors (%modpackauthors%).")
    public List<String> modpackAuthors = new ArrayList<>();
}
