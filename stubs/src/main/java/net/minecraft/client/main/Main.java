// Stand-in for Minecraft's launch: starts the client with the mods loaded (with -javaagent:stubs.jar
// for their mixins) and plays the player's actions given, separated by ";", or else the example:
//   join: a world, with totems in the offhand and main inventory slots 9 and 22
//   give <slot> <item>: totem_of_undying, glowstone or air in a slot (offhand: 40)
//   hit: a lethal hit; effects: regeneration, absorption and fire resistance at 2 health
//   ground <bool>; tick [n]: n ticks, each then a frame; say <chat line or /command>
//   key <code>: SDL scancodes, F 9, O 18, hotbar 1..9 30..38, Escape 41
//   click <i>, text <i> <value>: button i, text box i of the open screen
//   modmenu: Mod Menu's config button; show: the screen, offhand, hotbar slot and totems
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Main {
    private static final String EXAMPLE = "join; show; hit; tick 30; show; say /configure totemcore; tick; show";

    public static void main(String[] args) throws ReflectiveOperationException {
        Minecraft client = new Minecraft();
        String script = String.join(" ", args).isBlank() ? EXAMPLE : String.join(" ", args);
        for (String line : script.split(";")) {
            String[] word = line.trim().split(" ", 3);
            System.out.println("> " + line.trim());
            switch (word[0]) {
                case "join" -> {
                    client.joinWorld(new Player("Player"));
                    give(client.player, 40, "totem_of_undying");
                    give(client.player, 9, "totem_of_undying");
                    give(client.player, 22, "totem_of_undying");
                }
                case "give" -> give(client.player, Integer.parseInt(word[1]), word[2]);
                case "hit" -> client.player.hurt(new DamageSource("generic"), 40.0F);
                case "effects" -> {
                    client.player.addEffect(MobEffects.REGENERATION);
                    client.player.addEffect(MobEffects.ABSORPTION);
                    client.player.addEffect(MobEffects.FIRE_RESISTANCE);
                    client.player.setHealth(2.0F);
                }
                case "ground" -> client.player.setOnGround(Boolean.parseBoolean(word[1]));
                case "tick" -> {
                    for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--) {
                        client.tick();
                        client.frame();
                    }
                }
                case "key" -> client.keyPress(Integer.parseInt(word[1]));
                case "say" -> client.chat(line.trim().substring(4));
                case "click" -> ((Button) client.gui.screen().children().get(Integer.parseInt(word[1]))).onPress();
                case "text" -> ((EditBox) client.gui.screen().children().get(Integer.parseInt(word[1]))).setValue(word[2]);
                case "modmenu" -> client.setScreenAndShow(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
                        .get(0).getModConfigScreenFactory().create(client.gui.screen()));
                case "show" -> show(client);
                default -> System.out.println("unknown action: " + line.trim());
            }
        }
    }

    private static void give(Player player, int slot, String item) throws ReflectiveOperationException {
        player.getInventory().setItem(slot, new ItemStack((Item) Items.class.getField(item.toUpperCase()).get(null), 1));
    }

    private static void show(Minecraft client) {
        Screen screen = client.gui.screen();
        System.out.println("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
        for (int i = 0; screen != null && i < screen.children().size(); i++) {
            GuiEventListener child = screen.children().get(i);
            if (child instanceof AbstractWidget widget) {
                System.out.println("  [" + i + "] " + widget.getMessage().getString());
            }
        }
        StringBuilder totems = new StringBuilder();
        for (int slot = 0; slot < 36; slot++) {
            totems.append(client.player.getInventory().getItem(slot).is(Items.TOTEM_OF_UNDYING) ? " " + slot : "");
        }
        System.out.println("offhand: " + client.player.getOffhandItem() + ", selected hotbar slot "
                + client.player.getInventory().getSelectedSlot() + ": " + client.player.getMainHandItem()
                + ", totems in slots:" + totems);
    }
}
