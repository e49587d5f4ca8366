// Stand-in for Cobblemon's entity renderer: it only looks up the texture; nothing is rendered.
package com.cobblemon.mod.common.client.render.pokemon;

import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.class_2960;

public class PokemonRenderer {
    public class_2960 getTextureLocation(PokemonEntity entity) {
        return VaryingModelRepository.POKEMON.getTexture(entity.pokemon.species);
    }
}
