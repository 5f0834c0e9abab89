// Stand-in for net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.properties.Property;

/** One state of a block: its property values. States are unique, so compare them with ==. */
public class BlockState {
    private static final List<BlockState> BY_ID = new ArrayList<>();
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final int id;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
        synchronized (BY_ID) {
            // Ids follow the order in which states are constructed, across all blocks; Minecraft
            // numbers states in its block state registry as blocks are registered.
            this.id = BY_ID.size();
            BY_ID.add(this);
        }
    }

    /** A number unique to this state in this JVM (0 is the first state created). */
    public int getId() {
        return id;
    }

    public static BlockState byId(int id) {
        synchronized (BY_ID) {
            return BY_ID.get(id);
        }
    }

    public Block getBlock() {
        return owner;
    }

    /** True when the block's registry holder carries the tag (bound by the tag loader). */
    public boolean is(TagKey<Block> tag) {
        Holder<Block> h = BuiltInRegistries.BLOCK.wrapAsHolder(owner);
        return h.is(tag);
    }

    public boolean isAir() {
        return owner.properties().isAir();
    }

    public int getLightEmission() {
        return owner.properties().getLightEmission().applyAsInt(this);
    }

    public Collection<Property<?>> getProperties() {
        return values.keySet();
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    /** The value; IllegalArgumentException if the block has no such property. */
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + owner);
        return property.getValueClass().cast(v);
    }

    /** The state with the value changed; IllegalArgumentException for a missing property or a bad value. */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null) throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + owner);
        if (old.equals(value)) return this;
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(property, value);
        return owner.getStateDefinition().getState(m);
    }

    public FluidState getFluidState() {
        return owner.getFluidState(this);
    }

    public boolean isFaceSturdy(LevelReader level, BlockPos pos, Direction face) {
        return owner.isFaceSturdy(this, level, pos, face);
    }

    public BlockState updateShape(Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return owner.updateShape(this, direction, neighbourState, level, pos, neighbourPos);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        owner.onPlace(this, level, pos, oldState, movedByPiston);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        owner.randomTick(this, level, pos, random);
    }

    public boolean isRandomlyTicking() {
        return owner.isRandomlyTicking(this);
    }

    public void attack(Level level, BlockPos pos, Player player) {
        owner.attack(this, level, pos, player);
    }

    public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        owner.spawnAfterBreak(this, level, pos, tool, dropExperience);
    }

    @Override
    public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue()).collect(Collectors.joining(","));
        return owner + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
