// Stand-in for com.gregtechceu.gtceu.api.GTCEuAPI.
package com.gregtechceu.gtceu.api;

import com.gregtechceu.gtceu.api.material.material.Material;
import java.util.ArrayList;
import java.util.List;

/** GTCEu's API entry: the material list, empty until the host or a test adds materials. */
public final class GTCEuAPI {
    private GTCEuAPI() {}

    /** All materials; UB reflects over it as an Iterable. */
    public static final List<Material> materialManager = new ArrayList<>();
}
