package ralvavo.totemcore;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;

/**
 * Builds the UI sound instances that coreMainClient plays through the client's sound manager.
 */
public class SoundPlayer {
    public static SimpleSoundInstance createSoundInstance(SoundEvent soundEvent, float pitch, float volume) {
        return SimpleSoundInstance.forUI(soundEvent, pitch, volume);
    }
}
