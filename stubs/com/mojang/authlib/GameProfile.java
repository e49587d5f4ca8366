// Stand-in for authlib's player profile: an id and a name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    public final UUID id;
    public final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }
}
