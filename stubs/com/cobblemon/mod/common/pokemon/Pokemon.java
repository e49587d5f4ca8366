// Stand-in for Cobblemon's Pokémon: a species and the data that identifies one Pokémon.
package com.cobblemon.mod.common.pokemon;

import java.util.UUID;

import net.minecraft.class_5250;

public class Pokemon {
    public final String species;
    public UUID uuid = UUID.randomUUID();
    public class_5250 nickname;
    /** Null while the Pokémon is wild. */
    public UUID ownerUUID;
    public String originalTrainerName = "";

    public Pokemon(String species) {
        this.species = species;
    }

    public RenderablePokemon asRenderablePokemon() {
        return new RenderablePokemon(species);
    }
}
