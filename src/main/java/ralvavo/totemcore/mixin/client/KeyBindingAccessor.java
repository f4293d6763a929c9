/*
 * Reads the private key of KeyMapping when an instance is cast to this interface.
 */
package ralvavo.totemcore.mixin.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.KeyMapping;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(KeyMapping.class)
public interface KeyBindingAccessor {
    /**
     * The totemcore$ prefix keeps this added method from clashing with members of KeyMapping.
     */
    @Accessor("key")
    InputConstants.Key totemcore$getBoundKey();
}
