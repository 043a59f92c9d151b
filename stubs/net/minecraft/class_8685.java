// Stand-in for Minecraft's skin textures.
package net.minecraft;

/**
 * One component; Minecraft's skin textures hold several.
 */
public record class_8685(class_2960 comp_1626) {}
