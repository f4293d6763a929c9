// Stand-in for Minecraft's LivingEntity: health, effects and the totem of undying. A lethal hit calls
// checkTotemDeathProtection, which uses up a totem held in a hand and leaves the entity at 1 health
// with regeneration, absorption and fire resistance.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class LivingEntity extends Entity {
    private final Set<MobEffect> effects = new HashSet<>();
    private float health = 20.0F;
    public boolean blocking;

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public boolean isAlive() {
        return health > 0.0F;
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.contains(effect);
    }

    public void addEffect(MobEffect effect) {
        effects.add(effect);
    }

    public boolean isBlocking() {
        return blocking;
    }

    /**
     * Always empty here; Minecraft returns the stack held in that hand.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return ItemStack.EMPTY;
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public void hurt(DamageSource source, float amount) {
        health = Math.max(0.0F, health - amount);
        if (health == 0.0F) {
            checkTotemDeathProtection(source);
        }
    }

    /**
     * The source is ignored here; Minecraft gives no totem protection against damage that bypasses
     * invulnerability, such as the void.
     */
    private boolean checkTotemDeathProtection(DamageSource source) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = getItemInHand(hand);
            if (stack.is(Items.TOTEM_OF_UNDYING)) {
                stack.shrink(1);
                health = 1.0F;
                effects.clear();
                effects.add(MobEffects.REGENERATION);
                effects.add(MobEffects.ABSORPTION);
                effects.add(MobEffects.FIRE_RESISTANCE);
                return true;
            }
        }
        return false;
    }
}
