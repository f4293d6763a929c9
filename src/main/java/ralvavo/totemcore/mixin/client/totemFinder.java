package ralvavo.totemcore.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ralvavo.totemcore.TriTotem;

/**
 * Hooks the end of every container screen's render-state extraction and hands the screen and the
 * frame's mouse position to TriTotem.frameMoveCursor. That logic therefore runs once per rendered
 * frame while any container screen is open.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class totemFinder<T extends AbstractContainerMenu>{

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void totemcore$frameMoveCursor(GuiGraphicsExtractor context, CallbackInfo ci) {
        // Runs at TAIL, after the screen's own state for the frame is collected; the mouse
        // coordinates come from the extractor.
        TriTotem.frameMoveCursor(Minecraft.getInstance(), (AbstractContainerScreen<?>) (Object) this, context.mouseX(), context.mouseY());
    }
}
