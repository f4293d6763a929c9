/*
 * Casting an AbstractContainerScreen to this interface (HandledScreenMixin implements it) lets code
 * read and replace its focused slot, look up the slot at given mouse coordinates, and read leftPos
 * and topPos.
 */
package ralvavo.totemcore;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.world.inventory.Slot;

@Environment(EnvType.CLIENT)
public interface HandledScreenAccessor {
    Slot totemcore$getFocusedSlot();

    /**
     * Writes the same slot the getter reads, so totemcore$getFocusedSlot returns this slot until
     * something else changes it.
     */
    void setFocusedSlot(Slot slot);

    Slot totemcore$slotAt(double mouseX, double mouseY);

    int getX();

    int getY();
}
