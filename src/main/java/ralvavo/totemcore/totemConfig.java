package ralvavo.totemcore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the mod's user settings and stores them as pretty-printed JSON in totemcore.json inside
 * the Fabric config directory. load writes a default file when none exists. Otherwise it parses
 * the file with Gson and clamps bad values through normalize. Any read or parse failure returns
 * defaults and leaves the file as it is. save creates the directory if needed, overwrites the file
 * and silently discards I/O errors.
 */
public class totemConfig {

    private static final Gson GSON = new GsonBuilder()
        .setPrettyPrinting()
        .create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
        .getConfigDir()
        .resolve("totemcore.json");

    public boolean autoTotem = true;
    public double autoTotemSpeed = 75.0D;
    public boolean inventoryProt = true;
    public boolean closeGUI = true;
    public int closeGuiTicks = 6;
    public DTapMode dTapSetup = DTapMode.OFF;
    public boolean soundEffects = true;
    public boolean chatLogs = true;

    public static totemConfig load() {
        if (Files.notExists(CONFIG_PATH)) {
            totemConfig config = new totemConfig();
            config.save();
            return config;
        }

        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            // Gson fills a default-constructed instance, so fields missing from the JSON keep
            // their initializer values; an empty file yields null instead.
            totemConfig config = GSON.fromJson(reader, totemConfig.class);
            if (config == null) {
                config = new totemConfig();
            }
            config.normalize();
            return config;
        } catch (IOException | RuntimeException ignored) {
            // Defaults returned here are never saved, so a malformed file stays on disk unchanged.
            return new totemConfig();
        }
    }

    public void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException ignored) {
        }
    }

    private void normalize() {
        if (dTapSetup == null) {
            dTapSetup = DTapMode.OFF;
        }
        // Example: a stored speed of 0 loads as 0.5, and a closeGuiTicks of -3 loads as 0.
        autoTotemSpeed = Math.max(0.5D, autoTotemSpeed);
        closeGuiTicks = Math.max(0, closeGuiTicks);
    }

    public enum DTapMode {
        OFF,
        ON,
        ONLY_IN_AIR
    }
}
