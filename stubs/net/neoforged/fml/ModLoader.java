// Stand-in for FML's mod loading: mod bus, mod, subscribers, setup events.
package net.neoforged.fml;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static IEventBus modBus;
    private static ModContainer container;

    private ModLoader() {
    }

    public static synchronized void load(Class<?> modClass) {
        if (modBus != null) return;
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass + " is not annotated @Mod");
        modBus = BusBuilder.builder().build();
        container = new ModContainer(mod.value());
        try {
            // Only a constructor taking (IEventBus, ModContainer) is tried, while FML also accepts
            // other parameter orders and a Dist argument.
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + mod.value(), e);
        }
        for (Class<?> c : scan(modClass)) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            // The modid element is never checked, and subscribers are found by walking the package
            // directory on the class path instead of FML's scan data.
            if (sub == null || !java.util.List.of(sub.value()).contains(FMLEnvironment.dist)) continue;
            (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            modBus.post(new RegisterEvent(registry.key(), registry));
        }
        modBus.post(new RegisterEvent(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
            NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        // No common setup event is posted, unlike FML, which posts FMLCommonSetupEvent to every
        // mod.
        modBus.post(new RegisterPayloadHandlersEvent());
        if (FMLEnvironment.dist.isClient()) {
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new FMLClientSetupEvent());
        }
    }

    public static ModContainer container() {
        return container;
    }

    private static Set<Class<?>> scan(Class<?> modClass) {
        String pkg = modClass.getPackageName().replace('.', '/');
        Set<Class<?>> classes = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(modClass.getClassLoader().getResources(pkg))) {
                Path dir = Paths.get(url.toURI()).resolve("../".repeat(pkg.split("/").length)).normalize();
                try (Stream<Path> files = Files.walk(Paths.get(url.toURI()))) {
                    for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                        String name = dir.relativize(f).toString().replace(File.separatorChar, '.');
                        classes.add(Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
                    }
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot scan the class path under " + pkg, e);
        }
        return classes;
    }
}
