// Stand-in for Minecraft's MultiPlayerGameMode: records the entities the player attacks.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    public final List<Entity> attacks = new ArrayList<>();

    public void attack(Player player, Entity target) {
        attacks.add(target);
    }
}
