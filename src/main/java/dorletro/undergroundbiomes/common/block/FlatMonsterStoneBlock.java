/*
 * Makes a stone that also releases a silverfish when it is broken by a tool without silk touch,
 * after whatever the base block spawns.
 */
package dorletro.undergroundbiomes.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A UB infested stone: breaking it without silk touch releases a silverfish. */
public class FlatMonsterStoneBlock extends Block {

    public FlatMonsterStoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool,
                                   boolean dropExperience) {
        super.spawnAfterBreak(state, level, pos, tool, dropExperience);
        // Enchantments are looked up through the level's registries, and getOrThrow throws if silk
        // touch is missing from them.
        Holder<Enchantment> silkTouch = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.SILK_TOUCH);
        if (EnchantmentHelper.getItemEnchantmentLevel(silkTouch, tool) > 0) return;
        // create can return null, and then nothing spawns.
        Silverfish silverfish = EntityType.SILVERFISH.create(level);
        if (silverfish == null) return;
        // The silverfish appears at the bottom centre of the broken block.
        silverfish.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        // For example, a block broken at (3, 10, -2) gives a silverfish at (3.5, 10, -1.5), which
        // is then added to the world.
        level.addFreshEntity(silverfish);
    }
}
