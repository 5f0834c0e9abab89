// Stand-in for net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.jetbrains.annotations.Nullable;

/** A block type: its settings, its states and its default state. */
public class Block extends BlockBehaviour implements ItemLike {
    /** setBlock flag: update the neighbours' shapes. */
    public static final int UPDATE_NEIGHBORS = 1;
    /** setBlock flag: send the change to clients; the stand-in has none to send to. */
    public static final int UPDATE_CLIENTS = 2;

    private final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create(BlockState::new);
        registerDefaultState(stateDefinition.any());
    }

    protected final void registerDefaultState(BlockState state) {
        defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return stateDefinition;
    }

    /** The state to place, or null to cancel the placement. */
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState();
    }

    /** Called when an entity walks on the block. */
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    /** The item of the BlockItem made for this block, else {@link Items#AIR}. */
    @Override
    public Item asItem() {
        Item air = Items.AIR;
        Item item = Item.BY_BLOCK.get(this);
        return item != null ? item : air;
    }

    /** The holder made when this block was registered in {@link BuiltInRegistries#BLOCK}. */
    public Holder.Reference<Block> builtInRegistryHolder() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        // An unregistered block throws here, while in the game its holder exists from
        // construction, before registration.
        if (id == null) throw new IllegalStateException("Block is not registered: " + getClass().getName());
        return BuiltInRegistries.BLOCK.getHolder(id).orElseThrow();
    }

    /** {@code block.<namespace>.<path>}. */
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public float defaultDestroyTime() {
        return properties.getDestroyTime();
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
