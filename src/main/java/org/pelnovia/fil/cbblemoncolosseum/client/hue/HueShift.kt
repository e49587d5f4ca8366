/*
 * Derives a stable hue rotation in degrees for a Pokémon from its owner UUID, its own UUID, its
 * nickname and its original trainer name. Both public methods gather these four values, filling
 * gaps from the client's player data. They pass them to hue, which hashes them with mix and maps
 * the hash into a fixed band of degrees.
 */
package org.pelnovia.fil.cbblemoncolosseum.client.hue

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon

import java.util.UUID

import net.minecraft.class_310

object HueShift {

    private const val DEADZONE = 30
    /**
     * Results fall in [30, 330), so a shift never comes within 30 degrees of no change.
     */
    private const val SPAN = 300

    private const val FNV_OFFSET = -3750763034362895579L
    private const val FNV_PRIME = 1099511628211L

    fun degreesForEntity(entity: PokemonEntity): Int? {
        // If method_6139 gives no owner, there is no hue and the caller gets null.
        val owner = entity.method_6139() ?: return null
        val pokemon = entity.pokemon
        return hue(
            player = owner,
            pokemon = pokemon.uuid,
            nickname = pokemon.nickname?.string ?: "",
            trainerName = pokemon.originalTrainerName?.takeIf { it.isNotEmpty() } ?: playerName(owner),
        )
    }

    fun degreesForPokemon(pokemon: Pokemon): Int? {
        // Without an owner UUID, the local player's UUID is used. A missing or empty original
        // trainer name then falls back to that player's listed name, or to an empty string.
        val player = pokemon.ownerUUID ?: localPlayerUuid()
        return hue(
            player = player,
            pokemon = pokemon.uuid,
            nickname = pokemon.nickname?.string ?: "",
            trainerName = pokemon.originalTrainerName?.takeIf { it.isNotEmpty() } ?: playerName(player),
        )
    }

    private fun localPlayerUuid(): UUID? = class_310.method_1551().field_1724?.method_5667()

    private fun playerName(uuid: UUID?): String {
        uuid ?: return ""
        val handler = class_310.method_1551().method_1562() ?: return ""
        return handler.method_2871(uuid)?.method_2966()?.name ?: ""
    }

    // Hashes the identifying data and maps it into [DEADZONE, DEADZONE + SPAN) degrees.
    private fun hue(player: UUID?, pokemon: UUID, nickname: String, trainerName: String): Int {
        var hash = FNV_OFFSET
        hash = mix(hash, player?.mostSignificantBits ?: 0L)
        hash = mix(hash, player?.leastSignificantBits ?: 0L)
        hash = mix(hash, pokemon.mostSignificantBits)
        hash = mix(hash, pokemon.leastSignificantBits)
        for (b in nickname.toByteArray(Charsets.UTF_8)) hash = mix(hash, b.toLong())
        for (b in trainerName.toByteArray(Charsets.UTF_8)) hash = mix(hash, b.toLong())
        hash = hash xor (hash ushr 33)
        // Masking the sign bit keeps the remainder non-negative. A remainder of 0 gives 30, and
        // 299 gives 329.
        return DEADZONE + ((hash and Long.MAX_VALUE) % SPAN).toInt()
    }

    private fun mix(hash: Long, value: Long): Long = (hash xor value) * FNV_PRIME
}
