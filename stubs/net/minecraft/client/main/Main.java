// Stand-in for the game client's start: it runs the mod's entrypoints, renders an owned and a wild
// Pokémon, draws the owned one's profile, prints each id used and writes each registered texture.
package net.minecraft.client.main;

import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.client.render.pokemon.PokemonRenderer;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.JsonElement;
import com.mojang.authlib.GameProfile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.MixinLoader;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5250;

import org.joml.Quaternionf;

/**
 * Unlike Minecraft's client start, main opens no game window. It expects five arguments and uses
 * one name-based UUID of the trainer name as the local player, the player-list entry and the owned
 * Pokémon's owner. Each registered texture is written to <output>/<namespace>/<path>.
 * runEntrypoints does the loader's work here, creating every main entrypoint before any client one
 * and calling its initializer.
 */
public class Main {
    // Arguments: resource folder, output folder, species, nickname, trainer name.
    public static void main(String[] args) throws Exception {
        runEntrypoints();
        class_310 client = class_310.method_1551();
        client.resourceManager.folder = Path.of(args[0]);
        UUID player = UUID.nameUUIDFromBytes(args[4].getBytes());
        client.field_1724 = new class_310.Player(player);
        client.networkHandler = new class_310.NetworkHandler();
        client.networkHandler.players.put(player, new class_310.PlayerListEntry(new GameProfile(player, args[4])));

        Pokemon owned = new Pokemon(args[2]);
        owned.nickname = new class_5250(args[3]);
        owned.ownerUUID = player;
        owned.originalTrainerName = args[4];
        PokemonRenderer renderer = new PokemonRenderer();
        show("owned entity", renderer.getTextureLocation(new PokemonEntity(owned)));
        PokemonGuiUtilsKt.drawProfilePokemon(owned.asRenderablePokemon(), new class_4587(), new Quaternionf(),
                PoseType.PROFILE, new PosableState(), 1, 0, true, true, 1, 1, 1, 0, 0, 1);
        show("profile texture", PokemonGuiUtilsKt.drawn.get(0));
        show("profile sprite", PokemonGuiUtilsKt.drawn.get(1));
        show("wild entity", renderer.getTextureLocation(new PokemonEntity(new Pokemon(args[2]))));

        for (class_2960 id : client.field_1764.textures.keySet()) {
            Path file = Path.of(args[1], id.method_12836(), id.method_12832());
            Files.createDirectories(file.getParent());
            client.field_1764.textures.get(id).image.write(file);
            System.out.println("wrote " + file);
        }
    }

    /** Creates the main, then the client entrypoints named in fabric.mod.json and runs each. */
    public static List<Object> runEntrypoints() throws Exception {
        var entrypoints = MixinLoader.modJson().getAsJsonObject("entrypoints");
        List<Object> created = new ArrayList<>();
        for (String kind : List.of("main", "client")) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
                created.add(entrypoint);
            }
        }
        return created;
    }

    private static void show(String what, class_2960 id) {
        System.out.println(what + ": " + id + (id.method_12836().equals("cobblemon") ? "  (not shifted)" : ""));
    }
}
