// Stand-in for Minecraft's wither: a mob.
package net.minecraft;

public class class_1528 extends class_1308 {
    public class_1528(class_1937 level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
