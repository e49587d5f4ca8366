/*
 * Brackets the profile-Pokemon draw with a hue render state. When the draw starts, the hook reads
 * the back-reference to the source Pokemon stored on the renderable, asks HueShift for that
 * Pokemon's degree value and stores it in HueRenderState. When the draw returns, the state is
 * cleared. Texture lookups made while the draw runs, such as the repository hooks that read
 * HueRenderState, therefore see only this Pokemon's value.
 */
package org.pelnovia.fil.cbblemoncolosseum.mixin.client;

import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.RenderablePokemon;

import net.minecraft.class_4587;

import org.pelnovia.fil.cbblemoncolosseum.client.hue.HueHolder;
import org.pelnovia.fil.cbblemoncolosseum.client.hue.HueRenderState;
import org.pelnovia.fil.cbblemoncolosseum.client.hue.HueShift;
import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps the profile-pokemon render so any texture lookup triggered
 * during the draw call is hue-shifted.
 */
@Mixin(PokemonGuiUtilsKt.class)
public class PokemonGuiUtilsMixin {

    /**
     * Full JVM descriptor of the target, so both injections match the same overload: a
     * RenderablePokemon, a class_4587, a rotation, a pose type and a posable state, then two
     * floats, two booleans and six floats, returning void.
     */
    private static final String DRAW_PROFILE = "drawProfilePokemon(Lcom/cobblemon/mod/common/pokemon/RenderablePokemon;" +
            "Lnet/minecraft/class_4587;" +
            "Lorg/joml/Quaternionf;" +
            "Lcom/cobblemon/mod/common/entity/PoseType;" +
            "Lcom/cobblemon/mod/common/client/render/models/blockbench/PosableState;" +
            "FFZZFFFFFF)V";

    /**
     * Runs before the draw body. The cast through Object is needed because the compiler does not
     * know that RenderablePokemon implements HueHolder; the mixin adds that interface when the
     * class loads.
     */
    @Inject(method = DRAW_PROFILE, at = @At("HEAD"))
    private static void cbbl$beginHue(RenderablePokemon pokemon, class_4587 matrices, Quaternionf rotation,
                                      PoseType poseType, PosableState state,
                                      float scale, float partialTicks,
                                      boolean applyProfileTransform, boolean applyBaseTransform,
                                      float r, float g, float b,
                                      float headPitch, float headYaw, float intensity, CallbackInfo ci) {
        Pokemon source = ((HueHolder) (Object) pokemon).cbbl$getSource();
        // A renderable that never had a source attached gets no state here, so this draw adds no
        // shift of its own.
        if (source == null) return;
        Integer degrees = HueShift.INSTANCE.degreesForPokemon(source);
        // A null degree value is stored as NONE rather than skipped, so a state is
        // still set for this draw.
        HueRenderState.setCurrent(degrees != null ? degrees : HueRenderState.NONE);
    }

    /**
     * Runs on every normal return and clears the state even when the start hook set nothing, so
     * the value does not outlive a draw that returns normally.
     */
    @Inject(method = DRAW_PROFILE, at = @At("RETURN"))
    private static void cbbl$endHue(RenderablePokemon pokemon, class_4587 matrices, Quaternionf rotation,
                                    PoseType poseType, PosableState state,
                                    float scale, float partialTicks,
                                    boolean applyProfileTransform, boolean applyBaseTransform,
                                    float r, float g, float b,
                                    float headPitch, float headYaw, float intensity, CallbackInfo ci) {
        HueRenderState.clear();
    }
}
