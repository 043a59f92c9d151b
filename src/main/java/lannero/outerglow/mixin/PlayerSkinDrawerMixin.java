/*
 * Runs at the start of the injected draw method, before its own drawing, and does nothing when the
 * mod is disabled. It fills a square one pixel larger on every side than the drawn face when the
 * texture path matches the skin path of a player in the current world that passes the method_7348
 * check. Because the fill comes first, the face drawn afterward covers the inner area and only a
 * one-pixel border stays visible.
 */
package lannero.outerglow.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1664;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_742;
import net.minecraft.class_7532;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lannero.outerglow.Main;

@Environment(EnvType.CLIENT)
@Mixin(class_7532.class)
public class PlayerSkinDrawerMixin {
    @Inject(method = "draw(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/util/Identifier;IIIZZ)V", at = @At("HEAD"))
    private static void draw(
            class_332 context,
            class_2960 texture,
            int x, int y, int size,
            boolean hatVisible,
            boolean upsideDown,
            CallbackInfo info
    ) {
        // Don't do anything if the mod is disabled
        if(!Main.enabled) return;

        if(shouldDrawOutline(texture.method_12832())) {
            // With x=10, y=20 and size=8, the fill spans corners (9,19) to (19,29), a ring one
            // pixel wide around the 8×8 face.
            context.method_25294(
                    x - 1, y - 1,
                    x + size + 1, y + size + 1,
                    adjustColorFormat(Main.outlineColor)
            );
        }
    }

    @Unique
    private static boolean shouldDrawOutline(String skinPath) {
        // Returns false when field_1687 is null, so no outline is drawn then.
        if(class_310.method_1551().field_1687 == null) return false;

        // Compares only the path part of each skin identifier; one matching player is enough.
        return class_310.method_1551().field_1687.method_18456()
                .stream()
                .filter((player) -> player.method_7348(class_1664.field_7563))
                .map(class_742::method_52814)
                .map(class_8685::comp_1626)
                .map(class_2960::method_12832)
                .anyMatch(skinPath::equals);
    }

    @Unique
    private static int adjustColorFormat(int color) {
        // Treats the value as 0xAARRGGBB. 0x00FF00 becomes 0xFF00FF00, while 0x80FF0000 already
        // has alpha bits and is kept as given.
        if((color & 0xFF_000000) == 0) {
            return color | 0xFF_000000;
        } else {
            return color;
        }
    }
}
