// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;

/** The overridable block hooks; {@link BlockState} forwards to them. Defaults do nothing. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** The block's settings. */
    public Properties properties() {
        return properties;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** The new state of this block after the neighbour in {@code direction} changed to {@code neighbourState}. */
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbourState,
            LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected boolean isRandomlyTicking(BlockState state) {
        return properties.isRandomlyTicking;
    }

    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
    }

    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
    }

    /** Water for a waterlogged state, else empty. */
    protected FluidState getFluidState(BlockState state) {
        // Gives water for any waterlogged state; Minecraft's default always returns the empty
        // fluid and leaves waterlogging to the blocks that override it.
        return state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED)
                ? Fluids.WATER.getSource(false) : Fluids.EMPTY.defaultFluidState();
    }

    /** Whether the face is a full solid face: true for opaque non-air blocks unless a subclass says otherwise. */
    protected boolean isFaceSturdy(BlockState state, LevelReader level, BlockPos pos, Direction face) {
        // Judged only from the occlusion, collision and air flags; Minecraft checks the state's
        // support shape instead.
        return !properties.isAir && properties.canOcclude && properties.hasCollision;
    }

    /** Block settings; every setter returns this for chaining (the stand-in keeps only the settings it reads). */
    public static class Properties {
        float destroyTime;
        boolean canOcclude = true;
        boolean hasCollision = true;
        boolean isRandomlyTicking;
        boolean isAir;
        ToIntFunction<BlockState> lightEmission = s -> 0;

        private Properties() {
        }

        public static Properties of() {
            return new Properties();
        }

        /** A copy of every setting of the block. */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties o = block.properties;
            Properties p = new Properties();
            p.destroyTime = o.destroyTime;
            p.canOcclude = o.canOcclude;
            p.hasCollision = o.hasCollision;
            p.isRandomlyTicking = o.isRandomlyTicking;
            p.isAir = o.isAir;
            p.lightEmission = o.lightEmission;
            return p;
        }

        /**
         * explosionResistance is ignored here; Minecraft stores it as the block's explosion
         * resistance.
         */
        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties strength(float both) {
            return strength(both, both);
        }

        public Properties destroyTime(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        /**
         * Sets nothing here; Minecraft marks the block as dropping items only with the correct
         * tool.
         */
        public Properties requiresCorrectToolForDrops() {
            return this;
        }

        /**
         * Ignores the colour; Minecraft records it as the block's map colour.
         */
        public Properties mapColor(MapColor color) {
            return this;
        }

        public Properties sound(SoundType sound) {
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties noCollission() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> light) {
            this.lightEmission = light;
            return this;
        }

        /**
         * Sets nothing here; Minecraft flags the block's shape as dynamic.
         */
        public Properties dynamicShape() {
            return this;
        }

        public Properties randomTicks() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }

        public float getDestroyTime() {
            return destroyTime;
        }

        public boolean isAir() {
            return isAir;
        }

        public ToIntFunction<BlockState> getLightEmission() {
            return lightEmission;
        }
    }
}
