// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (the real host is not available here).
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;

    /**
     * The player argument is ignored, whereas the game's Inventory keeps it.
     */
    public Inventory(Player player) {
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        // Merging tries the selected slot, then the main slots; the game's Inventory also tries
        // the offhand slot right after the selected one.
        for (int i = -1; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i < 0 ? selected : i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                if (moved > 0) {
                    slot.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        for (int free = getFreeSlot(); free >= 0 && !stack.isEmpty(); free = getFreeSlot()) {
            items.set(free, stack.split(stack.getMaxStackSize()));
        }
        return stack.getCount() < before;
    }

    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                return list.get(slot);
            }
            slot -= list.size();
        }
        return ItemStack.EMPTY;
    }

    public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }
}
