package ralvavo.totemcore.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.sounds.SoundEvents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ralvavo.totemcore.TriTotem;
import ralvavo.totemcore.coreMainClient;

/**
 * While totem protection is active, container screens swallow key presses. The latest swallowed
 * key is queued in coreMainClient and a sound plays as a cue.
 */
@Mixin(AbstractContainerScreen.class)
public class totemFinderBindStopper {
    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void blockKeysInInventory(KeyEvent input, CallbackInfoReturnable<Boolean> cir) {
        // Key that is never blocked
        KeyEvent exemptInput = new KeyEvent(9, 0, 0, false);
        // Presses made while allowSyntheticInventoryKey is set always pass through, so the mod's
        // own keys are never blocked.
        if (TriTotem.allowSyntheticInventoryKey) {
            return;
        }

        // Blocking needs inventoryProt on plus either a recent totem use or an active dTap setup.
        if (coreMainClient.config.inventoryProt && (coreMainClient.totemUseSecondary || TriTotem.dTapSetupActive)) {
            // Only the key code is compared, so modifiers and scancode do not affect the
            // exemption.
            if (exemptInput.input() != input.input()) {
                // Holds a single event; each newly blocked key replaces the one before it.
                coreMainClient.inputQueue = input;
                coreMainClient.playSound(SoundEvents.CONDUIT_ACTIVATE, Minecraft.getInstance());
                // Returning true marks the key as handled and skips the screen's own handling.
                cir.setReturnValue(true);
            }
        }
    }
}
