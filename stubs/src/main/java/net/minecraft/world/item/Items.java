// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

/**
 * Only three of Minecraft's many items are defined here.
 */
public final class Items {
    public static final Item AIR = new Item("air");
    public static final Item GLOWSTONE = new Item("glowstone");
    public static final Item TOTEM_OF_UNDYING = new Item("totem_of_undying");
}
