package mod.cn.mmmjjkx.lins.linsapi;

import net.minecraft.class_304;

/** Stand-in for the LinsAPI library mod: key bindings. */
public final class LinsAPI {
    public static class_304 createKeyBinding(String name, int code, String category) {
        return new class_304(name, code, category);
    }
}
