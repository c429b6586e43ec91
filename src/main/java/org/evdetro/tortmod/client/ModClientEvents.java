package org.evdetro.tortmod.client;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.evdetro.tortmod.core.ModEntities;

/**
 * Client-only registrations. Every entity type needs a renderer, or the client crashes when one
 * spawns.
 */
@Mod.EventBusSubscriber(modid = "tortmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // A thrown cake is drawn as its flat item sprite, like a snowball.
        event.registerEntityRenderer(ModEntities.THROWN_CAKE.get(), ThrownItemRenderer::new);
    }
}
