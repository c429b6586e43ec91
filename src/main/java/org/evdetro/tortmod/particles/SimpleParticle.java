/*
 * Defines a client-side animated particle that takes its sprites from a SpriteSet, adds the
 * caller's speeds onto its starting motion fields, and checks its own lifetime limit on every
 * m_5989_ call. The nested Factory holds one SpriteSet, and every particle it creates uses that
 * set.
 */
package org.evdetro.tortmod.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public class SimpleParticle extends SimpleAnimatedParticle {

    private final int lifetime;

    protected SimpleParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet, int lifetime){
        super(level, xCoord, yCoord, zCoord, spriteSet, 0.0F);

        f_107663_ = 0.225F;

        m_108339_(spriteSet);

        this.f_107209_ += xSpeed;
        this.f_107210_ += ySpeed;
        this.f_107211_ += zSpeed;

        this.lifetime = lifetime;
    }

    @Override
    public void m_5989_(){
        super.m_5989_();
        // The comparison reads the counter before the increment, so the call that finds f_107224_
        // equal to lifetime triggers m_107274_, and later calls keep triggering it as the counter
        // grows.
        if (this.f_107224_++ >= lifetime) m_107274_();
    }

    /**
     * Creates SimpleParticle instances from a sprite set
     */
    public static class Factory implements ParticleProvider<SimpleParticleType>{
        private final SpriteSet spriteSet;

        public Factory(SpriteSet spriteSet){
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // The lifetime is the same 460 for every particle, whatever particleType is passed.
            int lifetime = 460;
            return new SimpleParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, lifetime);
        }
    }
}
