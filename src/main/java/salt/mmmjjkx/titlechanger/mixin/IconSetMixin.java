package salt.mmmjjkx.titlechanger.mixin;

import com.mojang.blaze3d.platform.IconSet;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Objects;

import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;

import org.apache.commons.lang3.ArrayUtils;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(IconSet.class)
public class IconSetMixin {
    @Shadow
    @Final
    private String[] f_279589_;

    // Falls back to the 16x16 icon when the requested icon file is missing from the pack; with neither, the file is
    // not found, as in getFile
    @Redirect(method = "getStandardIcons", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/platform/IconSet;getFile(Lnet/minecraft/server/packs/PackResources;Ljava/lang/String;)Lnet/minecraft/server/packs/resources/IoSupplier;"))
    public IoSupplier<InputStream> getFileOrIcon16x16(IconSet instance, PackResources pack, String fileName) throws FileNotFoundException {
        String[] names = ArrayUtils.add(this.f_279589_, fileName);
        IoSupplier<InputStream> ioSupplier = pack.m_8017_(names);

        IoSupplier<InputStream> X16Input = pack.m_8017_(ArrayUtils.add(this.f_279589_, "icon_16x16.png"));

        if (ioSupplier == null && X16Input == null) throw new FileNotFoundException(String.join("/", names));
        return Objects.requireNonNullElse(ioSupplier, X16Input);
    }

}
