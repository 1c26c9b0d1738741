// Stand-in for the game's Direction: the horizontal ones, which a cocoa pod can face.
package net.minecraft.core;

public enum Direction { NORTH, SOUTH, WEST, EAST }
