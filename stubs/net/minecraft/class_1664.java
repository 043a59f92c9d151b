// Stand-in for Minecraft's player model parts.
package net.minecraft;

/**
 * One constant; Minecraft's model part enum has several.
 */
public enum class_1664 { field_7563 }
