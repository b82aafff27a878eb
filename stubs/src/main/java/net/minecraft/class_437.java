// Stand-in for Minecraft's screen: a title, the client it is open on, and its init.
package net.minecraft;

public class class_437 {
    public final class_2561 title;
    protected class_310 field_22787;

    public class_437(class_2561 title) {
        this.title = title;
    }

    /** Called when the screen is opened. */
    protected void method_25426() {
    }
}
