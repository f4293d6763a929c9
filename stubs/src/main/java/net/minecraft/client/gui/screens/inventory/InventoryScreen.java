// Stand-in for Minecraft's InventoryScreen: the main inventory, the hotbar and the offhand, laid out
// as in the game.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class InventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public InventoryScreen(Player player) {
        super(new AbstractContainerMenu() {
        }, Component.literal("Inventory"));
        // Only storage, hotbar and offhand slots exist here, while Minecraft's menu also has armor
        // and crafting slots.
        Inventory inventory = player.getInventory();
        for (int i = 0; i < 27; i++) {
            menu.slots.add(new Slot(inventory, 9 + i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            menu.slots.add(new Slot(inventory, i, 8 + i * 18, 142));
        }
        menu.slots.add(new Slot(inventory, Inventory.SLOT_OFFHAND, 77, 62));
    }
}
