// Stand-in for Minecraft's Player: a name, an inventory that fills the hands, swings, and messages
// that go to the client's chat.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    public int swings;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND);
    }

    public void swing(InteractionHand hand, int duration, boolean updateSelf) {
        swings++;
    }

    public void sendSystemMessage(Component message) {
        Minecraft.getInstance().gui.addMessage(message);
    }

    /**
     * Overlay is ignored; Minecraft shows overlay messages above the hotbar, not in chat.
     */
    public void displayClientMessage(Component message, boolean overlay) {
        Minecraft.getInstance().gui.addMessage(message);
    }
}
