// Stand-in for net.minecraft.world.level.block.ColoredFallingBlock.
package net.minecraft.world.level.block;

import net.minecraft.util.ColorRGBA;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A falling block with a dust colour (sand, gravel); the stand-in does not keep the colour. */
public class ColoredFallingBlock extends FallingBlock {
    public ColoredFallingBlock(ColorRGBA dustColor, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
