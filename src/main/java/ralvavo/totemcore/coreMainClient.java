package ralvavo.totemcore;

import java.net.URI;
import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class coreMainClient implements ClientModInitializer {
    public static totemConfig config = totemConfig.load();

    private static KeyMapping openConfigKey;
    public static boolean floppaFish = false;
    public static boolean totemUseInventory = false;
    public static boolean totemUseSecondary = false;
    public static int itemMemory = 0;
    public static int swapToDelay = -1;
    public static LivingEntity targetPlayerEntity = null;
    public static boolean totemOn = true;
    public static boolean msgSent = false;
    public static boolean premiumEntitled() {
        return PremiumLicense.isEntitled();
    }
    public static boolean crystalCoreON = true;
    public static int lastAttackTick;
    public static KeyEvent inputQueue = null;
    public static int closeGuiDelay = -1;
    public static void playSoundSlow(SoundEvent soundEvent, Minecraft client) {
        if (config.soundEffects) {
            client.getSoundManager().play(SoundPlayer.createSoundInstance(soundEvent, 0.0F, 0.5F));
        }
    }
    public static void playSound(SoundEvent soundEvent, Minecraft client) {
        if (config.soundEffects) {
            client.getSoundManager().play(SoundPlayer.createSoundInstance(soundEvent, 2.0F, 0.5F));
        }
    }
    public static void sendFreeVersionLog(Player player) {
        String patreonUrl = "https://support.example/membership";
        MutableComponent msg = Component.literal("\uE018 §cYou are using the free version of totemcore§7. This version has the limitation of not being able to disable logs or visual effects, higher totem speeds, and is vulnerable to servers that specifically target the free version of totemcore or use my anti-cheat. You can bypass this by getting totemcore premium §r§7for just $3. Those who get it from my patreon also get access to in-dev & advanced features entirely free. Get it on my Patreon at ");
        MutableComponent link = Component.literal(patreonUrl)
                .withStyle(style -> style.withColor(16777045).withUnderlined(true)
                        .withClickEvent(new ClickEvent.OpenUrl(URI.create(patreonUrl)))
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("Open totemcore premium on Patreon"))));
        msg.append(link);
        player.sendSystemMessage(msg);
    }

    public static boolean checkIfInHotbar(Player player, String item) {
        int i = 0;

        for (ItemStack stack : player.getInventory()) {
            if (String.valueOf(stack.getItem()).contains(item)) {
                return true;
            }
            if (++i > 8) break;
        }
        return false;
    }

    private static void onClientTick(Minecraft client) {
        while (openConfigKey.consumeClick()) {
            client.setScreenAndShow(new ConfigScreen(client.gui.screen()));
        }
    }
    public static void simulateHit() {
        Minecraft client = Minecraft.getInstance();
        int tickCount = client.player.tickCount;
        if (tickCount != lastAttackTick) {
            lastAttackTick = tickCount;
            if (!client.player.isBlocking()) {
                if (client.crosshairPickEntity != null) {
                    client.gameMode.attack(client.player, client.crosshairPickEntity);
                    client.player.swing(InteractionHand.MAIN_HAND, client.player.getMainHandItem().getAttackAnimation(), false);
                }
            }
        }
    }
    public static void sendLog(String text, Player player) {
        if (!premiumEntitled()) {
            player.sendSystemMessage(
                    Component.literal(" \uE018§7 " + text +
                            "§8 chat logs can only be disabled with totemcore premium (Patreon-exclusive)")
            );
        } else if (config.chatLogs) {
            player.sendSystemMessage(Component.literal("\uE018§7 " + text));
        }
    }
    public static void particlesMaker(Entity entity, Minecraft client, ParticleOptions particle) {
        float x = (new Random().nextFloat() * 2.0F - 1.0F) * 0.7F;
        float z = (new Random().nextFloat() * 2.0F - 1.0F) * 0.7F;
        client.level.addParticle(ParticleTypes.POOF, entity.getX(), entity.getY() + 1.0d, entity.getZ(), x, 0.05D, z);
        for(int i = 0; i < 100; ++i) {
            float x1 = (new Random().nextFloat() * 2.0F - 1.0F) * 0.7F;
            float z1 = (new Random().nextFloat() * 2.0F - 1.0F) * 0.7F;
            client.level.addParticle(particle, entity.getX(), entity.getY(), entity.getZ(), x1, 0.0D, z1);
        }
    }
    public static void particlesMakerBlock(BlockPos pos, Minecraft client, ParticleOptions particle) {
        float x = (new Random().nextFloat() * 2.0F - 1.0F) * 0.7F;
        float z = (new Random().nextFloat() * 2.0F - 1.0F) * 0.7F;
        client.level.addParticle(ParticleTypes.POOF, pos.getX(), pos.getY() + 1.0d, pos.getZ(), x, 0.05D, z);
        for(int i = 0; i < 100; ++i) {
            float x1 = (new Random().nextFloat() * 2.0F - 1.0F) * 0.7F;
            float z1 = (new Random().nextFloat() * 2.0F - 1.0F) * 0.7F;
            client.level.addParticle(particle, pos.getX(), pos.getY(), pos.getZ(), x1, 0.1D, z1);
        }
    }

    public static boolean glowstoneSlot(Player player, String item) {
        int i = 0;

        for (ItemStack stack : player.getInventory()){
            if (stack.getItem() == Items.GLOWSTONE) {
                try {
                    Minecraft.getInstance().player.getInventory().setSelectedSlot(i);
                } catch (Throwable ignored) {}
                return true;
            }
            if (++i > 8) break;
        }
        return false;
    }

    public static boolean swapSlotWithDelay(Player player, String item,int delay) {
        int i = 0;
        for (ItemStack stack : player.getInventory()) {
            if (String.valueOf(stack.getItem()).contains(item)) {
                try {
                    itemMemory = i;
                    swapToDelay = delay;
                } catch (Throwable ignored) {}
                return true;
            }
            if (++i > 8) break;
        }
        return false;
    }

    public static boolean swapSlot(Player player, String item) {
        int i = 0;
        for (ItemStack stack : player.getInventory()){
            if (String.valueOf(stack.getItem()).contains(item)) {
                try {
                    Minecraft.getInstance().player.getInventory().setSelectedSlot(i);
                } catch (Throwable ignored) {}
                return true;
            }
            if (++i > 8) break;
        }
        return false;
    }

    public static int ticks = 0;

    @Override
    public void onInitializeClient() {
        PremiumLicense.initialize();
        openConfigKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.totemcore.open_config",
                18,
                KeyMapping.Category.MISC
        ));
        ClientTickEvents.START_CLIENT_TICK.register(coreMainClient::onClientTick);
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommands.literal("configure")
                    .then(ClientCommands.literal("totemcore")
                            .executes(ctx -> {
                                Minecraft client = Minecraft.getInstance();
                                client.execute(() -> {
                                    client.setScreenAndShow(new ConfigScreen(client.gui.screen()));
                                });
                                return 1;
                            })));
        });

        ticks = 0;
    }
}
