package net.dorvilin.lostisland.world.letter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

/**
 * Loads a single letter definition JSON from the server data pack. Lookup path:
 * {@code data/<namespace>/letters/<letter_path>.json}.
 */
public final class PotLetterLoader {

    private PotLetterLoader() {}

    /**
     * Returns null on any failure: missing resource, malformed JSON, absent "texture", "text",
     * "color" or "page" field, or a bad colour string.
     */
    public static PotLetter load(MinecraftServer server, ResourceLocation id) {
        ResourceLocation path = ResourceLocation.fromNamespaceAndPath(
                id.getNamespace(), "letters/" + id.getPath() + ".json");
        try (InputStream stream = server.getResourceManager().open(path)) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(stream)).getAsJsonObject();
            ResourceLocation texture = ResourceLocation.parse(root.get("texture").getAsString());
            List<String> lines = new ArrayList<>();
            for (JsonElement e : root.getAsJsonArray("text")) {
                lines.add(e.getAsString());
            }
            // The colour is read as a string, so "0xRRGGBB", "#RRGGBB" and plain decimal are all
            // accepted.
            int color = Integer.decode(root.get("color").getAsString());
            int page = root.get("page").getAsInt();
            return new PotLetter(texture, lines, color, page);
        } catch (Exception e) {
            return null;
        }
    }
}
