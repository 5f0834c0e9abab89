// Stand-in for net.minecraft.world.entity.monster.Silverfish.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A silverfish (no behaviour in the stand-in). */
public class Silverfish extends Entity {
    public Silverfish(EntityType<? extends Silverfish> type, Level level) {
        super(type, level);
    }
}
