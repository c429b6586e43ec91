/*
 * Registers one creative tab in the tortmod namespace, with a translatable title and the golden
 * cake item as its icon. The tab lists every entry in ModItems.ITEMS, which also includes all the
 * block items that ModBlocks adds there.
 */
package org.evdetro.tortmod.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB,
            "tortmod"
    );

    public static final RegistryObject<CreativeModeTab> TORTMOD_TAB = CREATIVE_MODE_TABS.register(
            "tortmod_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.GOLDEN_CAKE.get()))
                    .title(Component.translatable("itemGroup.tortmod_tab"))
                    .displayItems(
                            (displayParameters, output) -> ModItems.ITEMS.getEntries().forEach(item -> output.accept(item.get()))
                    ).build()
    );

    public static void register(IEventBus pEventBus) {
        CREATIVE_MODE_TABS.register(pEventBus);
    }
}
