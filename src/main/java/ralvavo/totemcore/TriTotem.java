package ralvavo.totemcore;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;

public class TriTotem implements ClientModInitializer {

	public static int hasUsedTotemDelay = -1;

	public static boolean msgSent = false;

	// Sends a synthetic F key press (key code 9) to the open screen.
	public static void simulateFPress() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.gui.screen() != null) {
			sendKeyEvent(mc, new KeyEvent(9, 0, 0, false));
		}
	}

	public static boolean dTapSetupActive = false;
	public static boolean allowSyntheticInventoryKey = false;

	private static double cursorX = -1.0;
	private static double cursorY = -1.0;
	private static int dTapStage = 0;
	private static int savedHotbarSlot = -1;
	private static net.minecraft.world.inventory.Slot mainhandTotemSlot = null;
	private static net.minecraft.world.inventory.Slot focusedTotemSlot = null;
	private static boolean attemptLogged = false;

	@Override
	public void onInitializeClient() {

		coreMainClient.ticks = 0;
		ClientTickEvents.START_CLIENT_TICK.register(client -> {
			if (!coreMainClient.totemOn) return;
			coreMainClient.ticks++;

			if (client.level != null && !coreMainClient.premiumEntitled() && !coreMainClient.msgSent) {
				coreMainClient.sendFreeVersionLog(client.player);
				coreMainClient.msgSent = true;
			}

			coreMainClient.closeGuiDelay--;
			hasUsedTotemDelay--;

			if (client.player == null) return;

			if (dTapSetupActive) {
				if (client.gui.screen() instanceof AbstractContainerScreen<?> screen) {
					runDTapSetup(client, screen);
				} else {
					resetDTapSetup();
				}
			}

			if (
					coreMainClient.closeGuiDelay == 0 &&
							client.player.getOffhandItem().getItem() == Items.TOTEM_OF_UNDYING &&
							client.gui.screen() != null
			) {
				client.gui.screen().onClose();
				coreMainClient.playSound(SoundEvents.UI_TOAST_OUT.value(), client);
			}

			if (hasUsedTotemDelay == 0) {
				coreMainClient.totemUseInventory = true;
				attemptLogged = false;
			}

			if (client.level != null && coreMainClient.config.autoTotem) {
				if (coreMainClient.totemUseInventory) {
					if (client.player.getOffhandItem().getItem() == Items.TOTEM_OF_UNDYING) {
						coreMainClient.totemUseInventory = false;
						attemptLogged = false;
						return;
					}

					if (client.player.getInventory().contains(Items.TOTEM_OF_UNDYING.getDefaultInstance())) {
						if (!(client.gui.screen() instanceof InventoryScreen)) {
							if (client.player.isAlive()) {
								if (!attemptLogged) {
									coreMainClient.sendLog("Attempting to find totem... §2§e(AUTO TOTEM)", client.player);
									attemptLogged = true;
								}
								coreMainClient.playSoundSlow(SoundEvents.DOLPHIN_DEATH, client);
								client.setScreenAndShow(new InventoryScreen(client.player));
								coreMainClient.playSound(SoundEvents.UI_TOAST_IN.value(), client);
							} else {
								totemRealUseCheck.fifteenTickSafety = -1;
								coreMainClient.totemUseInventory = false;
								coreMainClient.totemUseSecondary = false;
								attemptLogged = false;
							}
						}
					}
				}
			}

			if (coreMainClient.ticks > 2 && coreMainClient.totemUseSecondary) {
				if (client.player == null || client.gameMode == null) return;
				if (!(client.gui.screen() instanceof AbstractContainerScreen<?> screen)) return;
				if (!coreMainClient.config.autoTotem) return;

				net.minecraft.world.inventory.Slot totemSlot = frameMoveCursor(client, screen);

				if (totemSlot == null || !totemSlot.hasItem()) {
					totemSlot = getTotemSlot(screen);
				}

				if (totemSlot == null || !totemSlot.hasItem()) return;
				if (!totemSlot.getItem().is(Items.TOTEM_OF_UNDYING)) return;
				if (client.player.getOffhandItem().is(Items.TOTEM_OF_UNDYING)) return;

				((HandledScreenAccessor) screen).setFocusedSlot(totemSlot);
				simulateFPress();
				coreMainClient.sendLog("Automatically put totem into off-hand. §2§e(AUTO TOTEM)", client.player);

				if (coreMainClient.config.closeGUI) {
					coreMainClient.closeGuiDelay = Math.max(1, coreMainClient.config.closeGuiTicks);
					if (isDTapDue(client) && coreMainClient.config.closeGuiTicks >= 4) {
						beginDTapSetup(client);
					}
				}

				coreMainClient.totemUseInventory = false;
				coreMainClient.totemUseSecondary = false;
				attemptLogged = false;
				coreMainClient.playSoundSlow(SoundEvents.NOTE_BLOCK_IRON_XYLOPHONE.value(), client);
			}
		});
	}

	private static boolean isDTapDue(Minecraft client) {
		if (client.player == null) return false;
		return switch (coreMainClient.config.dTapSetup) {
			case ON -> true;
			case ONLY_IN_AIR -> !client.player.onGround();
			case OFF -> false;
		};
	}

	private static void beginDTapSetup(Minecraft client) {
		if (client.player == null) return;
		dTapSetupActive = true;
		dTapStage = 1;
		savedHotbarSlot = client.player.getInventory().getSelectedSlot();
		mainhandTotemSlot = null;
		cursorX = -1.0;
		cursorY = -1.0;
	}

	private static void runDTapSetup(Minecraft client, AbstractContainerScreen<?> screen) {
		if (client.player == null) {
			resetDTapSetup();
			return;
		}

		if (savedHotbarSlot < 0 || savedHotbarSlot >= client.options.keyHotbarSlots.length) {
			resetDTapSetup();
			return;
		}

		if (dTapStage == 1) {
			if (client.player.getMainHandItem().is(Items.TOTEM_OF_UNDYING)) {
				dTapStage = 2;
				coreMainClient.closeGuiDelay = Math.max(coreMainClient.closeGuiDelay, Math.max(1, coreMainClient.config.closeGuiTicks));
				return;
			}

			net.minecraft.world.inventory.Slot found = getTotemSlot(screen);
			if (found == null || !found.hasItem() || !found.getItem().is(Items.TOTEM_OF_UNDYING)) return;

			mainhandTotemSlot = found;
			((HandledScreenAccessor) screen).setFocusedSlot(found);
			pressHotbarKey(client, savedHotbarSlot);
			coreMainClient.sendLog("Dtap setup prepared a mainhand totem. §2§e(DTAP SETUP)", client.player);
			coreMainClient.playSound(SoundEvents.NAUTILUS_DASH, client);
			dTapStage = 2;
			coreMainClient.closeGuiDelay = Math.max(1, coreMainClient.config.closeGuiTicks);
			cursorX = -1.0;
			cursorY = -1.0;
			return;
		}

		if (dTapStage == 2) {
			if (coreMainClient.closeGuiDelay > 2) return;
			if (mainhandTotemSlot != null) {
				warpCursorToSlot(client, screen, mainhandTotemSlot, true);
			}
			dTapStage = 3;
			coreMainClient.closeGuiDelay = 2;
			return;
		}

		if (dTapStage == 3) {
			if (mainhandTotemSlot != null) {
				warpCursorToSlot(client, screen, mainhandTotemSlot, true);
			}
			pressHotbarKey(client, savedHotbarSlot);
			coreMainClient.closeGuiDelay = 1;
			resetDTapSetup();
		}
	}

	private static void resetDTapSetup() {
		dTapSetupActive = false;
		dTapStage = 0;
		savedHotbarSlot = -1;
		mainhandTotemSlot = null;
		cursorX = -1.0;
		cursorY = -1.0;
		focusedTotemSlot = null;
	}

	// Presses the key bound to the given hotbar slot on the open screen.
	// If that binding is not a keyboard key, key code 30 + slot is sent instead.
	private static void pressHotbarKey(Minecraft client, int hotbarSlot) {
		if (client.gui.screen() == null || hotbarSlot < 0 || hotbarSlot >= client.options.keyHotbarSlots.length) return;
		InputConstants.Key key = ((ralvavo.totemcore.mixin.client.KeyMappingAccessor) client.options.keyHotbarSlots[hotbarSlot]).totemcore$getKey();
		int keyCode = key.getType() == InputConstants.Type.KEYBOARD ? key.getValue() : 30 + hotbarSlot;
		sendKeyEvent(client, new KeyEvent(keyCode, 0, 0, false));
	}

	// Delivers a synthetic KeyEvent to the currently-open screen's keyPressed
	// callback, with allowSyntheticInventoryKey set for the duration of the call.
	private static void sendKeyEvent(Minecraft client, KeyEvent event) {
		if (client.gui.screen() == null) return;
		allowSyntheticInventoryKey = true;
		try {
			client.gui.screen().keyPressed(event);
		} finally {
			allowSyntheticInventoryKey = false;
		}
	}

	public static net.minecraft.world.inventory.Slot frameMoveCursor(Minecraft client, AbstractContainerScreen<?> screen) {
		return frameMoveCursor(client, screen, cursorX, cursorY);
	}

	public static net.minecraft.world.inventory.Slot frameMoveCursor(
			Minecraft client,
			AbstractContainerScreen<?> screen,
			double screenCursorX,
			double screenCursorY
	) {
		if (client.player == null || screen == null) {
			cursorX = -1.0;
			cursorY = -1.0;
			focusedTotemSlot = null;
			return null;
		}

		if (dTapSetupActive) {
			if (dTapStage == 1) {
				return moveCursorToSlot(client, screen, true, null, screenCursorX, screenCursorY);
			}

			if (dTapStage == 2) {
				return moveCursorToSlot(client, screen, true, mainhandTotemSlot, screenCursorX, screenCursorY);
			}

			if (dTapStage == 3 && mainhandTotemSlot != null) {
				return warpCursorToSlotAt(client, screen, mainhandTotemSlot, true, screenCursorX, screenCursorY);
			}
		}

		if (coreMainClient.totemUseSecondary) {
			if (coreMainClient.config.autoTotem && !client.player.getOffhandItem().is(Items.TOTEM_OF_UNDYING)) {
				return moveCursorToTotem(client, screen, screenCursorX, screenCursorY);
			}
		}

		cursorX = -1.0;
		cursorY = -1.0;
		focusedTotemSlot = null;
		return null;
	}

	private static net.minecraft.world.inventory.Slot getTotemSlot(AbstractContainerScreen<?> screen) {
		net.minecraft.world.inventory.Slot candidate = ((HandledScreenAccessor) screen).totemcore$getFocusedSlot();
		if (candidate != null && candidate.hasItem() && candidate.getItem().is(Items.TOTEM_OF_UNDYING)) {
			return candidate;
		}

		if (focusedTotemSlot != null && focusedTotemSlot.hasItem() && focusedTotemSlot.getItem().is(Items.TOTEM_OF_UNDYING)) {
			return focusedTotemSlot;
		}

		return candidate;
	}

	private static net.minecraft.world.inventory.Slot findCursorTotemSlot(
			Minecraft client,
			AbstractContainerScreen<?> screen
	) {
		return moveCursorToSlot(client, screen, false, null, cursorX, cursorY);
	}

	private static net.minecraft.world.inventory.Slot moveCursorToTotem(
			Minecraft client,
			AbstractContainerScreen<?> screen,
			double screenCursorX,
			double screenCursorY
	) {
		return moveCursorToSlot(client, screen, false, null, screenCursorX, screenCursorY);
	}

	private static net.minecraft.world.inventory.Slot moveCursorToSlotDefault(
			Minecraft client,
			AbstractContainerScreen<?> screen,
			boolean mainInventoryOnly,
			net.minecraft.world.inventory.Slot ignoredSlot
	) {
		return moveCursorToSlot(client, screen, mainInventoryOnly, ignoredSlot, cursorX, cursorY);
	}

	private static net.minecraft.world.inventory.Slot moveCursorToSlot(
			Minecraft client,
			AbstractContainerScreen<?> screen,
			boolean mainInventoryOnly,
			net.minecraft.world.inventory.Slot ignoredSlot,
			double screenCursorX,
			double screenCursorY
	) {
		net.minecraft.world.inventory.Slot candidate = findTotemSlotIn(screen, mainInventoryOnly, ignoredSlot);
		if (candidate == null) {
			cursorX = -1.0;
			cursorY = -1.0;
			return null;
		}

		return warpCursorToSlotAt(client, screen, candidate, false, screenCursorX, screenCursorY);
	}

	private static net.minecraft.world.inventory.Slot warpCursorToSlot(
			Minecraft client,
			AbstractContainerScreen<?> screen,
			net.minecraft.world.inventory.Slot slot,
			boolean instant
	) {
		return warpCursorToSlotAt(client, screen, slot, instant, cursorX, cursorY);
	}

	private static net.minecraft.world.inventory.Slot warpCursorToSlotAt(
			Minecraft client,
			AbstractContainerScreen<?> screen,
			net.minecraft.world.inventory.Slot slot,
			boolean instant,
			double screenCursorX,
			double screenCursorY
	) {
		if (slot == null) {
			cursorX = -1.0;
			cursorY = -1.0;
			return null;
		}

		HandledScreenAccessor accessor =
				(HandledScreenAccessor) screen;
		long handle = client.getWindow().handle();
		double scale = client.getWindow().getGuiScale();
		double targetX = slot.x + accessor.getX() + 6 + 2;
		double targetY = slot.y + accessor.getY() + 6 + 2;

		if (instant) {
			cursorX = targetX;
			cursorY = targetY;
		} else {
			if (cursorX < 0.0 || cursorY < 0.0) {
				if (screenCursorX >= 0.0 && screenCursorY >= 0.0) {
					cursorX = screenCursorX;
					cursorY = screenCursorY;
				} else {
					cursorX = Minecraft.getInstance().mouseHandler.getScaledXPos(client.getWindow());
					cursorY = Minecraft.getInstance().mouseHandler.getScaledYPos(client.getWindow());
				}
			}

			double step = Math.max(0.5, coreMainClient.config.autoTotemSpeed / 3.0);
			cursorX = stepToward(cursorX, targetX, step);
			cursorY = stepToward(cursorY, targetY, step);
		}

		double windowX = cursorX * scale;
		double windowY = cursorY * scale;
		org.lwjgl.sdl.SDLMouse.SDL_WarpMouseInWindow(handle, (float) windowX, (float) windowY);

		ralvavo.totemcore.mixin.client.MouseHandlerAccessor mouseAccessor =
				(ralvavo.totemcore.mixin.client.MouseHandlerAccessor) client.mouseHandler;
		mouseAccessor.totemcore$setXpos(windowX);
		mouseAccessor.totemcore$setYpos(windowY);

		net.minecraft.world.inventory.Slot clickedSlot = accessor.totemcore$slotAt(cursorX, cursorY);
		accessor.setFocusedSlot(clickedSlot);
		focusedTotemSlot = clickedSlot;
		return clickedSlot;
	}

	private static net.minecraft.world.inventory.Slot findTotemSlot(AbstractContainerScreen<?> screen) {
		return findTotemSlotIn(screen, false, null);
	}

	private static net.minecraft.world.inventory.Slot findTotemSlotIn(
			AbstractContainerScreen<?> screen,
			boolean mainInventoryOnly,
			net.minecraft.world.inventory.Slot ignoredSlot
	) {
		Minecraft client = Minecraft.getInstance();
		if (client.player == null) return null;
		if (!mainInventoryOnly && client.player.getOffhandItem().is(Items.TOTEM_OF_UNDYING)) return null;

		for (net.minecraft.world.inventory.Slot candidate : screen.getMenu().slots) {
			if (candidate == ignoredSlot) continue;
			if (mainInventoryOnly && !isMainInventorySlot(candidate)) continue;
			if (!candidate.hasItem()) continue;
			if (!candidate.getItem().is(Items.TOTEM_OF_UNDYING)) continue;
			return candidate;
		}

		return null;
	}

	private static boolean isMainInventorySlot(net.minecraft.world.inventory.Slot slot) {
		int containerSlot = slot.getContainerSlot();
		return containerSlot >= 9 && containerSlot <= 35;
	}

	private static double stepToward(double current, double target, double step) {
		double difference = target - current;
		if (Math.abs(difference) <= step) {
			return target;
		}

		return current + Math.signum(difference) * step;
	}
}
