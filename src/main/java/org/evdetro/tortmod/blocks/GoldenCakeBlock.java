/*
 * Defines an edible cake block whose state tracks bites from 0 to 6 and whose shape shrinks as
 * that value grows. The BITES property is registered with the state builder and read back both for
 * the VoxelShape and, through getBitesProperty, when modUtils.eatCakePiece handles an interaction.
 * Interaction builds one effect instance and reads the player's value from m_36324_().m_38702_(),
 * then turns the boolean from eatCakePiece into SUCCESS or FAIL. Every other path returns CONSUME.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.evdetro.tortmod.events.modUtils;

public class GoldenCakeBlock extends Block {
    /**
     * Allowed values are 0 through 6 inclusive, which bounds the shape arithmetic below.
     */
    private static final IntegerProperty BITES = IntegerProperty
            .m_61631_("bites", 0, 6);

    public GoldenCakeBlock() {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76287_)
                .m_60913_(2.0F, 2.0F)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // BITES must be registered here for the state reads in m_5940_ and the eatCakePiece call
        // to find it.
        builder.m_61104_(new Property[]{BITES});
    }

    public IntegerProperty getBitesProperty() {
        return BITES;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        int bites = state.m_61143_(BITES);
        // The first coordinate advances by 2/16 for each bite. For example, 0 bites gives 1/16 =
        // 0.0625, 3 bites gives 7/16 = 0.4375, and 6 bites gives 13/16 = 0.8125, which stays below
        // the 0.9375 bound.
        double start = 1.0 + (2.0 * bites);
        return Shapes.m_83048_(start / 16.0, 0.0, 0.0625, 0.9375, 0.4375, 0.9375);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Work is done only when world.f_46443_ is false and the player is a ServerPlayer.
        // Otherwise the method drops through to CONSUME.
        if (!world.f_46443_) {
            if (player instanceof ServerPlayer) {
                ServerPlayer serverPlayer = (ServerPlayer) player;
                // The MobEffectInstance constructor takes duration 250 and amplifier 0. List.of
                // makes the list immutable.
                List<MobEffectInstance> effects = List.of(new MobEffectInstance(MobEffects.f_19606_, 250, 0));
                int playerFoodLevel = serverPlayer.m_36324_().m_38702_();
                // Passes the same BITES property that is registered above, along with the limits
                // and values 6, 6 and 3.9F.
                if (modUtils.eatCakePiece(world, pos, state, serverPlayer, getBitesProperty(), 6, 6, 3.9F, effects, playerFoodLevel)) {
                    return InteractionResult.SUCCESS;
                } else {
                    return InteractionResult.FAIL;
                }
            }
        }
        return InteractionResult.CONSUME;
    }
}
