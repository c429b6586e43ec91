/*
 * Loads the mods and checks that the entry under the id "tortmod" is a TortMod. It then compares,
 * registry by registry, how many keys sit in the "tortmod" namespace against fixed totals, so
 * adding or removing a registration means updating the matching number here.
 */
package org.evdetro.tortmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class TortModLoadTest {
    private static long tortmodEntries(Registry<?> registry) {
        // Counts by the namespace of each key only, so the entry's type plays no part, and a
        // registry without such keys gives 0.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("tortmod")).count();
    }

    @Test
    void loaderConstructsTheModAndFillsEveryRegister() {
        assertInstanceOf(TortMod.class, ModLoader.loadMods().get("tortmod"));

        assertEquals(85, tortmodEntries(BuiltInRegistries.ITEM));
        assertEquals(23, tortmodEntries(BuiltInRegistries.BLOCK));
        assertEquals(6, tortmodEntries(BuiltInRegistries.MOB_EFFECT));
        assertEquals(1, tortmodEntries(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(1, tortmodEntries(BuiltInRegistries.SOUND_EVENT));
        assertEquals(1, tortmodEntries(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(1, tortmodEntries(BuiltInRegistries.FEATURE));
        assertEquals(2, tortmodEntries(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        assertEquals(1, tortmodEntries(BuiltInRegistries.RECIPE_SERIALIZER));
    }
}
