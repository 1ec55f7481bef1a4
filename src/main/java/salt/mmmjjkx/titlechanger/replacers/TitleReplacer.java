/*
 * Forge static replacer that fills version, start date, random number, modpack fields and a
 * sentence through one chain of literal String.replace calls.
 */
package salt.mmmjjkx.titlechanger.replacers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Random;

import net.minecraft.SharedConstants;

import salt.mmmjjkx.titlechanger.TConfig;
import salt.mmmjjkx.titlechanger.TitleChangerForge;
import salt.mmmjjkx.titlechanger.TitleCommon;
import salt.mmmjjkx.titlechanger.api.TCTitleReplacer;

/**
 * The Forge flavour's built-in placeholders that are filled once, when the title is built.
 */
public class TitleReplacer implements TCTitleReplacer {
    @Override
    public String replace(String title) {
        // %date% formats the fixed TitleChangerForge.date, so it shows the start moment, whereas
        // %syncdate% in RealTimeReplacer shows the current time.
        title = title.replace("%mcversion%", SharedConstants.m_183709_().m_132493_())
                .replace("%date%", new SimpleDateFormat(TConfig.DateFormat.get()).format(TitleChangerForge.date))
                .replace("%random%", String.valueOf(TitleChangerForge.random))
                .replace("%modpackname%", TConfig.modpackName.get())
                .replace("%modpackversion%", TConfig.modpackVersion.get())
                .replace("%modpackauthors%", TitleChangerForge.authors);
        // With Hitokoto on, every call makes a blocking HTTP request and the sentence list is not
        // consulted; a failed fetch puts in "".
        if (TConfig.isGetSentencesFromHitokoto.get()) {
            return title.replace("%sentence%", TitleCommon.getSentenceFromHitokoto());
        }
        // An empty list leaves %sentence% as it is.
        List<String> sentences = TConfig.Sentences.get();
        // A new index is drawn on every call, from 0 to 2 for three sentences, whereas the Fabric
        // replacer keeps its first pick.
        return sentences.isEmpty() ? title : title.replace("%sentence%", sentences.get(new Random().nextInt(sentences.size())));
    }

    @Override
    public String replacerName() {
        return "titlechanger";
    }

    @Override
    public List<String> variables() {
        return List.of("%mcversion%", "%date%", "%random%", "%sentence%", "%modpackname%", "%modpackversion%", "%modpackauthors%");
    }
}
