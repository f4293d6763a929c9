package ralvavo.totemcore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The stand-in client, started once a test JVM with the mod loaded as the loader loads it. */
final class Game {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("totemcore.json");
    static final Minecraft client = start();
    static final DamageSource LETHAL = new DamageSource("generic");

    private static Minecraft start() {
        try {
            Files.deleteIfExists(CONFIG);
            return new Minecraft();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new world with default settings and nothing pending: a totem in the offhand and in slots 9 and 22. */
    static Player join() {
        client.setScreenAndShow(null);
        coreMainClient.config = new totemConfig();
        coreMainClient.totemUseInventory = false;
        coreMainClient.totemUseSecondary = false;
        coreMainClient.inputQueue = null;
        coreMainClient.closeGuiDelay = -1;
        TriTotem.dTapSetupActive = false;
        totemRealUseCheck.fifteenTickSafety = -1;
        client.joinWorld(new Player("Player"));
        give(Inventory.SLOT_OFFHAND, Items.TOTEM_OF_UNDYING);
        give(9, Items.TOTEM_OF_UNDYING);
        give(22, Items.TOTEM_OF_UNDYING);
        client.gui.chat.clear();
        client.getSoundManager().played.clear();
        return client.player;
    }

    /** A new world, and a lethal hit that pops the offhand totem. */
    static void pop() {
        join().hurt(LETHAL, 40.0F);
    }

    static void give(int slot, Item item) {
        client.player.getInventory().setItem(slot, new ItemStack(item, 1));
    }

    static Item item(int slot) {
        return client.player.getInventory().getItem(slot).getItem();
    }

    /** Ticks, each followed by a frame. */
    static void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            client.tick();
            client.frame();
        }
    }

    static String chat() {
        return client.gui.chat.stream().map(Component::getString).collect(Collectors.joining("\n"));
    }

    static List<String> sounds() {
        return client.getSoundManager().played.stream().map(sound -> sound.sound().location()).toList();
    }
}
