package org.pelnovia.fil.cbblemoncolosseum.client.hue;

import com.cobblemon.mod.common.pokemon.Pokemon;

/**
 * Client mixin interface implemented on RenderablePokemon.
 * Lets the texture repository know which Pokemon (if any) the
 * renderable in hand corresponds to.
 */
public interface HueHolder {
    /**
     * Null when the renderable was not built through Pokemon.asRenderablePokemon.
     */
    Pokemon cbbl$getSource();
    void cbbl$setSource(Pokemon source);
}
