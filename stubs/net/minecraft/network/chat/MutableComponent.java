// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        Object[] text = new Object[args.length];
        for (int i = 0; i < args.length; i++) text[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        // String.format throws on a bad pattern, while the real translatable component shows the
        // raw key instead.
        return String.format(Language.getInstance().getOrDefault(key), text);
    }
}
