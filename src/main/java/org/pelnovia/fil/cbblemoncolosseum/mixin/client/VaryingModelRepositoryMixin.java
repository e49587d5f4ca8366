/*
 * Swaps the texture or sprite identifier returned by the model repository for a hue-shifted
 * identifier while a HueRenderState is active, which is set around the profile-Pokemon draw.
 * Outside that window the original identifiers pass through unchanged.
 */
package org.pelnovia.fil.cbblemoncolosseum.mixin.client;

import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository;

import net.minecraft.class_2960;

import org.pelnovia.fil.cbblemoncolosseum.client.hue.HueRenderState;
import org.pelnovia.fil.cbblemoncolosseum.client.hue.HueTextureCache;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Rewrites texture identifiers on the fly when a render state is active,
 * intercepting both `getTexture()` and `getSprite()`.
 */
@Mixin(VaryingModelRepository.class)
public class VaryingModelRepositoryMixin {

    @Inject(method = "getTexture", at = @At("RETURN"), cancellable = true)
    private void cbbl$hueShiftTexture(CallbackInfoReturnable<class_2960> cir) {
        cbbl$wrap(cir);
    }

    /**
     * Sprite lookups are wrapped the same way as textures, so both paths within one draw receive
     * the same shift.
     */
    @Inject(method = "getSprite", at = @At("RETURN"), cancellable = true)
    private void cbbl$hueShiftSprite(CallbackInfoReturnable<class_2960> cir) {
        cbbl$wrap(cir);
    }

    /**
     * Shared body of both hooks. It does nothing when no state is active or the original result is
     * null; otherwise it replaces the result with the cache's identifier for the current degree
     * value. Unlike the entity hook, it does not skip a value of zero.
     */
    @Unique
    private void cbbl$wrap(CallbackInfoReturnable<class_2960> cir) {
        if (!HueRenderState.isActive()) return;
        class_2960 base = cir.getReturnValue();
        if (base == null) return;
        cir.setReturnValue(HueTextureCache.INSTANCE.shifted(base, HueRenderState.getCurrent()));
    }
}
