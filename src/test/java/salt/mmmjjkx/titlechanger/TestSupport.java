/*
 * Helpers shared by the tests: files go under config/ in the working directory, with DIR its
 * TitleChanger folder; cleanConfig wipes that tree, await polls values set by background threads,
 * and withHitokoto serves a fixed Hitokoto reply from a local HTTP server while a call runs.
 */
package salt.mmmjjkx.titlechanger;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

final class TestSupport {
    static final Path DIR = Path.of("config", "TitleChanger");

    static void cleanConfig() throws IOException {
        if (Files.exists(Path.of("config"))) {
            try (Stream<Path> files = Files.walk(Path.of("config"))) {
                // Reverse order puts children before their folders, so each folder is empty by the
                // time it is deleted; a file that cannot be deleted is left in place without an
                // error.
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
    }

    static void write(String file, String text) throws IOException {
        Files.createDirectories(DIR);
        // Paths are relative to config/, not DIR: TitleChanger.toml lands in config/, and
        // TitleChanger/splash.txt in DIR, which is created first.
        Files.writeString(Path.of("config").resolve(file), text);
    }

    static void icon(int size) throws IOException {
        Files.createDirectories(DIR.resolve("icons"));
        // An all-black square PNG; for example, size 32 gives icons/icon_32x32.png.
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", DIR.resolve("icons/icon_" + size + "x" + size + ".png").toFile());
    }

    /** Polls for up to ten seconds until the value matches, and returns the last value seen. */
    static <T> T await(Supplier<T> value, Predicate<T> done) throws InterruptedException {
        T seen = value.get();
        // 200 tries 50 ms apart make the ten seconds; on timeout the unmatched value is returned
        // for the caller's assertion to report.
        for (int i = 0; i < 200 && !done.test(seen); i++) {
            Thread.sleep(50);
            seen = value.get();
        }
        return seen;
    }

    /** Runs the call with the mod pointed (titlechanger.hitokoto) at a local server that answers Hitokoto's JSON. */
    static <T> T withHitokoto(String json, Callable<T> call) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("titlechanger.hitokoto", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            return call.call();
        } finally {
            server.stop(0);
            System.setProperty("titlechanger.hitokoto", "http://127.0.0.1:9/");
        }
    }
}
