/*
 * Groups the formats and number bounds that the title placeholders use; ConfigHandler stores this
 * group under the name variable.
 */
package salt.mmmjjkx.titlechanger.config;

import blue.endless.jankson.Comment;

public class VariableSettings {
    @Comment("%date% and %syncdate% placeholders' format.")
    public String Dateformat = "yyyy-MM-dd HH:mm:ss";
    @Comment("""
            %memory% display format.
            '!using' is the game using memory.
            '!max' is the memory allocated to the game.
            '!free' is the memory that the game hasn't used yet.
            """)
    public String MemoryFormat = "!using MB/!max MB";
    @Comment("""
            %location% display format.
            !x is player's X axis.!y is player's Y axis.!z is player's Z axis.
            """)
    public String LocationFromat = "!x !y !z";
    @Comment("""
            Set the minimum number of random number that can be generated.
            Suitable for variable %random%. Note: the range cannot be less than 2.
            """)
    public int randomMin = 2;
    @Comment("""
            Set the maximum number of random number that can be generated.
            Suitable for variable %random%. Note: the range cannot be less than 2.
            """)
    public int randomMax = 100;
}
