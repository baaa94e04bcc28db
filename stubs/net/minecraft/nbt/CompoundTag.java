// Stand-in for Minecraft's CompoundTag: named values of saved data.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private record Num(byte getId, Number value) implements Tag {
    }

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    private Number number(String key) {
        return tags.get(key) instanceof Num n ? n.value() : 0;
    }

    public void putInt(String key, int value) {
        tags.put(key, new Num((byte) TAG_INT, value));
    }

    public int getInt(String key) {
        return number(key).intValue();
    }

    public void putFloat(String key, float value) {
        tags.put(key, new Num((byte) TAG_FLOAT, value));
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public void putDouble(String key, double value) {
        tags.put(key, new Num((byte) TAG_DOUBLE, value));
    }

    public double getDouble(String key) {
        return number(key).doubleValue();
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, new Num((byte) TAG_BYTE, (byte) (value ? 1 : 0)));
    }

    public boolean getBoolean(String key) {
        return number(key).byteValue() != 0;
    }

    public void putString(String key, String value) {
        tags.put(key, StringTag.valueOf(value));
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag getList(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.size() == 0 || list.getElementType() == elementType)) return list;
        return new ListTag();
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    @Override
    public String toString() {
        // Prints the Java map and record forms, not the SNBT text that the real CompoundTag gives.
        return tags.toString();
    }
}
