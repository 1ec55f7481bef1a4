/*
 * Test replacer that swaps %example% for the fixed text from-example, giving the flavour tests a
 * placeholder from another mod whose output they can assert.
 */
package salt.mmmjjkx.titlechanger;

import java.util.List;

import salt.mmmjjkx.titlechanger.api.TCTitleReplacer;

/** Another mod's replacer, as a mod would ship it. */
public class ExampleReplacer implements TCTitleReplacer {
    @Override
    public String replace(String title) {
        return title.replace("%example%", "from-example");
    }

    @Override
    public String replacerName() {
        return "example";
    }

    @Override
    public List<String> variables() {
        return List.of("%example%");
    }
}
