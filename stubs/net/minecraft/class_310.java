// Stand-in for Minecraft's client: the local player, the player list, the textures registered by id, and
// resources read from assets/<namespace>/<path> under a folder that its caller sets.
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

/**
 * One static instance holds all state, so whatever a caller sets is seen by every later caller.
 * method_4616 only puts the texture in a map, replacing one under the same id, whereas Minecraft's
 * texture manager also loads it for rendering.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    // The local player and the network handler stay null until the caller sets them.
    public Player field_1724;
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

    public static class TextureManager {
        public final Map<class_2960, class_1043> textures = new HashMap<>();

        public void method_4616(class_2960 id, class_1043 texture) {
            textures.put(id, texture);
        }
    }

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
