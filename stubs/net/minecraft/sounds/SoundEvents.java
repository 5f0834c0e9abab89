// Stand-in for net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Vanilla sound events. */
public final class SoundEvents {
    public static final SoundEvent BRUSH_SAND = create("item.brush.brushing.sand");
    public static final SoundEvent BRUSH_SAND_COMPLETED = create("item.brush.brushing.sand.complete");
    public static final SoundEvent BRUSH_GRAVEL = create("item.brush.brushing.gravel");
    public static final SoundEvent BRUSH_GRAVEL_COMPLETED = create("item.brush.brushing.gravel.complete");

    private SoundEvents() {
    }

    /**
     * Builds the event without registering it, unlike the game, which registers each sound.
     */
    private static SoundEvent create(String path) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(path));
    }
}
