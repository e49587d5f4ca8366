/*
 * Replaces the texture identifier Cobblemon resolves for a Pokemon entity with a hue-shifted
 * identifier from HueTextureCache whenever HueShift reports a nonzero degree value for that
 * entity.
 */
package org.pelnovia.fil.cbblemoncolosseum.mixin.client;

import com.cobblemon.mod.common.client.render.pokemon.PokemonRenderer;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.class_2960;

import org.pelnovia.fil.cbblemoncolosseum.client.hue.HueShift;
import org.pelnovia.fil.cbblemoncolosseum.client.hue.HueTextureCache;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hue-shifts the texture Cobblemon resolved for a Pokemon entity, using
 * the degree value HueShift reports for that entity.
 */
@Mixin(PokemonRenderer.class)
public class PokemonRendererMixin {

    /**
     * Runs at return so the original lookup finishes first; cancellable is required for
     * setReturnValue to replace its result.
     */
    @Inject(method = "getTextureLocation", at = @At("RETURN"), cancellable = true)
    private void cbbl$hueShiftTexture(PokemonEntity entity, CallbackInfoReturnable<class_2960> cir) {
        class_2960 base = cir.getReturnValue();
        if (base == null) return;
        Integer degrees = HueShift.INSTANCE.degreesForEntity(entity);
        // Null and zero both keep the original texture, so an unshifted entity never reaches the
        // cache; a value of 120, for example, returns the cache's identifier for base shifted by
        // 120.
        if (degrees == null || degrees == 0) return;
        cir.setReturnValue(HueTextureCache.INSTANCE.shifted(base, degrees));
    }
}
