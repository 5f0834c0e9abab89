// Stand-in for net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** An entity type and its factory. */
public final class EntityType<T extends Entity> {
    public static final EntityType<Silverfish> SILVERFISH = new EntityType<>(Silverfish::new, "silverfish");
    public static final EntityType<Player> PLAYER = new EntityType<>(null, "player");
    private final @Nullable EntityFactory<T> factory;
    private final ResourceLocation id;

    private EntityType(@Nullable EntityFactory<T> factory, String path) {
        this.factory = factory;
        this.id = ResourceLocation.withDefaultNamespace(path);
    }

    /** A new entity of this type in the level (not added to it), or null if the type cannot be summoned. */
    public @Nullable T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    @Override
    public String toString() {
        return id.toString();
    }

    /** Makes an entity of a type. */
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
