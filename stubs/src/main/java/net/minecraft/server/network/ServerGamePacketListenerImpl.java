// Stand-in for Minecraft's ServerGamePacketListenerImpl: the server's side of a player's connection;
// a chat line comes back to the chat as "<name> line".
package net.minecraft.server.network;

import net.minecraft.network.PacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundChatPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements PacketListener {
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void handleChat(ServerboundChatPacket packet) {
        player.sendSystemMessage(Component.literal("<" + player.getName() + "> " + packet.message()));
    }
}
