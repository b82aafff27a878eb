// Stand-in for Minecraft's client: only the screen it shows.
package net.minecraft;

public class class_310 {
    public class_437 screen;

    /** Makes the screen the current one and initialises it. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        screen.field_22787 = this;
        screen.method_25426();
    }
}
