/*
 * Hooks the start of the static method_10759 of class_2535, so each packet passing through it is
 * reported before the original code runs. Only class_3244 listeners lead to a report; any other
 * listener is left untouched.
 */
package ralvavo.totemcore.mixin;

import net.minecraft.class_2535;
import net.minecraft.class_2547;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2535.class)
public abstract class ClientConnectionMixin {
    // Echoes the class name of each packet handled by a server play handler back to its player
    @Inject(method = "method_10759", at = @At("HEAD"))
    private static void onHandlePacket(class_2596<?> packet, class_2547 listener, CallbackInfo info) {
        if (listener instanceof class_3244 handler) {
            // getName returns the fully qualified binary name, so a nested packet class shows with
            // a $ separator.
            String name = packet.getClass().getName();
            handler.field_14140.method_7353(class_2561.method_43470(name), false);
        }
    }
}
