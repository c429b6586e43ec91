// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability (the real host is not available here).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public final class Capability<T> {
    /**
     * Fixed at creation here; Forge marks capabilities registered later.
     */
    private final boolean registered;

    Capability(boolean registered) {
        this.registered = registered;
    }

    public boolean isRegistered() {
        return registered;
    }

    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
        return this == toCheck ? instance.cast() : LazyOptional.empty();
    }
}
