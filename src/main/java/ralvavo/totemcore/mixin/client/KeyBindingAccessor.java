/*
 * Reads the private field_1655 of class_304 when an instance is cast to this interface.
 */
package ralvavo.totemcore.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public interface KeyBindingAccessor {
    /**
     * The totemcore$ prefix keeps this added method from clashing with members of class_304.
     */
    @Accessor("field_1655")
    class_3675.class_306 totemcore$getBoundKey();
}
