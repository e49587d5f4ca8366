/*
 * Adds a per-instance field to RenderablePokemon that holds the Pokemon it was built from, exposed
 * through HueHolder so the other hooks can set and read it.
 */
package org.pelnovia.fil.cbblemoncolosseum.mixin.client;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.RenderablePokemon;

import org.pelnovia.fil.cbblemoncolosseum.client.hue.HueHolder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(RenderablePokemon.class)
public class RenderablePokemonMixin implements HueHolder {

    /**
     * Stays null until a source is set.
     */
    @Unique
    private Pokemon cbbl$source;

    @Override
    public Pokemon cbbl$getSource() {
        return cbbl$source;
    }

    @Override
    public void cbbl$setSource(Pokemon source) {
        this.cbbl$source = source;
    }
}
