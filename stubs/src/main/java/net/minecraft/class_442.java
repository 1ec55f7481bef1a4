package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's title screen (class_442): init runs the mixin hook first, then falls back to the game's splash. */
public class class_442 extends class_437 {
    public static Consumer<class_442> initHook;
    private class_8519 field_2586;

    public class_442() {
        super(null);
    }

    @Override
    protected void init() {
        if (initHook != null) initHook.accept(this);
        if (field_2586 == null) field_2586 = new class_8519("(the game's own splash)");
    }

    public String splash() {
        return field_2586.text;
    }
}
