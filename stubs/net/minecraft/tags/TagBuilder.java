// Stand-in for Minecraft's net.minecraft.tags.TagBuilder (the real host is not available here); entries are kept in their JSON form.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class TagBuilder {
    private final List<String> entries = new ArrayList<>();

    public TagBuilder addElement(ResourceLocation id) {
        entries.add(id.toString());
        return this;
    }

    public List<String> build() {
        return List.copyOf(entries);
    }
}
