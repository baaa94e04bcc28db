// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Tag> tags = new ArrayList<>();

    public boolean add(Tag tag) {
        if (!tags.isEmpty() && tags.get(0).getId() != tag.getId()) return false;
        return tags.add(tag);
    }

    public int size() {
        return tags.size();
    }

    public String getString(int index) {
        return index >= 0 && index < tags.size() && tags.get(index) instanceof StringTag s ? s.getAsString() : "";
    }

    byte getElementType() {
        return tags.isEmpty() ? 0 : tags.get(0).getId();
    }

    @Override
    public byte getId() {
        return TAG_LIST;
    }

    @Override
    public String toString() {
        // Prints Java record forms, not the SNBT text of the real ListTag.
        return tags.toString();
    }
}
