package host;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/** The host examples' stand-in for Mixin's weaving: runs a mixin's handler with its @Shadow fields bound to the target's. */
public final class Mixins {
    /**
     * Unlike woven Mixin code, shadows are copies: the target's fields are copied in before the
     * handler and written back after it, except final ones, so the target sees changes only once
     * the handler returns normally.
     */
    public static Object run(Object mixin, String handler, Object target, Object... args) {
        Class<?> mixinClass = mixin.getClass();
        while (!mixinClass.isAnnotationPresent(Mixin.class)) mixinClass = mixinClass.getSuperclass();
        try {
            copyShadows(mixinClass, mixin, target, true);
            Method method = Arrays.stream(mixinClass.getDeclaredMethods()).filter(m -> m.getName().equals(handler)).findFirst().orElseThrow();
            method.setAccessible(true);
            Object result = method.invoke(mixin, args);
            copyShadows(mixinClass, mixin, target, false);
            return result;
        } catch (InvocationTargetException e) {
            throw Mixins.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A woven handler's exception leaves the target method as it is, checked or not. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    private static void copyShadows(Class<?> mixinClass, Object mixin, Object target, boolean toMixin) throws ReflectiveOperationException {
        for (Field shadow : mixinClass.getDeclaredFields()) {
            if (!shadow.isAnnotationPresent(Shadow.class)) continue;
            Field field = target.getClass().getDeclaredField(shadow.getName());
            field.setAccessible(true);
            shadow.setAccessible(true);
            if (toMixin) shadow.set(mixin, field.get(target));
            else if (!Modifier.isFinal(field.getModifiers())) field.set(target, shadow.get(mixin));
        }
    }
}
