// Stand-in for Cobblemon's model repository: where a species' texture and sprite are found.
package com.cobblemon.mod.common.client.render.models.blockbench.repository;

import net.minecraft.class_2960;

public class VaryingModelRepository {
    public static final VaryingModelRepository POKEMON = new VaryingModelRepository();

    public class_2960 getTexture(String species) {
        return class_2960.method_60655("cobblemon", "textures/pokemon/" + species + ".png");
    }

    public class_2960 getSprite(String species) {
        return class_2960.method_60655("cobblemon", "textures/pokemon/" + species + "_sprite.png");
    }
}
