/*
 * Declares the mod's stone blocks and registers them under the undergroundbiomes namespace through
 * a NeoForge deferred register. Each public field holds a DeferredBlock whose supplier builds a
 * StoneBlock from a stone type, the STONE style and two strength numbers. That supplier runs only
 * when the block registry is filled, and only after register has attached BLOCKS to the mod event
 * bus. StoneBlock answers the UBBlock queries from the values it was built with, and treats itself
 * as a single-variant block that is its own base stone. ModItems reads these fields to build the
 * matching block items.
 */
package dorletro.undergroundbiomes.common;

import dorletro.undergroundbiomes.api.common.UBBlock;
import dorletro.undergroundbiomes.api.enums.UBStoneStyle;
import dorletro.undergroundbiomes.api.enums.UBStoneType;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Every entry below is keyed by its string path in this namespace, and DeferredRegister
     * rejects a path registered twice, so each field needs a distinct name; ModItems reuses the
     * same paths.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("undergroundbiomes");

    // Sedimentary blocks
    public static final DeferredBlock<Block> SEDIMENTARY_LIMESTONE = BLOCKS.register("sedimentary_limestone",
            () -> new StoneBlock(UBStoneType.SEDIMENTARY, UBStoneStyle.STONE, 0.75F, 0.48139998F));
    /**
     * The last two constructor arguments are hardness and then blast resistance, passed straight
     * to strength; chalk gets 0.75 to break and 0.48139998 against explosions, the same pair as
     * limestone and shale.
     */
    public static final DeferredBlock<Block> SEDIMENTARY_CHALK = BLOCKS.register("sedimentary_chalk",
            () -> new StoneBlock(UBStoneType.SEDIMENTARY, UBStoneStyle.STONE, 0.75F, 0.48139998F));
    public static final DeferredBlock<Block> SEDIMENTARY_SHALE = BLOCKS.register("sedimentary_shale",
            () -> new StoneBlock(UBStoneType.SEDIMENTARY, UBStoneStyle.STONE, 0.75F, 0.48139998F));
    public static final DeferredBlock<Block> SEDIMENTARY_SILTSTONE = BLOCKS.register("sedimentary_siltstone",
            () -> new StoneBlock(UBStoneType.SEDIMENTARY, UBStoneStyle.STONE, 0.9F, 0.664f));
    public static final DeferredBlock<Block> SEDIMENTARY_LIGNITE = BLOCKS.register("sedimentary_lignite",
            () -> new StoneBlock(UBStoneType.SEDIMENTARY, UBStoneStyle.STONE, 0.75F, 0.48139998F));
    public static final DeferredBlock<Block> SEDIMENTARY_DOLOMITE = BLOCKS.register("sedimentary_dolomite",
            () -> new StoneBlock(UBStoneType.SEDIMENTARY, UBStoneStyle.STONE, 0.75F, 0.48139998F));
    public static final DeferredBlock<Block> SEDIMENTARY_GREYWACKE = BLOCKS.register("sedimentary_greywacke",
            () -> new StoneBlock(UBStoneType.SEDIMENTARY, UBStoneStyle.STONE, 1.5F, 1.66f));
    public static final DeferredBlock<Block> SEDIMENTARY_CHERT = BLOCKS.register("sedimentary_chert",
            () -> new StoneBlock(UBStoneType.SEDIMENTARY, UBStoneStyle.STONE, 1.35F, 1.4276f));

    // Metamorphic blocks
    public static final DeferredBlock<Block> METAMORPHIC_GNEISS = BLOCKS.register("metamorphic_gneiss",
            () -> new StoneBlock(UBStoneType.METAMORPHIC, UBStoneStyle.STONE, 1.1F, 1.11F));
    public static final DeferredBlock<Block> METAMORPHIC_ECLOGITE = BLOCKS.register("metamorphic_eclogite",
            () -> new StoneBlock(UBStoneType.METAMORPHIC, UBStoneStyle.STONE, 1.0F, 1.0F));
    public static final DeferredBlock<Block> METAMORPHIC_MARBLE = BLOCKS.register("metamorphic_marble",
            () -> new StoneBlock(UBStoneType.METAMORPHIC, UBStoneStyle.STONE, 1.1F, 1.11F));
    public static final DeferredBlock<Block> METAMORPHIC_QUARTZITE = BLOCKS.register("metamorphic_quartzite",
            () -> new StoneBlock(UBStoneType.METAMORPHIC, UBStoneStyle.STONE, 1.3F, 1.26f));
    public static final DeferredBlock<Block> METAMORPHIC_BLUESCHIST = BLOCKS.register("metamorphic_blueschist",
            () -> new StoneBlock(UBStoneType.METAMORPHIC, UBStoneStyle.STONE, 0.7F, 0.54f));
    public static final DeferredBlock<Block> METAMORPHIC_GREENSCHIST = BLOCKS.register("metamorphic_greenschist",
            () -> new StoneBlock(UBStoneType.METAMORPHIC, UBStoneStyle.STONE, 0.7F, 0.54f));
    public static final DeferredBlock<Block> METAMORPHIC_SOAPSTONE = BLOCKS.register("metamorphic_soapstone",
            () -> new StoneBlock(UBStoneType.METAMORPHIC, UBStoneStyle.STONE, 0.4F, 0.2f));
    public static final DeferredBlock<Block> METAMORPHIC_MIGMATITE = BLOCKS.register("metamorphic_migmatite",
            () -> new StoneBlock(UBStoneType.METAMORPHIC, UBStoneStyle.STONE, 0.9F, 0.86f));

    // Igneous blocks
    public static final DeferredBlock<Block> IGNEOUS_RED_GRANITE = BLOCKS.register("igneous_red_granite",
            () -> new StoneBlock(UBStoneType.IGNEOUS, UBStoneStyle.STONE, 3.825F, 14.2f));
    /**
     * Red granite above, at 3.825 and 14.2, sits far above the other entries; the rest of the
     * igneous group stays between 1.0 and 1.6 hardness.
     */
    public static final DeferredBlock<Block> IGNEOUS_BLACK_GRANITE = BLOCKS.register("igneous_black_granite",
            () -> new StoneBlock(UBStoneType.IGNEOUS, UBStoneStyle.STONE, 1.6F, 1.39f));
    public static final DeferredBlock<Block> IGNEOUS_RHYOLITE = BLOCKS.register("igneous_rhyolite",
            () -> new StoneBlock(UBStoneType.IGNEOUS, UBStoneStyle.STONE, 1.3F, 1.26f));
    public static final DeferredBlock<Block> IGNEOUS_ANDESITE = BLOCKS.register("igneous_andesite",
            () -> new StoneBlock(UBStoneType.IGNEOUS, UBStoneStyle.STONE, 1.4F, 1.31f));
    public static final DeferredBlock<Block> IGNEOUS_GABBRO = BLOCKS.register("igneous_gabbro",
            () -> new StoneBlock(UBStoneType.IGNEOUS, UBStoneStyle.STONE, 1.0F, 1.0F));
    public static final DeferredBlock<Block> IGNEOUS_BASALT = BLOCKS.register("igneous_basalt",
            () -> new StoneBlock(UBStoneType.IGNEOUS, UBStoneStyle.STONE, 1.4F, 1.31f));
    public static final DeferredBlock<Block> IGNEOUS_KOMATIITE = BLOCKS.register("igneous_komatiite",
            () -> new StoneBlock(UBStoneType.IGNEOUS, UBStoneStyle.STONE, 1.5f, 1.35f));
    public static final DeferredBlock<Block> IGNEOUS_DACITE = BLOCKS.register("igneous_dacite",
            () -> new StoneBlock(UBStoneType.IGNEOUS, UBStoneStyle.STONE, 1.2f, 1.2f));

    /**
     * Must run during mod construction, before the registry events fire; until then every
     * DeferredBlock above is unbound, and calling get on it throws.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }

    /**
     * Private, so other code reaches these blocks only as Block or UBBlock through the fields
     * above.
     */
    private static class StoneBlock extends UBBlock {
        /**
         * Both values are fixed at construction and the getters return them unchanged, so an
         * instance never changes its type or style.
         */
        private final UBStoneType stoneType;
        private final UBStoneStyle stoneStyle;

        /**
         * Builds fresh Properties with only strength set, so every other behaviour stays at the
         * Properties defaults.
         */
        StoneBlock(UBStoneType stoneType, UBStoneStyle stoneStyle, float hardness, float resistance) {
            super(BlockBehaviour.Properties.of().strength(hardness, resistance));
            this.stoneType = stoneType;
            this.stoneStyle = stoneStyle;
        }

        @Override
        public UBStoneType getStoneType() {
            return stoneType;
        }

        @Override
        public UBStoneStyle getStoneStyle() {
            return stoneStyle;
        }

        /**
         * Returns itself, so a lookup of the base stone for any of these blocks ends at the block
         * that was asked.
         */
        @Override
        public UBBlock baseStone() {
            return this;
        }

        /**
         * With one variant the only meaningful index is 0, which fits getVariantName ignoring its
         * argument.
         */
        @Override
        public int getNbVariants() {
            return 1;
        }

        @Override
        public String getVariantName(int meta) {
            // The meta argument is unused, so every index gives the lowercased style name; for
            // example, UBStoneStyle.STONE gives "stone" for every block in this class.
            return stoneStyle.name().toLowerCase();
        }
    }
}
