// Stand-in for Minecraft's matrix stack, a type only.
package net.minecraft;

public class class_4587 {
}
