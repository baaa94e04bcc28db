// Stand-in for Minecraft's client: the game instance with its player.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    private final ResourceManager resourceManager = new MultiPackResourceManager("assets");
    private MinecraftServer singleplayerServer;
    private ClientPacketListener connection;
    private int mouseX = -1;
    private int mouseY = -1;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    /**
     * Prints each change and only initialises the new screen; Minecraft's setScreen also calls
     * removed on the screen it replaces and, with no level, turns null into the title screen.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        System.out.println("[host] screen " + (screen == null ? "closed" : screen.getClass().getSimpleName()));
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /**
     * Only posts LoggingOut and clears client state; Minecraft's disconnect also halts the
     * integrated server, which stays set here.
     */
    public void disconnect() {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        setScreen(null);
        player = null;
        level = null;
        connection = null;
    }

    // host: the integrated server and the client's connection to it
    public void setSingleplayerServer(MinecraftServer server) {
        this.singleplayerServer = server;
    }

    public void setConnection(ClientPacketListener connection) {
        this.connection = connection;
    }

    // host: the HUD (RenderGuiEvent.Post, when a level is loaded), then the open screen on top; returns what was drawn
    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        if (level != null) NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        if (screen != null) screen.render(graphics, mouseX, mouseY, 1.0F);
        return graphics;
    }

    // host: mouse and keyboard input, routed as the game routes it
    public void moveMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    public boolean click(int x, int y) {
        moveMouse(x, y);
        return screen != null && screen.mouseClicked(x, y, 0);
    }

    public boolean scroll(double amount) {
        return screen != null && screen.mouseScrolled(mouseX, mouseY, 0, amount);
    }

    public boolean pressKey(int keyCode) {
        if (screen != null) return screen.keyPressed(keyCode, 0, 0);
        if (player == null || !options.keyInventory.matches(keyCode, 0)) return false;
        setScreen(new InventoryScreen(player));
        return true;
    }
}
