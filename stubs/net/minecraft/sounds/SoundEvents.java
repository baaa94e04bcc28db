// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent BOOK_PAGE_TURN = sound("item.book.page_turn");
    public static final SoundEvent DECORATED_POT_HIT = sound("block.decorated_pot.hit");
    public static final SoundEvent DECORATED_POT_BREAK = sound("block.decorated_pot.break");
    public static final SoundEvent BUCKET_FILL = sound("item.bucket.fill");
    /**
     * A direct holder here, not a registry entry as in Minecraft.
     */
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = Holder.direct(sound("item.armor.equip_iron"));

    private SoundEvents() {
    }

    private static SoundEvent sound(String name) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
