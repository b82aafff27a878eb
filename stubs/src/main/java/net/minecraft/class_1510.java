// Stand-in for Minecraft's ender dragon: a mob.
package net.minecraft;

public class class_1510 extends class_1308 {
    public class_1510(class_1937 level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
