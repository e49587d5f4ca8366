// Stand-in for Minecraft's client: the player, player list, textures and resources that the mod
// reaches through it. Nothing is rendered or uploaded.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The local player; null until the caller sets it. */
    public Player field_1724;
    /** Null until the caller sets it, as before joining a world. */
    public NetworkHandler networkHandler;
    public final TextureManager field_1764 = new TextureManager();
    public final ResourceManager resourceManager = new ResourceManager();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public NetworkHandler method_1562() {
        return networkHandler;
    }

    public ResourceManager method_1478() {
        return resourceManager;
    }

    public static class Player {
        private final UUID uuid;

        public Player(UUID uuid) {
            this.uuid = uuid;
        }

        public UUID method_5667() {
            return uuid;
        }
    }

    /** Holds the player list. */
    public static class NetworkHandler {
        public final Map<UUID, PlayerListEntry> players = new HashMap<>();

        public PlayerListEntry method_2871(UUID uuid) {
            return players.get(uuid);
        }
    }

    public static class PlayerListEntry {
        private final GameProfile profile;

        public PlayerListEntry(GameProfile profile) {
            this.profile = profile;
        }

        public GameProfile method_2966() {
            return profile;
        }
    }

    /** Keeps each registered texture by its id. */
    public static class TextureManager {
        public final Map<class_2960, class_1043> textures = new HashMap<>();

        public void method_4616(class_2960 id, class_1043 texture) {
            textures.put(id, texture);
        }
    }

    /** Opens assets/<namespace>/<path> under the folder that its caller sets. */
    public static class ResourceManager {
        public Path folder;

        public Optional<Resource> method_14486(class_2960 id) {
            Path file = folder.resolve("assets").resolve(id.method_12836()).resolve(id.method_12832());
            return Files.isRegularFile(file) ? Optional.of(() -> Files.newInputStream(file)) : Optional.empty();
        }
    }

    public interface Resource {
        InputStream method_14482() throws IOException;
    }
}
