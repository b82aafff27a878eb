// Stand-in for Minecraft's mob: an entity with an AI step that counts how often it ran.
package net.minecraft;

public class class_1308 extends class_1297 {
    public int aiSteps;

    public class_1308(class_1937 level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /** The AI step. */
    public void method_6023() {
        aiSteps++;
    }
}
