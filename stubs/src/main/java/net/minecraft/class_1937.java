// Stand-in for Minecraft's level; a plain instance stands for a client-side level.
package net.minecraft;

public class class_1937 {
}
