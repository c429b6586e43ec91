// Stand-in for Forge's net.minecraftforge.common.MinecraftForge (the real host is not available here).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = IEventBus.create();
}
