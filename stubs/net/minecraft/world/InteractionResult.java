// Stand-in for Minecraft's net.minecraft.world.InteractionResult (the real host is not available here).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;

    public boolean consumesAction() {
        return this == SUCCESS || this == CONSUME;
    }
}
