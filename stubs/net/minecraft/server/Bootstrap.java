// Stand-in for Minecraft's net.minecraft.server.Bootstrap (the real host is not available here).
package net.minecraft.server;

public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) {
            return;
        }
        done = true;
        // This only forces these classes to load. Minecraft's bootstrap also sets up and freezes
        // the built-in registries.
        for (String holder : new String[] {"net.minecraft.sounds.SoundEvents", "net.minecraft.world.effect.MobEffects",
                "net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items",
                "net.minecraftforge.registries.ForgeRegistries"}) {
            try {
                Class.forName(holder);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
