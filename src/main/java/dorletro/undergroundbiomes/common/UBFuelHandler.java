package dorletro.undergroundbiomes.common;

import dorletro.undergroundbiomes.api.API;

import net.minecraft.world.item.ItemStack;

public final class UBFuelHandler {

    private UBFuelHandler() {}

    /**
     * Burn time for Lignite coal (200 ticks) when it is registered; 0 for any
     * other item.
     */
    public static int getBurnTime(ItemStack fuel) {
        // The isRegistered check comes first so getItem is never asked for an unregistered item.
        if (API.LIGNITE_COAL.isRegistered() && fuel.getItem().equals(API.LIGNITE_COAL.getItem())) {
            return 200;
        }
        return 0;
    }
}
