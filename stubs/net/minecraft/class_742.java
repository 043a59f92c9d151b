// Stand-in for Minecraft's client player.
package net.minecraft;

import java.util.List;

public record class_742(class_8685 method_52814, class_1664... shownParts) {
    public boolean method_7348(class_1664 part) { return List.of(shownParts).contains(part); }
}
