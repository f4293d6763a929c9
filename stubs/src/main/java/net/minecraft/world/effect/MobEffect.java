// Stand-in for Minecraft's MobEffect: a status effect by its name.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
