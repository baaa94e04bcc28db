/*
 * Reads a letter definition from the client resources as JSON and builds a PotLetter from its
 * texture, text, color and page fields; any failure yields null.
 */
package net.dorvilin.lostisland.client.letter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.dorvilin.lostisland.world.letter.PotLetter;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public final class ClientPotLetterLoader {

    private ClientPotLetterLoader() {}

    public static PotLetter load(ResourceLocation id) {
        // An id such as ns:foo maps to the resource ns:letters/foo.json.
        ResourceLocation path = ResourceLocation.fromNamespaceAndPath(
                id.getNamespace(),
                "letters/" + id.getPath() + ".json"
        );

        try (
                InputStream stream =
                        Minecraft.getInstance()
                                .getResourceManager()
                                .open(path)
        ) {
            JsonObject root =
                    JsonParser.parseReader(
                            new InputStreamReader(stream)
                    ).getAsJsonObject();

            ResourceLocation texture =
                    ResourceLocation.parse(
                            root.get("texture").getAsString()
                    );

            List<String> lines = new ArrayList<>();
            // Each text entry is a translation key or an empty string, kept in order.
            for (JsonElement e : root.getAsJsonArray("text")) {
                lines.add(e.getAsString());
            }

            // Integer.decode accepts decimal, 0x hex or # hex, so "#4A3A2A" becomes 0x4A3A2A.
            int color =
                    Integer.decode(
                            root.get("color").getAsString()
                    );

            int page =
                    root.get("page").getAsInt();

            return new PotLetter(
                    texture,
                    lines,
                    color,
                    page
            );

        } catch (Exception e) {
            // A missing resource, bad JSON, a missing field or a malformed number all end here,
            // and callers treat null as a letter that did not load.
            return null;
        }
    }
}
