/*
 * Checks TitleCommon directly: the attribution added to a Hitokoto sentence for each type, an
 * empty sentence when the service cannot be reached, and coordinate formatting.
 */
package salt.mmmjjkx.titlechanger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The loader-neutral code that both flavours call. */
class TitleCommonTest {
    private static String sentence(String type) throws Exception {
        return TestSupport.withHitokoto("{\"hitokoto\":\"S\",\"type\":\"" + type + "\",\"from\":\"F\",\"from_who\":\"W\",\"creator\":\"C\"}",
                TitleCommon::getSentenceFromHitokoto);
    }

    @Test
    void hitokotoAttributionFollowsTheType() throws Exception {
        assertEquals("S  —— 来自网络", sentence("f"));
        assertEquals("S  —— 《F》", sentence("a"));
        assertEquals("S  —— W《F》", sentence("i"));
        assertEquals("S  —— F", sentence("d"));
    }

    @Test
    void unreachableHitokotoGivesAnEmptySentence() {
        assertEquals("", TitleCommon.getSentenceFromHitokoto());
    }

    @Test
    void locationTrimsWholeNumbers() {
        // 12.0 and -3.0 drop their .0 while 64.5 stays, each placed at its !x, !y or !z marker.
        assertEquals("12 64.5 -3", TitleCommon.getLocation(12.0, 64.5, -3.0, "!x !y !z"));
    }
}
