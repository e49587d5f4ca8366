// Stand-in for Minecraft's text component, holding plain text.
package net.minecraft;

public class class_5250 {
    private final String string;

    public class_5250(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
