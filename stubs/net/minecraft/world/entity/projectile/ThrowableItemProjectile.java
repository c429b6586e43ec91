// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableItemProjectile (the real host is not available here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack item = ItemStack.EMPTY;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /**
     * A plain field here; the game keeps the item in synced entity data that clients see.
     */
    public void setItem(ItemStack stack) {
        item = stack.copyWithCount(1);
    }

    protected abstract Item getDefaultItem();

    @Override
    public ItemStack getItem() {
        return item.isEmpty() ? new ItemStack(getDefaultItem()) : item;
    }
}
