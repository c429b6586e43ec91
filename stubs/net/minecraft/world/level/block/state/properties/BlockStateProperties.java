// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties (the real host is not available here).
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final IntegerProperty BITES = IntegerProperty.create("bites", 0, 6);
}
