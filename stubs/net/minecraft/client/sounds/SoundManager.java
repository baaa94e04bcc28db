// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final List<String> played = new ArrayList<>();

    public void play(SoundInstance sound) {
        String line = "sound " + sound.getLocation() + " ui volume " + sound.getVolume() + " pitch " + sound.getPitch();
        played.add(line);
        System.out.println("[host] " + line);
    }

    // host: the sounds played so far, without the "[host] " prefix
    public List<String> played() {
        return played;
    }
}
