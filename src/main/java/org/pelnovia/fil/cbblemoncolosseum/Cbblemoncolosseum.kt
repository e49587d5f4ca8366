/*
 * Fabric entry point for the mod; its onInitialize does nothing.
 */
package org.pelnovia.fil.cbblemoncolosseum

import net.fabricmc.api.ModInitializer

class Cbblemoncolosseum : ModInitializer {
    override fun onInitialize() = Unit
}
