// Stand-in for Cobblemon's renderable Pokémon: what a screen needs to draw one, its species.
package com.cobblemon.mod.common.pokemon;

public class RenderablePokemon {
    public final String species;

    public RenderablePokemon(String species) {
        this.species = species;
    }
}
