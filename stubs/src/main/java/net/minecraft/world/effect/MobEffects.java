// Stand-in for Minecraft's MobEffects: the effects a totem gives.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect ABSORPTION = new MobEffect("absorption");
    public static final MobEffect FIRE_RESISTANCE = new MobEffect("fire_resistance");
    public static final MobEffect REGENERATION = new MobEffect("regeneration");
}
