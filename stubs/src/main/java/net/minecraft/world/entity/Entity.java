// Stand-in for Minecraft's Entity: position, age in ticks, and whether it stands on the ground.
package net.minecraft.world.entity;

public class Entity {
    private double x;
    private double y;
    private double z;
    private boolean onGround = true;
    public int tickCount;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }
}
