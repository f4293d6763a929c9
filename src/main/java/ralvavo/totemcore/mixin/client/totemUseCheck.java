package ralvavo.totemcore.mixin.client;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ralvavo.totemcore.coreMainClient;
import ralvavo.totemcore.totemRealUseCheck;

/**
 * Marks a totem use in coreMainClient whenever a player's death-protection check succeeds.
 */
@Mixin(LivingEntity.class)
public abstract class totemUseCheck {

    @Inject(method = "checkTotemDeathProtection", at = @At("RETURN"))
    private void onTryUseDeathProtector(DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {

        // Runs at RETURN, so it sees the final result, where true means the protection took
        // effect. Only players trigger it, not the other living entities in this process.
        // It starts totemRealUseCheck's fifteen-tick countdown, which clears the flags when it ends.
        if (cir.getReturnValue() && (Object) this instanceof Player) {
            coreMainClient.totemUseInventory = true;
            coreMainClient.totemUseSecondary = true;
            totemRealUseCheck.fifteenTickSafety = 15;

            if ((Object) this instanceof ServerPlayer player) {
                for (InteractionHand hand : InteractionHand.values()) {
                    player.getItemInHand(hand);
                }
            }
        }
    }
}
