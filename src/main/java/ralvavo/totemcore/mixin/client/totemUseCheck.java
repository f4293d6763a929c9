package ralvavo.totemcore.mixin.client;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ralvavo.totemcore.coreMainClient;

/**
 * Marks a totem use in coreMainClient whenever LivingEntity's death-protection check succeeds.
 */
@Mixin(LivingEntity.class)
public abstract class totemUseCheck {

    @Inject(method = "checkTotemDeathProtection", at = @At("RETURN"))
    private void onTryUseDeathProtector(DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {

        // Runs at RETURN, so it sees the final result, where true means the protection took
        // effect. Any living entity in this process triggers it, not only the local player.
        // totemRealUseCheck clears the flags only when its fifteen-tick countdown ends.
        if (cir.getReturnValue()) {
            LivingEntity self = (LivingEntity) (Object) this;
            coreMainClient.totemUseInventory = true;
            coreMainClient.totemUseSecondary = true;

            if ((Object) self instanceof ServerPlayer player) {
                for (InteractionHand hand : InteractionHand.values()) {
                    player.getItemInHand(hand);
                }
            }
        }
    }
}
