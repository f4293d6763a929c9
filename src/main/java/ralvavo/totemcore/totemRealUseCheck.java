package ralvavo.totemcore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;

/**
 * Runs at the start of every client tick to detect a totem pop from the player's state and to
 * drive the shared totemUse flags in coreMainClient. A pop is the player having regeneration,
 * absorption and fire resistance at exactly 2 health. It starts a 15-tick window, and inPopState
 * makes sure this happens only once per pop. During the window, an offhand without a totem sets
 * antiDec to 1, which sets both flags on the next tick. Once fifteenTickSafety reaches zero, both
 * flags clear on each tick with a player.
 */
public class totemRealUseCheck implements ClientModInitializer {

    /**
     * True while the pop state lasts, so the window starts only on its first tick.
     */
    public static boolean inPopState = false;
    /**
     * Positive inside the window, zero on the tick it ends, negative when idle.
     */
    public static int fifteenTickSafety = -1;
    public static int antiDec = -1;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Both counters tick down before any early return, so they keep running while totemOn
            // is off or no player exists; the flags then clear on the next tick that gets past them.
            fifteenTickSafety--;
            antiDec--;

            if (!coreMainClient.totemOn) {
                return;
            }

            if (!coreMainClient.msgSent && !coreMainClient.premiumEntitled() && client.player != null) {
                coreMainClient.sendFreeVersionLog(client.player);
                coreMainClient.msgSent = true;
            }

            // antiDec works as a one-tick delay: a value of 1 set on one tick becomes 0 here on
            // the next, and setting it to 1 again each tick keeps the flags raised.
            if (antiDec == 0) {
                coreMainClient.totemUseInventory = true;
                coreMainClient.totemUseSecondary = true;
            }

            if (client.player == null) {
                return;
            }

            if (fifteenTickSafety > 0) {
                if (client.player.getOffhandItem().getItem() != Items.TOTEM_OF_UNDYING) {
                    antiDec = 1;
                }
            } else {
                coreMainClient.totemUseInventory = false;
                coreMainClient.totemUseSecondary = false;
            }

            boolean hasRegeneration = client.player.hasEffect(MobEffects.REGENERATION);
            boolean hasAbsorption = client.player.hasEffect(MobEffects.ABSORPTION);
            boolean hasFireResistance = client.player.hasEffect(MobEffects.FIRE_RESISTANCE);

            // Detect the state a totem pop leaves the player in, once per pop
            if (hasRegeneration && hasAbsorption && hasFireResistance && client.player.getHealth() == 2.0F) {
                if (!inPopState) {
                    antiDec = 1;
                    fifteenTickSafety = 15;
                }
                inPopState = true;
            } else {
                inPopState = false;
            }
        });
    }
}
