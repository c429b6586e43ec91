// Stand-in for Minecraft's net.minecraft.advancements.DisplayInfo (the real host is not available here).
package net.minecraft.advancements;

import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record DisplayInfo(ItemStack icon, Component title, Component description, Optional<ResourceLocation> background,
                          AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
    public static final Codec<DisplayInfo> CODEC = Codec.of(d -> {
        JsonObject json = new JsonObject();
        json.add("icon", ItemStack.STRICT_CODEC.encode(d.icon));
        json.add("title", ComponentSerialization.CODEC.encode(d.title));
        json.add("description", ComponentSerialization.CODEC.encode(d.description));
        d.background.ifPresent(background -> json.addProperty("background", background.toString()));
        json.add("frame", AdvancementType.CODEC.encode(d.type));
        json.addProperty("show_toast", d.showToast);
        json.addProperty("announce_to_chat", d.announceChat);
        json.addProperty("hidden", d.hidden);
        return json;
    }, element -> {
        JsonObject json = element.getAsJsonObject();
        return new DisplayInfo(ItemStack.STRICT_CODEC.decode(json.get("icon")), ComponentSerialization.CODEC.decode(json.get("title")),
                ComponentSerialization.CODEC.decode(json.get("description")),
                Optional.ofNullable(json.get("background")).map(b -> ResourceLocation.parse(b.getAsString())),
                json.has("frame") ? AdvancementType.CODEC.decode(json.get("frame")) : AdvancementType.TASK,
                !json.has("show_toast") || json.get("show_toast").getAsBoolean(),
                !json.has("announce_to_chat") || json.get("announce_to_chat").getAsBoolean(),
                json.has("hidden") && json.get("hidden").getAsBoolean());
    });
}
