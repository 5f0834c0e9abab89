// Stand-in for net.minecraft.world.level.block.entity.SignBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** A sign's front and back text. */
public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();
    private SignText backText = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public SignText getFrontText() {
        return frontText;
    }

    /** Sets the front or back text; true when it changed. */
    public boolean setText(SignText text, boolean front) {
        SignText old = front ? frontText : backText;
        if (front) frontText = text;
        else backText = text;
        // Unlike Minecraft, this stub never marks the sign updated when the text changes.
        return old != text;
    }
}
