// Stand-in for Minecraft's entity: a position in a level, a custom name and a count of base ticks.
package net.minecraft;

public class class_1297 {
    private final class_1937 level;
    private double x, y, z;
    private String customName;
    public int baseTicks;

    public class_1297(class_1937 level, double x, double y, double z) {
        this.level = level;
        setPosition(x, y, z);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public class_1937 method_73183() {
        return level;
    }

    /** A box 0.6 wide and 1.8 high standing at the position. */
    public class_238 method_5829() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    /** The base tick. */
    public void method_5670() {
        baseTicks++;
    }
}
