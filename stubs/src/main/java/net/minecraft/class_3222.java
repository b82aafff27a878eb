// Stand-in for Minecraft's server player: an entity that joins its level's players.
package net.minecraft;

public class class_3222 extends class_1297 {
    public class_3222(class_3218 level, double x, double y, double z) {
        super(level, x, y, z);
        level.method_18456().add(this);
    }
}
