package dorletro.undergroundbiomes.common.block;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

/// Ore block that drops experience on break and carries an optional colour.
public class FlatOreBlock extends DropExperienceBlock {

    /**
     * Null means no colour. The field is public and final and is set only in the constructor.
     */
    public final @Nullable String color;

    /**
     * xpRange sets the experience dropped when the block is broken, as the parent class handles
     * it.
     */
    public FlatOreBlock(IntProvider xpRange, BlockBehaviour.Properties properties, @Nullable String color) {
        super(xpRange, properties);
        this.color = color;
    }
}
