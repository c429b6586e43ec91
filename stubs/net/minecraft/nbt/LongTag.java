// Stand-in for Minecraft's net.minecraft.nbt.LongTag (the real host is not available here).
package net.minecraft.nbt;

public record LongTag(long getAsLong) implements Tag {
    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }

    @Override
    public byte getId() {
        return TAG_LONG;
    }
}
