/*
 * Handles the mod's TitleChanger config folder: it exposes the folder as a resource pack, creates
 * the icons and fonts folders and an empty splash.txt when they are absent, and turns a .ttf file
 * from the fonts folder into a glyph provider. Only successfully built providers go into a static
 * cache keyed by file name. Every failure path returns a new AllMissingGlyphProvider that is not
 * cached, so the same file is tried again on the next call.
 */
package salt.mmmjjkx.titlechanger.resources;

import com.google.common.io.Files;
import com.mojang.blaze3d.font.GlyphProvider;
import com.mojang.blaze3d.font.TrueTypeGlyphProvider;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.font.AllMissingGlyphProvider;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PathPackResources;
import net.minecraftforge.fml.loading.FMLPaths;

import org.lwjgl.BufferUtils;
import org.lwjgl.stb.STBTTFontinfo;
import org.lwjgl.stb.STBTruetype;

import salt.mmmjjkx.titlechanger.TConfig;

public class TitleResources {

    /**
     * Keys are the file name exactly as passed in, so "a.ttf" and "./a.ttf" are cached separately.
     */
    private static Map<String,GlyphProvider> providerCache = new HashMap<>();
    public static PackResources getIconPack(){
        // The path is resolved from the game directory's config folder.
        Path p = Minecraft.m_91087_().f_91069_.toPath().resolve("config/").resolve("TitleChanger/");
        return new PathPackResources("titlechanger", p, true);
    }

    public static void createFolders() throws IOException {
        Path p = Minecraft.m_91087_().f_91069_.toPath().resolve("config/").resolve("TitleChanger/");
        File splash = p.resolve("splash.txt").toFile();
        File icons = Minecraft.m_91087_().f_91069_.toPath()
                .resolve("config/").resolve("TitleChanger/")
                .resolve("icons/").toFile();
        File fonts = p.resolve("fonts/").toFile();
        if (!icons.exists()) {
            icons.mkdirs();
        }
        if (!splash.exists()) {
            splash.createNewFile();
        }
        if (!fonts.exists()){
            fonts.mkdirs();
        }
    }


    public static GlyphProvider getGlyphProvider(String file){
        // A cache hit returns the provider built earlier, even if the size, oversample or shift
        // settings have changed since then.
        if (providerCache.containsKey(file)){
            return providerCache.get(file);
        }
        // This path comes from the loader's config directory, while the other methods resolve from
        // the game directory.
        Path p = FMLPaths.CONFIGDIR.get().resolve("TitleChanger/fonts/");
        File folder = p.toFile();
        // The check is case-sensitive: "Font.TTF" gives "TTF", which fails the comparison and
        // falls back to missing glyphs.
        String ext = Files.getFileExtension(file);
        if (!folder.exists() || !ext.equals("ttf")){
            return new AllMissingGlyphProvider();
        }
        File font = new File(folder,file);
        ByteBuffer byteBuffer;
        try {
            RandomAccessFile raf = new RandomAccessFile(font, "r");
            FileChannel fileChannel = raf.getChannel();
            long fileSize = fileChannel.size();
            // An empty file cannot hold a font, so the channel and file are closed before falling
            // back.
            if (fileSize <= 0){
                fileChannel.close();
                raf.close();
                return new AllMissingGlyphProvider();
            }
            // BufferUtils allocates a direct buffer, which the native STB parser reads from.
            ByteBuffer buffer = BufferUtils.createByteBuffer((int) fileSize);
            fileChannel.read(buffer);
            fileChannel.close();
            raf.close();
            // The read leaves the position at the end; rewinding to 0 lets the parser and provider
            // see the whole file.
            buffer.rewind();
            byteBuffer = buffer;
        } catch (IOException e) {
            e.printStackTrace();
            return new AllMissingGlyphProvider();
        }
        STBTTFontinfo stbttFontinfo = STBTTFontinfo.create();
        // This returns false when the bytes are not a font that STB can parse.
        boolean result = STBTruetype.stbtt_InitFont(stbttFontinfo,byteBuffer);
        if (!result) {
            return new AllMissingGlyphProvider();
        }
        // The font size, oversample and shifts are read from config now and stay fixed in the
        // cached instance.
        TrueTypeGlyphProvider inst = new TrueTypeGlyphProvider(byteBuffer,stbttFontinfo,TConfig.FontSize.get().floatValue(),TConfig.FontOverSample.get().floatValue(),TConfig.FontShiftX.get().floatValue(),TConfig.FontShiftY.get().floatValue(),"");
        providerCache.put(file,inst);
        return inst;
    }
}
