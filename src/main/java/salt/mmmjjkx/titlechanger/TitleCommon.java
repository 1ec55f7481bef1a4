/*
 * Shared helpers that both loader flavours use to build title text. getSentenceFromHitokoto
 * fetches one JSON sentence over HTTP and adds an attribution chosen by its category.
 * getRandomSplash picks a line from the file that getFileContext reads in full. getMemory and
 * getLocation put heap figures and coordinates into user format strings at !-prefixed markers.
 * Apart from the logger, the methods share no state between calls.
 */
package salt.mmmjjkx.titlechanger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Code that both flavours call; it loads no class of either loader.
 */
public class TitleCommon {
    private static final Logger LOGGER = LoggerFactory.getLogger("TitleChanger");

    /**
     * Asks Hitokoto (or the address in the system property titlechanger.hitokoto) for a sentence with its attribution.
     */
    public static String getSentenceFromHitokoto() {
        LOGGER.info("Getting sentence from Hitokoto API...");
        // Stays empty unless the four required fields were read, so a failed request, or a reply
        // missing from, hitokoto, type or creator, returns the empty string after the error is
        // logged.
        String title = "";
        try {
            HttpClient httpClient = HttpClients.createDefault();
            HttpGet httpGet = new HttpGet(System.getProperty("titlechanger.hitokoto", "https://v1.hitokoto.cn"));
            // execute blocks the calling thread until the reply arrives or the request fails.
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String json = EntityUtils.toString(httpResponse.getEntity());

            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            String from = jsonObject.get("from").getAsString();
            String sentence = jsonObject.get("hitokoto").getAsString();
            String type = jsonObject.get("type").getAsString();
            String creator = jsonObject.get("creator").getAsString();
            title = sentence + "  —— ";
            // from_who may be absent or JSON null, and either case falls back to a fixed name;
            // only type i uses this value.
            String fromWho = jsonObject.get("from_who") != null && !jsonObject.get("from_who").isJsonNull() ? jsonObject.get("from_who").getAsString() : "侠名";
            // The attribution format depends on the sentence category
            switch (type) {
                // Example: hitokoto S, type e and creator C give "S  —— C 原创"; a type with no case
                // of its own appends only the from field.
                case "e"-> title += creator + " 原创";
                case "f"-> title += "来自网络";
                case "a"-> title += "《" + from + "》";
                case "i"-> title += fromWho + "《" + from + "》";
                default-> title += from;
            }
            LOGGER.info("Sentence get success! The type is {}.", type);
        } catch (Exception e) {
            LOGGER.error("Failed to get sentence from Hitokoto API!", e);
        }

        return title;
    }

    /**
     * A random line of the splash file; an empty file gives its own message. If the file is missing,
     * FileReader throws.
     */
    public static String getRandomSplash(File splash) throws Exception {
        List<String> list = getFileContext(splash);
        Random r = new Random();
        // The list always holds at least one entry because getFileContext adds a message for an
        // empty file, so nextInt never gets a zero bound.
        int i = r.nextInt(list.size());
        return list.get(i);
    }

    private static List<String> getFileContext(File f) throws Exception{
        FileReader fileReader = new FileReader(f);
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        List<String> list = new LinkedList<>();
        // The first read detects an empty file. Lines come back without terminators, so "a\nb\n"
        // gives two entries and no trailing blank one, while blank lines between them stay as
        // empty strings.
        String str = bufferedReader.readLine();
        if(str != null) {
            list.add(str);
            while ((str = bufferedReader.readLine()) != null) {
                list.add(str);
            }
        } else list.add("The splash.txt is empty.Please add texts in splash.txt!");
        return list;
    }

    public static String getMemory(String memoryFormat) {
        // Integer division truncates to whole MiB; using is max minus free, so max 4096 and free
        // 1000 give using 3096.
        int max = (int) (Runtime.getRuntime().maxMemory()/1024/1024);
        int free = (int) (Runtime.getRuntime().freeMemory()/1024/1024);
        int using = max - free;
        // The markers contain no regex metacharacters, so replaceAll matches them literally.
        return memoryFormat
                .replaceAll("!using", String.valueOf(using))
                .replaceAll("!max",String.valueOf(max))
                .replaceAll("!free", String.valueOf(free));
    }

    public static String getLocation(Double x, Double y, Double z, String locationFormat) {
        String x2;
        String y2;
        String z2;
        // A whole coordinate prints without a fraction, so 12.0 becomes "12", 64.5 stays "64.5"
        // and -3.0 becomes "-3".
        if(!(x - x.intValue()==0)){
            x2 = String.valueOf(x);
        }
        else{
            x2 = String.valueOf(x.intValue());
        }
        if(!(y - y.intValue()==0)){
            y2 = String.valueOf(y);
        }
        else{
            y2 = String.valueOf(y.intValue());
        }
        if(!(z - z.intValue()==0)){
            z2 = String.valueOf(z);
        }
        else{
            z2 = String.valueOf(z.intValue());
        }
        return locationFormat
                .replaceAll("!x",x2)
                .replaceAll("!y",y2)
                .replaceAll("!z",z2);
    }
}
