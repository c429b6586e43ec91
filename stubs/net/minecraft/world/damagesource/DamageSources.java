// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources (the real host is not available here).
package net.minecraft.world.damagesource;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource thrown(Entity causingEntity, @Nullable Entity indirectEntity) {
        return new DamageSource("thrown", causingEntity, indirectEntity);
    }
}
