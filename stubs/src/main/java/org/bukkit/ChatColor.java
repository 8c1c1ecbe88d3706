// Stands in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	BLUE, DARK_AQUA, GOLD, GREEN, RED, WHITE;

	@Override
	public String toString() {
		return "§" + "936acf".charAt(ordinal());
	}
}
