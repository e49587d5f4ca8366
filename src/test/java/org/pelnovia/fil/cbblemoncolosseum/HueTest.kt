package org.pelnovia.fil.cbblemoncolosseum

import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState
import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository
import com.cobblemon.mod.common.client.render.pokemon.PokemonRenderer
import com.cobblemon.mod.common.entity.PoseType
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.*
import com.mojang.authlib.GameProfile
import java.awt.image.BufferedImage
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID
import javax.imageio.ImageIO
import net.minecraft.*
import net.minecraft.client.main.Main
import org.joml.Quaternionf
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.pelnovia.fil.cbblemoncolosseum.client.CbblemoncolosseumClient
import org.pelnovia.fil.cbblemoncolosseum.client.hue.*

// Runs under the stand-in loader, so the mixins are applied. The cache is global: one species a test.
class HueTest {
    // method_1551 returns one shared instance, so the local player, network handler and texture
    // map set by one test are still there in the next.
    private val client = class_310.method_1551()
    private val textures = client.field_1764.textures
    // 0xFFFF0000 is too large for Int, so Kotlin types it Long; toInt keeps the bits, giving
    // opaque red in ARGB.
    private val red = 0xFFFF0000.toInt()

    @TempDir
    lateinit var resources: Path

    // Writes a one-row PNG of ARGB pixels as cobblemon:textures/pokemon/<name>.
    private fun png(name: String, vararg argb: Int): class_2960 {
        // Reassigned on every call because the shared client outlives this test's temporary
        // folder, and a lookup with no folder set throws.
        client.resourceManager.folder = resources
        val image = BufferedImage(argb.size, 1, BufferedImage.TYPE_INT_ARGB)
        argb.forEachIndexed { x, color -> image.setRGB(x, 0, color) }
        val file = resources.resolve("assets/cobblemon/textures/pokemon/$name")
        Files.createDirectories(file.parent)
        ImageIO.write(image, "png", file.toFile())
        return class_2960.method_60655("cobblemon", "textures/pokemon/$name")
    }

    // Matches shifted and base ids alike, for example
    // cbblemoncolosseum:hue/p120/cobblemon/textures/pokemon/rotate.png for name rotate.png.
    private fun registered(name: String) = textures.keys.filter { "$it".endsWith("/$name") }.toSet()

    private fun draw(pokemon: RenderablePokemon): List<String> {
        PokemonGuiUtilsKt.drawProfilePokemon(pokemon, class_4587(), Quaternionf(), PoseType.PROFILE, PosableState(),
            1f, 0f, true, true, 1f, 1f, 1f, 0f, 0f, 1f)
        // drawn holds the texture and then the sprite id looked up during the draw just made.
        return PokemonGuiUtilsKt.drawn.map { it.toString() }
    }

    @Test
    fun modLoads() {
        val entrypoints = Main.runEntrypoints().map { it.javaClass }
        assertEquals(listOf(Cbblemoncolosseum::class.java, CbblemoncolosseumClient::class.java), entrypoints)
        // Passes only if the loaded RenderablePokemon implements HueHolder, which its own source
        // does not declare, so it shows the mixins were applied.
        assertTrue((RenderablePokemon("any") as Any) is HueHolder)
    }

    @Test
    fun ownedEntityHasItsOwnHueAndWildOneKeepsCobblemonsId() {
        val base = png("entity.png", red)
        val renderer = PokemonRenderer()
        val entity = PokemonEntity(Pokemon("entity").apply { ownerUUID = UUID.randomUUID(); originalTrainerName = "Red" })
        val id = renderer.getTextureLocation(entity)
        val degrees = Regex("cbblemoncolosseum:hue/p(\\d+)/cobblemon/textures/pokemon/entity.png")
            .matchEntire(id.toString())!!.groupValues[1].toInt()
        // The captured number must lie in 30..329, so 0..29 and 330..359 are rejected.
        assertTrue(degrees in 30..329)
        assertEquals(HueShift.degreesForPokemon(entity.pokemon), degrees)
        // A second lookup for the same Pokémon gives an equal id, and the set below shows nothing
        // new was registered.
        assertEquals(id, renderer.getTextureLocation(entity))
        // A fresh Pokémon has a null owner, so it gets the base id back unchanged.
        assertEquals(base, renderer.getTextureLocation(PokemonEntity(Pokemon("entity"))))
        assertEquals(setOf(id), registered("entity.png"))
    }

