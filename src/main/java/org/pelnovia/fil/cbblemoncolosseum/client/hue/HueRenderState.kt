package org.pelnovia.fil.cbblemoncolosseum.client.hue

/**
 * Carries the hue degrees of the Pokémon whose model is being rendered right now, or [NONE]
 * when no hue is set.
 */
object HueRenderState {
    const val NONE = Int.MIN_VALUE

    @JvmStatic
    var current: Int = NONE

    @JvmStatic
    fun clear() { current = NONE }

    @JvmStatic
    val isActive: Boolean
        get() = current != NONE && current != 0
}
