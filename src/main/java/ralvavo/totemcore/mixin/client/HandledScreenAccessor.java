/*
 * Casting a class_465 to this interface lets code read and replace field_2787, look up the slot at
 * given mouse coordinates, and read field_2776 and field_2800.
 */
package ralvavo.totemcore.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Accessor("field_2787")
    class_1735 getFocusedSlot();

    /**
     * Writes the same field the getter reads, so getFocusedSlot returns this slot until something
     * else changes it.
     */
    @Accessor("field_2787")
    void setFocusedSlot(class_1735 slot);

    @Invoker("method_64240")
    class_1735 callGetSlotAt(double mouseX, double mouseY);

    @Accessor("field_2776")
    int getX();

    @Accessor("field_2800")
    int getY();
}
