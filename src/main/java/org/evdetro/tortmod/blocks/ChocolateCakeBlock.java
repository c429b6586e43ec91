/*
 * Models a block with a BITES state from 0 to 6 that narrows its box as the value rises. Its use
 * action, on the server side only, hands eating to modUtils.eatCakePiece with one effect and the
 * value read through m_36324_().m_38702_(). The shape reads BITES from each state, so BITES must
 * stay added in m_7926_ for those reads to work.
 */
package org.evdetro.tortmod.blocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.evdetro.tortmod.events.modUtils;

public class ChocolateCakeBlock extends Block {
    /**
     * Shared by all instances. The range 0 to 6 inclusive keeps the shape's start coordinate
     * between 1 and 13.
     */
    private static final IntegerProperty BITES = IntegerProperty.m_61631_("bites", 0, 6);

    public ChocolateCakeBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76287_)
                .m_60913_(2.0F, 2.0F)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BITES);
    }

    public IntegerProperty getBitesProperty() {
        return BITES;
    }

    /**
     * Bites 0 gives x from 1/16 to 15/16; bites 6 gives a start of 13, leaving 13/16 to 15/16, a
     * 2-pixel sliver. Height stays at 7/16 and z at 1/16 to 15/16.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        int bites = state.m_61143_(BITES);

        // Each bite shrinks the cake by two pixels along the x axis
        double start = 1.0 + 2.0 * bites;

        return Shapes.m_83048_(
                start / 16.0, 0.0D, 1.0 / 16.0,
                15.0 / 16.0, 7.0 / 16.0, 15.0 / 16.0
        );
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Runs only when world.f_46443_ is false and the player is a ServerPlayer; every other
        // call returns CONSUME at once.
        if (!world.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // One MobEffectInstance lasting 220 ticks, which is 11 seconds, at amplifier 0.
            List<MobEffectInstance> effects = List.of(
                    new MobEffectInstance(MobEffects.f_19596_, 220, 0)
            );

            int nutrition = 8;
            float saturationMod = 4.f;

            int playerFoodLevel = serverPlayer.m_36324_().m_38702_();

            // eatCakePiece receives BITES through getBitesProperty and the food value read just
            // above; its boolean result chooses SUCCESS or FAIL.
            if (modUtils.eatCakePiece(
                    world, pos, state, serverPlayer, getBitesProperty(),
                    6, 6, 3.9f, effects, playerFoodLevel)
            ) {
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.FAIL;
        } else {
            return InteractionResult.CONSUME;
        }
    }
}
