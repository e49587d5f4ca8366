/*
 * Client-only Fabric entry point; onInitializeClient does nothing.
 */
package org.pelnovia.fil.cbblemoncolosseum.client

import net.fabricmc.api.ClientModInitializer

class CbblemoncolosseumClient : ClientModInitializer {
    override fun onInitializeClient() = Unit
}
