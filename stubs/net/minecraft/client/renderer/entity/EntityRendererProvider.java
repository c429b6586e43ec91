// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider (the real host is not available here).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
    }
}
