// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() { return text; }

    @Override
    public String toString() { return text; }
}
