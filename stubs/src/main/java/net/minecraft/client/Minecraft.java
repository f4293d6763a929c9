// Stand-in for Minecraft's client: it starts the mods, runs ticks and frames, takes key presses and
// typed lines, opens and closes screens, and joins a world whose integrated server is in-process.
// It renders nothing.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundChatPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui();
    public final Options options = new Options();
    public final MouseHandler mouseHandler = new MouseHandler();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private CommandDispatcher<FabricClientCommandSource> commands;
    private Connection connection;
    public Player player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public Entity crosshairPickEntity;

    public Minecraft() throws ReflectiveOperationException {
        instance = this;
        FabricLoader.getInstance().startClient();
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /** Joins a world as the given player; its integrated server gets a player of the same name. */
    public void joinWorld(Player player) {
        this.player = player;
        level = new ClientLevel();
        gameMode = new MultiPlayerGameMode();
        commands = new CommandDispatcher<>();
        connection = new Connection(new ServerGamePacketListenerImpl(new ServerPlayer(player.getName())));
        // Listeners get null as the command build context here, where Fabric passes a real one.
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(commands, null));
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        if (player != null) {
            player.tickCount++;
        }
        // START_CLIENT_TICK fires here after the player's tickCount has risen, and END_CLIENT_TICK
        // never fires; in Fabric, START_CLIENT_TICK fires at the start of Minecraft's tick, before
        // entities tick.
        ClientTickEvents.START_CLIENT_TICK.listeners().forEach(listener -> listener.onStartTick(this));
    }

    public void frame() {
        if (gui.screen() != null) {
            gui.screen().extractRenderState(new GuiGraphicsExtractor(
                    (int) mouseHandler.getScaledXPos(window), (int) mouseHandler.getScaledYPos(window)));
        }
    }

    /** A key pressed by the player: the open screen takes it, or else the key mappings bound to it. */
    public void keyPress(int keyCode) {
        if (gui.screen() != null) {
            gui.screen().keyPressed(new KeyEvent(keyCode, 0, 0, false));
        } else {
            KeyMapping.click(keyCode);
        }
    }

    /** A line typed in chat: a command when it starts with "/", else a chat message to the server. */
    public void chat(String line) {
        if (!line.startsWith("/")) {
            connection.send(new ServerboundChatPacket(line));
            return;
        }
        try {
            commands.execute(line.substring(1), new FabricClientCommandSource() {
            });
        } catch (CommandSyntaxException e) {
            // An unknown command stops here as a chat error, while Fabric's client command API
            // sends commands it does not know on to the server.
            gui.addMessage(Component.literal(e.getMessage()));
        }
    }

    public void setScreenAndShow(Screen screen) {
        if (gui.screen() != null) {
            System.out.println("[SCREEN] closed " + gui.screen().getTitle().getString());
        } else if (screen != null) {
            mouseHandler.releaseMouse(window);
        }
        gui.setScreen(screen);
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
            System.out.println("[SCREEN] opened " + screen.getTitle().getString());
        }
    }
}
