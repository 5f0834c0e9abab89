// Stand-in for net.minecraft.util.valueproviders.ConstantInt.
package net.minecraft.util.valueproviders;

/** Always the same value. */
public final class ConstantInt extends IntProvider {
    public static final ConstantInt ZERO = new ConstantInt(0);
    /**
     * Unlike the game's class, this stub offers no getValue or sample to read the value back.
     */
    private final int value;

    private ConstantInt(int value) {
        this.value = value;
    }

    public static ConstantInt of(int value) {
        return value == 0 ? ZERO : new ConstantInt(value);
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
