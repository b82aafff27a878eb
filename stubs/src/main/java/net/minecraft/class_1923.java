// Stand-in for Minecraft's chunk position: only what the mod and the host stand-in call.
package net.minecraft;

public class class_1923 {
    public final int x, z;

    public class_1923(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /** The block at the chunk's centre column, at height y. */
    public class_2338 method_33943(int y) {
        return new class_2338(x * 16 + 8, y, z * 16 + 8);
    }
}
