// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    public List<AABB> toAabbs() {
        return boxes;
    }

    public double min(Direction.Axis axis) {
        return boxes.stream().mapToDouble(b -> axis == Direction.Axis.X ? b.minX : axis == Direction.Axis.Y ? b.minY : b.minZ)
            .min().orElse(Double.POSITIVE_INFINITY);
    }

    public double max(Direction.Axis axis) {
        return boxes.stream().mapToDouble(b -> axis == Direction.Axis.X ? b.maxX : axis == Direction.Axis.Y ? b.maxY : b.maxZ)
            .max().orElse(Double.NEGATIVE_INFINITY);
    }
}
