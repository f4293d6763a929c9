// Stand-in for Minecraft's Connection, the in-memory one of an integrated server: a packet sent is
// handed straight to the listener on the other end through genericsFtw.
package net.minecraft.network;

import net.minecraft.network.protocol.Packet;

public class Connection {
    private final PacketListener packetListener;

    public Connection(PacketListener packetListener) {
        this.packetListener = packetListener;
    }

    public void send(Packet<?> packet) {
        genericsFtw(packet, packetListener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends PacketListener> void genericsFtw(Packet<T> packet, PacketListener listener) {
        packet.handle((T) listener);
    }
}
