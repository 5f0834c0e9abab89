// Stand-in for net.minecraft.world.item.crafting.RecipeType.
package net.minecraft.world.item.crafting;

/** A recipe type, named by its id. */
public interface RecipeType<T> {
    RecipeType<Object> SMELTING = simple("minecraft:smelting");
    RecipeType<Object> BLASTING = simple("minecraft:blasting");

    static <T> RecipeType<T> simple(String id) {
        return new RecipeType<>() {
            @Override
            public String toString() {
                return id;
            }
        };
    }
}
