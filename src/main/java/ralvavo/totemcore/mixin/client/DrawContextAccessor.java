/*
 * Exposes the private method_25295 of class_332 as an invoker, so code can cast a class_332 to
 * this interface and call it directly.
 */
package ralvavo.totemcore.mixin.client;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public interface DrawContextAccessor {
    /**
     * Arguments pass through in the declared order, with u1 and u2 ahead of v1 and v2 rather than
     * paired per corner.
     */
    @Invoker("method_25295")
    void totemcore$drawTexturedQuad(
            RenderPipeline pipeline,
            class_2960 texture,
            int x1,
            int y1,
            int x2,
            int y2,
            float u1,
            float u2,
            float v1,
            float v2,
            int color
    );
}
