// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
    public static final SoundEvent CONDUIT_ACTIVATE = new SoundEvent("block.conduit.activate");
    public static final SoundEvent DOLPHIN_DEATH = new SoundEvent("entity.dolphin.death");
    public static final SoundEvent NAUTILUS_DASH = new SoundEvent("entity.nautilus.dash");
    /**
     * These holders come from Holder.direct and are not registered anywhere, unlike the game,
     * where note block sounds are registry references.
     */
    public static final Holder<SoundEvent> NOTE_BLOCK_IRON_XYLOPHONE = Holder.direct(new SoundEvent("block.note_block.iron_xylophone"));
    public static final Holder<SoundEvent> UI_TOAST_IN = Holder.direct(new SoundEvent("ui.toast.in"));
    public static final Holder<SoundEvent> UI_TOAST_OUT = Holder.direct(new SoundEvent("ui.toast.out"));
}
