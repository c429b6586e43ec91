/*
 * Record item playing the sound held by register.OUTLAST_RECORD_SOUND, with an override that gives
 * every stack the same translated text in aqua.
 */
package org.evdetro.tortmod.items;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;

import org.evdetro.tortmod.register;

public class DekealeOutlast extends RecordItem {
    public DekealeOutlast() {
        // The sound is passed as a method reference, so get is not called while this constructor
        // runs; the leading 1 is the record's comparator value.
        super(1, register.OUTLAST_RECORD_SOUND::get, new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41487_(1));
    }

    @Override
    public Component m_7626_(ItemStack pStack) {
        // pStack is ignored, so the text always comes from the fixed key
        // item.tortmod.records.title, with a style whose color is ChatFormatting.AQUA.
        Component nameComponent = new TranslatableComponent("item.tortmod.records.title");
        return nameComponent.m_6881_().m_130948_(Style.f_131099_.m_131148_(TextColor.m_131270_(ChatFormatting.AQUA)));
    }
}
