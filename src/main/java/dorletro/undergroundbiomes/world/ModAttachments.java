package dorletro.undergroundbiomes.world;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Data attachments to chunks. Hosts the per-chunk ubify marker, attached via
 *  {@link net.neoforged.neoforge.attachment.AttachmentType} and serialized with its codec. */
public final class ModAttachments {

    /**
     * Entries only take effect once register(IEventBus) has attached this register to the mod
     * event bus.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "undergroundbiomes");

    /** Per-chunk ubify stamp. Empty string by default. */
    public static final Supplier<AttachmentType<String>> UBIFY_STAMP = ATTACHMENT_TYPES.register(
            "ubify_stamp",
            () -> AttachmentType.builder(() -> "").serialize(Codec.STRING).build());

    /**
     * Holder for static registrations only; not instantiated.
     */
    private ModAttachments() {
    }

    /**
     * Must be called during mod construction, before the registry event fires, or UBIFY_STAMP
     * never resolves.
     */
    public static void register(IEventBus modEventBus) {
        ATTACHMENT_TYPES.register(modEventBus);
    }
}
