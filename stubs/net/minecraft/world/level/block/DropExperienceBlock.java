// Stand-in for net.minecraft.world.level.block.DropExperienceBlock.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A block (an ore) that drops experience from xpRange when broken (not in the stand-in). */
public class DropExperienceBlock extends Block {
    public DropExperienceBlock(IntProvider xpRange, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
