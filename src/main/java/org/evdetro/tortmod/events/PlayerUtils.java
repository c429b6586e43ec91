package org.evdetro.tortmod.events;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PlayerUtils {

    // Метод для проверки, есть ли песок в пределах 8 блоков под игроком
    public static boolean isPlayerOnSandWithNoWaterOrLavaBelow(Player player) {
        Level level = player.level();
        BlockPos playerPos = player.getOnPos();

        // Проверка на наличие песка ниже до 8 блоков вниз
        for (int i = 0; i < 8; ++i) {
            BlockState blockState = level.getBlockState(playerPos.below(i));
            if (blockState.is(Blocks.SAND)) {
                return true; // Возвращаем true, если найден песок
            }
        }

        BlockState blockFluidState = level.getBlockState(playerPos.below(1));

        return false; // Возвращаем false, если песок не найден
    }
}
