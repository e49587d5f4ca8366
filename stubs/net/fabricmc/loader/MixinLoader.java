// Stand-in for the mod loader's class loading. As the system class loader it defines the game's and
// the mod's classes after the real Mixin has applied the configs named in fabric.mod.json.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinLoader extends ClassLoader {
    private static final List<String> DEFINED_HERE = List.of("net.minecraft.", "com.cobblemon.", "org.pelnovia.");

    private IMixinTransformer transformer;

    public MixinLoader(ClassLoader parent) {
        super(parent);
    }

    public static JsonObject modJson() throws IOException {
        try (InputStream in = MixinLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            return new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
        }
    }

    static byte[] classBytes(String name) throws ClassNotFoundException {
        try (InputStream in = MixinLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (DEFINED_HERE.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes = transformer().transformClassBytes(name, name, classBytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    // Starts Mixin on the first class defined here, once the JVM has this loader as its system loader.
    private synchronized IMixinTransformer transformer() {
        if (transformer != null) return transformer;
        try {
            MixinBootstrap.init();
            // With no platform agents the side is unknown, and client mixins would be skipped.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonElement config : modJson().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Mixin did not start", e);
        }
        return transformer = MixinLoaderService.transformerFactory.createTransformer();
    }
}
