// Stand-in for Cobblemon's Pokémon entity: it carries its Pokémon, and is owned by that Pokémon's owner.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.UUID;

public class PokemonEntity {
    public final Pokemon pokemon;

    public PokemonEntity(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public UUID method_6139() {
        return pokemon.ownerUUID;
    }
}
