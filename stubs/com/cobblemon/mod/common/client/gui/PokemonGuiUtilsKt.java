// Stand-in for Cobblemon's screen helpers: the profile draw looks up the texture and the sprite and
// records them; nothing is rendered.
package com.cobblemon.mod.common.client.gui;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.RenderablePokemon;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

import org.joml.Quaternionf;

public class PokemonGuiUtilsKt {
    /** The texture and the sprite of the last draw. */
    public static List<class_2960> drawn = List.of();

    public static void drawProfilePokemon(RenderablePokemon pokemon, class_4587 matrices, Quaternionf rotation,
                                          PoseType poseType, PosableState state, float scale, float partialTicks,
                                          boolean applyProfileTransform, boolean applyBaseTransform,
                                          float r, float g, float b, float headPitch, float headYaw, float intensity) {
        VaryingModelRepository repository = VaryingModelRepository.POKEMON;
        drawn = List.of(repository.getTexture(pokemon.species), repository.getSprite(pokemon.species));
    }
}
