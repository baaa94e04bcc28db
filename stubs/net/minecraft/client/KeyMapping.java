// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private final int key;

    public KeyMapping(String name, int keyCode, String category) {
        this.key = keyCode;
    }

    /**
     * The scan code is ignored; Minecraft's matches compares it for keys bound by scan code.
     */
    public boolean matches(int keyCode, int scanCode) {
        return keyCode == key;
    }
}
