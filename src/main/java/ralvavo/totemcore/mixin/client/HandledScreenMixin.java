package ralvavo.totemcore.mixin.client;

import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.components.inventory.SlotGroup;
import net.minecraft.client.gui.components.inventory.SlotWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ralvavo.totemcore.HandledScreenAccessor;
import ralvavo.totemcore.TriTotem;

/**
 * Gives container screens a settable "synthetic" focused slot and a slot lookup by screen
 * position, both exposed through HandledScreenAccessor. setFocusedSlot finds the SlotWidget that
 * wraps a given Slot and stores it. While TriTotem.allowSyntheticInventoryKey is true, the
 * injected head of getHoveredSlot returns that widget instead of the real hover, so vanilla key
 * handling acts on it. getX and getY expose leftPos and topPos.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class HandledScreenMixin extends Screen implements HandledScreenAccessor {

    /**
     * Null until setFocusedSlot finds a match. It then stays set on this screen instance until the
     * next call.
     */
    @Unique
    private SlotWidget totemcore$syntheticSlot;

    protected HandledScreenMixin(Component title) {
        super(title);
    }

    @Invoker("getHoveredSlot")
    public abstract SlotWidget totemcore$getHoveredSlot();

    @Override
    public Slot totemcore$getFocusedSlot() {
        // The stored widget wins whatever the flag says; the real hover is used only when none is
        // stored.
        SlotWidget slot = totemcore$syntheticSlot != null ? totemcore$syntheticSlot : this.totemcore$getHoveredSlot();
        return slot == null ? null : slot.slot();
    }

    @Override
    public Slot totemcore$slotAt(double mouseX, double mouseY) {
        // Only slot groups that are direct children are searched. The first widget under the point
        // wins, and null means no slot is there.
        for (GuiEventListener child : this.children()) {
            if (child instanceof SlotGroup slotGroup) {
                for (SlotWidget slot : slotGroup.children()) {
                    if (slot.isMouseOver(mouseX, mouseY)) {
                        return slot.slot();
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void setFocusedSlot(Slot slot) {
        // Cleared first, so a slot that no widget on this screen wraps leaves no synthetic focus.
        totemcore$syntheticSlot = null;

        for (SlotGroup slotGroup : this.totemcore$getSlotGroups()) {
            for (SlotWidget slotWidget : slotGroup.children()) {
                // Matches by reference; if several widgets wrap the same Slot, the last one found
                // is kept.
                if (slotWidget.slot() == slot) {
                    totemcore$syntheticSlot = slotWidget;
                }
            }
        }
    }

    @Inject(method = "getHoveredSlot", at = @At("HEAD"), cancellable = true)
    private void totemcore$syntheticHover(CallbackInfoReturnable<SlotWidget> cir) {
        // With the flag off, the vanilla hover lookup runs as normal.
        if (TriTotem.allowSyntheticInventoryKey && totemcore$syntheticSlot != null) {
            cir.setReturnValue(totemcore$syntheticSlot);
        }
    }

    @Accessor("slotGroups")
    abstract List<SlotGroup> totemcore$getSlotGroups();

    @Override
    @Accessor("leftPos")
    public abstract int getX();

    @Override
    @Accessor("topPos")
    public abstract int getY();
}
