/*
 * Hooks the start of the static genericsFtw of Connection, so each packet passing through it is
 * reported before the original code runs. Only ServerGamePacketListenerImpl listeners lead to a
 * report; any other listener is left untouched.
 */
package ralvavo.totemcore.mixin;

import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Connection.class)
public abstract class ClientConnectionMixin {
    // Echoes the class name of each packet handled by a server play handler back to its player
    @Inject(method = "genericsFtw", at = @At("HEAD"))
    private static void onHandlePacket(Packet<?> packet, PacketListener listener, CallbackInfo info) {
        if (listener instanceof ServerGamePacketListenerImpl handler) {
            // getName returns the fully qualified binary name, so a nested packet class shows with
            // a $ separator.
            String name = packet.getClass().getName();
            handler.player.displayClientMessage(Component.literal(name), false);
        }
    }
}
