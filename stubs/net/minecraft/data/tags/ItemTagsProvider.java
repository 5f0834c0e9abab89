// Stand-in for net.minecraft.data.tags.ItemTagsProvider.
package net.minecraft.data.tags;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Item tags; {@link #copy} mirrors a block tag's values into an item tag. */
public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    private final CompletableFuture<TagLookup<Block>> blockTags;

    protected ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
            CompletableFuture<TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
        super(output, Registries.ITEM, lookupProvider, modId, existingFileHelper);
        this.blockTags = blockTags;
    }

    /** Adds the block tag's values (ids and nested tag ids alike) to the item tag. */
    protected void copy(TagKey<Block> blockTag, TagKey<Item> itemTag) {
        // Copies at once; the real provider copies when it runs.
        builder(itemTag).addAll(blockTags.join().apply(blockTag).orElse(List.of()));
    }
}
