package dorletro.undergroundbiomes.common.item;

import net.minecraft.world.item.Item;

/** A fossil found in the stones; a plain item with default properties. */
public class FossilItem extends Item {

    /**
     * Stack size and every other trait are the Item.Properties defaults.
     */
    public FossilItem() {
        super(new Item.Properties());
    }
}
