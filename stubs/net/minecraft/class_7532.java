// Stand-in for Minecraft's player skin drawer.
package net.minecraft;

/**
 * Empty here; Minecraft's skin drawer has draw methods.
 */
public class class_7532 {}
