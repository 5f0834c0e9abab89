/*
 * Builds the biome-id map for UB by chaining layers, each asking its parent for a slightly larger
 * or coarser area and refining it into the requested rectangle. biomeGenerators wires them as
 * random pick, smooth, size + 2 zooms, smooth, Voronoi jitter and a copy wrapper, then pushes the
 * world seed down the chain. initWorldGenSeed must run before getInts, since the Voronoi layer
 * builds its noise there and the smooth and zoom layers mix the seed into their randoms. Every
 * layer computes a cell from its absolute coordinates and the seeds, so overlapping requests
 * agree. UBBiome and StrataLayer then turn a biome into the block for a given height.
 */
package dorletro.undergroundbiomes.world;

import java.util.Arrays;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.ImprovedNoise;

/**
 * This class generates the biome map used by the map generating system of UB.
 */
public final class GenLayerUndergroundBiomes {

	private GenLayerUndergroundBiomes() {}
	
    /**
     * One biome: the id written into the map, a default filler block and optional height bands
     * that override the filler.
     */
    public static final class UBBiome {
    	public final int id;
        public final StrataLayer[] strata;
        public final BlockState filler;

        public UBBiome(int id, BlockState filler, StrataLayer[] strata) {
            this.id = id;
            this.filler = filler;
            this.strata = strata;
        }

        /**
         * Scans the strata in array order and returns the first band whose inclusive range holds
         * y. With bands 0..10 and 5..20, y = 7 gets the first band's block. A null array or no
         * matching band falls back to filler.
         */
        public BlockState getStrataBlockAtLayer(int y)
        {
            if(strata != null) {
                for (StrataLayer stratum : strata) {
                    if (stratum.heightInLayer(y)) return stratum.filler;
                }
            }
            return filler;
        }
    }

    public static final class StrataLayer {
        public final BlockState filler;
    	public final int minHeight;
        public final int maxHeight;

        public StrataLayer(BlockState filler, int minHeight, int maxHeight) {
            this.filler = filler;
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
        }
        /**
         * Both bounds are inclusive, so a band with minHeight equal to maxHeight covers exactly
         * one level.
         */
        public boolean heightInLayer(int y) { return y >= minHeight && y <= maxHeight; }
	}
    
    /**
     * Results are row-major: the cell at (x, y) sits at index x + y * areaWidth.
     */
    public interface UndergroundBiomeLayer {
        /**
         * Returns the biome IDs of the area given its topmost corner and the area's width and height.
         */
        int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight);

