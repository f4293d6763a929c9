package ralvavo.totemcore.mixin.client;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Generates setters for MouseHandler's stored cursor position, so other code can overwrite the
 * coordinates it keeps.
 */
@Mixin(MouseHandler.class)
public interface MouseHandlerAccessor {
    @Accessor("xpos")
    void totemcore$setXpos(double xpos);

    @Accessor("ypos")
    void totemcore$setYpos(double ypos);
}
