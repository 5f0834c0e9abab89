// Stand-in for net.minecraft.ChatFormatting.
package net.minecraft;

/** Text colours and formats with their legacy codes. */
public enum ChatFormatting {
    GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