        UndergroundBiomeLayer initWorldGenSeed(long seed);
    }

    /**
     * Each zoom doubles resolution and the Voronoi layer keeps scale, so one random cell spans
     * about 2^(size + 2) units per side. With size 3 that is 32.
     */
    public static UndergroundBiomeLayer biomeGenerators(long worldSeed, int size, UBBiome[] biomeList) {
        UndergroundBiomeLayer layerContinent = new RandomUndergroundBiomeLayer(200L, biomeList);
        UndergroundBiomeLayer layerCont1 = new SmoothLayer(1000L, layerContinent);
        layerCont1 = ZoomLayer.magnify(1000L, layerCont1, size);
        layerCont1 = ZoomLayer.magnify(1000L, layerCont1, 2);
        UndergroundBiomeLayer layerCont2 = new SmoothLayer(1000L, layerCont1);
        UndergroundBiomeLayer layerCont3 = new VoronoiZoomLayer(10L, layerCont2);
        layerCont3 = layerCont3.initWorldGenSeed(worldSeed);
        return new ReliableCopyLayer(layerCont3);
    }

    /**
     * Base layer: one independent random biome per cell, which the later layers smooth and
     * enlarge.
     */
    public static final class RandomUndergroundBiomeLayer implements UndergroundBiomeLayer {

        private final long layerSeed;
        private final UBBiome[] biomeList;

        public RandomUndergroundBiomeLayer(long seed, UBBiome[] biomeList) {
            this.layerSeed = seed;
            this.biomeList = biomeList;
            // With fewer than two entries the map could not vary, so construction fails outright.
            if(biomeList == null || biomeList.length < 2) throw new IllegalStateException("Underground biome set must contain at least two entries");
        }

        public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
            int[] list = new int[areaWidth * areaHeight];

            for (int y = 0; y < areaHeight; y++) {
                for (int x = 0; x < areaWidth; x++) {
                    RandomSource random = RandomSource.create(layerSeed);
                    // The seed comes only from the cell's absolute coordinates, so a cell draws
                    // the same biome whatever area includes it. The stored id is biomeList[v].id,
                    // not the index v.
                    random.setSeed((x + areaX) * 341873128712L + (y + areaY) * 132897987541L);
                    int v = random.nextInt(biomeList.length);
                    list[x + y * areaWidth] = biomeList[v].id;
                }
            }
            return list;
        }

        /**
         * The world seed is not used here, and no state is kept.
         */
        public UndergroundBiomeLayer initWorldGenSeed(long seed) {
            return this;
        }
    }
    
	static final class SmoothLayer implements UndergroundBiomeLayer {

        private final UndergroundBiomeLayer parent;
        private final long layerSeed;
        /**
         * Zero until initWorldGenSeed sets it.
         */
        private long worldSeed;

        SmoothLayer(long seed, UndergroundBiomeLayer base) {
            parent = base;
            layerSeed = seed;
        }

        public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
            // Asks for a one-cell border on every side, so each output cell has all four
            // neighbours. The padded row width is areaWidth + 2.
            int[] parents = parent.getInts(areaX - 1, areaY - 1, areaWidth + 2, areaHeight + 2);
            int[] newInts = new int[areaWidth * areaHeight];

            for (int y = 0; y < areaHeight; y++) {
                for (int x = 0; x < areaWidth; x++) {
                    int center = parents[x + 1 + (y + 1) * (areaWidth + 2)];
                    int up = parents[x + 1 + y * (areaWidth + 2)];
                    int right = parents[x + 2 + (y + 1) * (areaWidth + 2)];
                    int left = parents[x + (y + 1) * (areaWidth + 2)];
                    int down = parents[x + 1 + (y + 2) * (areaWidth + 2)];

                    newInts[x + y * areaWidth] = center;

                    // A cell whose four neighbours all match it keeps its value. Otherwise it
                    // takes one of the five with equal weight, so a lone cell among four 5s
                    // becomes 5 with probability 4/5.
                    if (center != up || center != right || center != left || center != down ) {
                    	long seed = worldSeed ^ layerSeed;
                    	// Two LCG steps mix in the absolute x and then y, so the choice is fixed
                    	// per cell and per seed.
                    	seed = seed * 6364136223846793005L + 1442695040888963407L + (x + areaX);
                    	seed = seed * 6364136223846793005L + 1442695040888963407L + (y + areaY);
                        RandomSource random = RandomSource.create(seed);
                        int[] val = {center, up, right, left, down};
                        int v = random.nextInt(val.length);
                        newInts[x + y * areaWidth] = val[v];
                    }
                }
            }
            return newInts;
        }

        public UndergroundBiomeLayer initWorldGenSeed(long seed) {
            this.worldSeed = seed;
            parent.initWorldGenSeed(seed);
            return this;
        }
    }
	
	/**
	 * Doubles resolution: each parent cell becomes a 2x2 block whose odd rows and columns are
	 * randomly filled from nearby parent cells.
	 */
	static final class ZoomLayer implements UndergroundBiomeLayer {

		private final UndergroundBiomeLayer parent;
		private final long layerSeed;
		private long worldSeed;

		private ZoomLayer(long layerSeed, UndergroundBiomeLayer parent) {
			this.layerSeed = layerSeed;
			this.parent = parent;

		}

		/**
		 * Stacks count zooms, giving each the seed seed + i so that successive zooms draw
		 * differently.
		 */
		static UndergroundBiomeLayer magnify(long seed, UndergroundBiomeLayer parent, int count) {
			UndergroundBiomeLayer result = parent;

			for (int i = 0; i < count; ++i) {
				result = new ZoomLayer(seed + i, result);
			}

			return result;

		}

		public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
			// The parent area starts one cell before the halved origin and reaches one past the
			// halved end. For areaX 5 and width 4: px = 1 and pwidth = 2 + 2 + 1 = 5. Outputs 5..8
			// map to parent 2..4, local 1..3, and the +1 neighbour reads local 4, which is still
			// in range.
			int px = (areaX >> 1) - 1;
			int py = (areaY >> 1) - 1;
			int pwidth = (areaWidth >> 1) + 2 + (areaX & 1);
			int pheight = (areaHeight >> 1) + 2 + (areaY & 1);
			int[] parents = parent.getInts(px, py, pwidth, pheight);
			int[] newInts = new int[areaWidth * areaHeight];

			for (int y = 0; y < areaHeight; y++) {
				for (int x = 0; x < areaWidth; x++) {
					int parentX = ((areaX + x) >> 1) - px;
					int parentY = ((areaY + y) >> 1) - py;
					int value = parents[parentX + parentY * pwidth];
					boolean changeX = ((areaX + x) & 1) != 0;
					boolean changeY = ((areaY + y) & 1) != 0;

					// Even x and even y copy the parent cell. Odd x picks it or its +x neighbour.
					// Odd y picks it or its +y neighbour. Both odd picks one of the four
					// surrounding corners.
					if (changeX && changeY) {
						int ll = parents[parentX + parentY * pwidth];
						int lr = parents[(parentX + 1) + parentY * pwidth];
						int ul = parents[parentX + (parentY + 1) * pwidth];
						int ur = parents[(parentX + 1) + (parentY + 1) * pwidth];
						RandomSource random = chunkRandom(x + areaX, y + areaY);
						int[] val = {ll, lr, ul, ur};
						int v = random.nextInt(val.length);
						value = val[v];
					} else if (changeX) {
						int right = parents[(parentX + 1) + parentY * pwidth];
						RandomSource random = chunkRandom(x + areaX, y + areaY);
						value =  random.nextBoolean() ? value : right;
					} else if (changeY) {
						int up = parents[parentX + (parentY + 1) * pwidth];
						// The coordinates are offset so the odd-y draw does not reuse the seed
						// pattern of the odd-x draw.
						RandomSource random = chunkRandom(x + areaX + 17, y + areaY + 31);
						value =  random.nextBoolean() ? value : up;
					}

					newInts[x + y * areaWidth] = value;
				}
			}

			return newInts;
		}

		/**
		 * Three LCG steps over x, y and x again give a repeatable random for one cell under this
		 * world and layer seed.
		 */
		private RandomSource chunkRandom(int x, int y) {
			long seed = worldSeed ^ layerSeed;
			seed = seed * 6364136223846793005L + 1442695040888963407L + x;
			seed = seed * 6364136223846793005L + 1442695040888963407L + y;
			seed = seed * 6364136223846793005L + 1442695040888963407L + x;
			return RandomSource.create(seed);
		}

		public UndergroundBiomeLayer initWorldGenSeed(long seed) {
			this.worldSeed = seed;
			parent.initWorldGenSeed(seed);
			return this;
		}
	}

    /**
     * Jitters the borders: each output cell takes its own parent cell or the one at +1 in x and/or
     * y, chosen by the sign of Perlin noise.
     */
    static final class VoronoiZoomLayer implements UndergroundBiomeLayer {

        private final UndergroundBiomeLayer parent;
        private final long layerSeed;
        private ImprovedNoise perlin;

        VoronoiZoomLayer(long seed, UndergroundBiomeLayer parent) {
            this.layerSeed = seed;
            this.parent = parent;
        }

        public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
            // Reads one extra column and row so the +1 offsets stay inside the array. Its row
            // width is areaWidth + 1.
            int[] ints = this.parent.getInts(areaX, areaY, areaWidth + 1, areaHeight + 1);
            int[] newInts = new int[areaWidth * areaHeight];

            for (int y = 0; y < areaHeight; y++) {
                for (int x = 0; x < areaWidth; x++) {
                    double perlinX = (areaX + x) * 0.25;
                    double perlinY = (areaY + y) * 0.25;
                    
                    // Noise is sampled at quarter scale so the offsets change smoothly over about
                    // four cells. The y decision samples 100 units away, so it is not tied to the
                    // x decision.
                    int lowerX = perlin.noise(perlinX, 0, perlinY) >= 0.0D ? 1 : 0;
                    int lowerY = perlin.noise(perlinX + 100.0D, 0, perlinY) >= 0.0D ? 1 : 0;
                    newInts[x + y * areaWidth] = ints[(x + lowerX) + (y + lowerY) * (areaWidth + 1)];
                }
            }

            return newInts;
        }

        public UndergroundBiomeLayer initWorldGenSeed(long seed) {
            this.parent.initWorldGenSeed(seed);
            // Noise exists only after this call, so getInts before it fails on a null field.
            this.perlin = new ImprovedNoise(RandomSource.create(seed + layerSeed));
            return this;
        }
    }
    
    /**
     * Outer wrapper that always hands the caller its own array of exactly areaWidth * areaHeight
     * entries.
     */
    static final class ReliableCopyLayer implements UndergroundBiomeLayer {

        private final UndergroundBiomeLayer parent;

        ReliableCopyLayer(UndergroundBiomeLayer parent) {
            this.parent = parent;
        }

        public int[] getInts(int areaX, int areaZ, int areaWidth, int areaHeight) {
            int[] values = parent.getInts(areaX, areaZ, areaWidth, areaHeight);

            // Arrays.copyOf gives a distinct array, cutting off extra entries or padding a short
            // result with zeros.
            return Arrays.copyOf(values, areaWidth * areaHeight);
        }

        public UndergroundBiomeLayer initWorldGenSeed(long seed) {
            this.parent.initWorldGenSeed(seed);
            return this;
        }
    }

}