    @Test
    fun profileDrawShiftsTextureAndSpriteDuringTheDrawOnly() {
        val base = png("profile.png", red)
        png("profile_sprite.png", red)
        val pokemon = Pokemon("profile").apply { ownerUUID = UUID.randomUUID() }
        val shifted = "cbblemoncolosseum:hue/p${HueShift.degreesForPokemon(pokemon)}/cobblemon/textures/pokemon"
        assertEquals(listOf("$shifted/profile.png", "$shifted/profile_sprite.png"), draw(pokemon.asRenderablePokemon()))
        // Once the draw is over, the repository hands out the base id again.
        assertEquals(base, VaryingModelRepository.POKEMON.getTexture("profile"))
        // A RenderablePokemon built directly carries no hue, so the draw uses the base texture.
        assertEquals("$base", draw(RenderablePokemon("profile"))[0])
    }

    @Test
    fun rotatesHueAboutTheGreyAxisAndTagsTheDegrees() {
        val base = png("rotate.png", red, 0xFF808080.toInt(), 0x00FF0000, 0x80FF0000.toInt())
        val id = HueTextureCache.shifted(base, 120)
        // ABGR: red becomes green, grey stays, the transparent pixel and the alpha are kept.
        val expected = listOf(0xFF00FF00, 0xFF808080, 0x000000FF, 0x8000FF00).map { it.toInt() }
        // The transparent pixel, ARGB 0x00FF0000, reads back as ABGR 0x000000FF: its colour is not
        // rotated.
        assertEquals(expected, (0..3).map { textures[id]!!.image.method_4315(it, 0) })
        // At -60 degrees red's green would fall below zero: it is clamped.
        val negative = HueTextureCache.shifted(base, -60)
        // ABGR 0xFFAA00AA is opaque, with red and blue both 0xAA and green 0.
        assertEquals(0xFFAA00AA.toInt(), textures[negative]!!.image.method_4315(0, 0))
        assertEquals("cbblemoncolosseum:hue/m60/cobblemon/textures/pokemon/rotate.png", "$negative")
        // Zero degrees returns the base id itself and registers nothing, so only two ids appear
        // below.
        assertSame(base, HueTextureCache.shifted(base, 0))
        assertEquals(setOf(id, negative), registered("rotate.png"))
    }

    @Test
    fun missingOrUnreadableTextureStaysTheBaseForGood() {
        val missing = class_2960.method_60655("cobblemon", "textures/pokemon/missing.png")
        assertSame(missing, HueTextureCache.shifted(missing, 90))
        png("missing.png", red)
        // Writing the file afterwards changes nothing: the failed first attempt is remembered for
        // this id.
        assertSame(missing, HueTextureCache.shifted(missing, 90))
        val unreadable = png("unreadable.png", red)
        // Overwrites the valid PNG, so decoding fails and the base id comes back.
        Files.writeString(resources.resolve("assets/cobblemon/textures/pokemon/unreadable.png"), "not a png")
        assertSame(unreadable, HueTextureCache.shifted(unreadable, 90))
    }

    @Test
    fun degreesForPokemonFallsBackToTheLocalPlayerAndTheListedName() {
        val owner = UUID(1, 2)
        val pokemon = Pokemon("fallback").apply { uuid = UUID(3, 4); originalTrainerName = "Red" }
        // The local player set here stays on the shared client for later tests.
        client.field_1724 = class_310.Player(owner)
        val ownedByLocalPlayer = HueShift.degreesForPokemon(pokemon)
        pokemon.ownerUUID = owner
        // With no owner, the degrees matched those of a Pokémon owned by the local player.
        assertEquals(HueShift.degreesForPokemon(pokemon), ownedByLocalPlayer)
        pokemon.originalTrainerName = ""
        client.networkHandler = class_310.NetworkHandler()
        client.networkHandler.players[owner] = class_310.PlayerListEntry(GameProfile(owner, "Red"))
        // With the trainer name blank, the name in the player-list entry for the owner gives the
        // same degrees as "Red" did.
        assertEquals(ownedByLocalPlayer, HueShift.degreesForPokemon(pokemon))
    }
}
