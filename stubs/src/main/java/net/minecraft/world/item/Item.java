// Stand-in for the game's Item: an item kind, compared by identity.
package net.minecraft.world.item;

public class Item {}
