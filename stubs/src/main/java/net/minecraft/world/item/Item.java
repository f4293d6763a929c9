// Stand-in for Minecraft's Item: a kind of item, shown by its id.
package net.minecraft.world.item;

public record Item(String id) {
    public ItemStack getDefaultInstance() {
        return new ItemStack(this, 1);
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
