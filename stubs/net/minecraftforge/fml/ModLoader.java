// Stand-in for Forge's mod loader, net.minecraftforge.fml.ModLoader (the real host is not available here).
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();

    public static synchronized Map<String, Object> loadMods() {
        if (!MODS.isEmpty()) {
            return Collections.unmodifiableMap(MODS);
        }
        Bootstrap.bootStrap();
        try {
            for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                String text;
                try (InputStream in = toml.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                List<Class<?>> classes = scan(toml);
                for (String section : text.split("\\[\\[")) {
                    Matcher matcher = MOD_ID.matcher(section);
                    if (section.startsWith("mods]]") && matcher.find()) {
                        construct(matcher.group(1), classes);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot load mods", e);
        }
        // Only registry events and, on the client, renderer registration reach the mod buses,
        // while Forge's loader also fires lifecycle events such as FMLCommonSetupEvent.
        for (Registry<?> registry : BuiltInRegistries.all()) {
            postToModBuses(new RegisterEvent(registry));
        }
        if (FMLEnvironment.dist == Dist.CLIENT) {
            postToModBuses(new EntityRenderersEvent.RegisterRenderers());
        }
        return Collections.unmodifiableMap(MODS);
    }

    public static void postToModBuses(Event event) {
        MOD_BUSES.values().forEach(bus -> bus.post(event));
    }

    private static void construct(String modId, List<Class<?>> classes) {
        IEventBus modBus = IEventBus.create();
        MOD_BUSES.put(modId, modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                try {
                    MODS.put(modId, type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Failed to construct mod " + modId, e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        if (!MODS.containsKey(modId)) {
            throw new IllegalStateException("No @Mod class for mod id " + modId);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    private static List<Class<?>> scan(URL toml) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // a class that cannot be loaded holds no subscriber
            }
        }
        return classes;
    }
}
