// Stand-in for Minecraft's server level: its players and the random ticks of a chunk.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_18456() {
        return players;
    }

    /** Does randomTickSpeed random ticks on the chunk. */
    public void method_18203(class_2818 chunk, int randomTickSpeed) {
        chunk.randomTicks += randomTickSpeed;
    }
}
