/*
 * Gives every RenderablePokemon built from a Pokemon a reference back to that Pokemon, which the
 * profile-draw hook later reads to choose its hue.
 */
package org.pelnovia.fil.cbblemoncolosseum.mixin.client;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.RenderablePokemon;

import org.pelnovia.fil.cbblemoncolosseum.client.hue.HueHolder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stashes a back-reference on every RenderablePokemon produced by
 * {@link Pokemon#asRenderablePokemon()}.
 */
@Mixin(Pokemon.class)
public class PokemonMixin {

    /**
     * Runs after asRenderablePokemon has built its result, so the reference goes on the same
     * object the caller receives; a null result is left alone.
     */
    @Inject(method = "asRenderablePokemon", at = @At("RETURN"))
    private void cbbl$attachSource(CallbackInfoReturnable<RenderablePokemon> cir) {
        RenderablePokemon renderable = cir.getReturnValue();
        if (renderable != null) {
            ((HueHolder) (Object) renderable).cbbl$setSource((Pokemon) (Object) this);
        }
    }
}
