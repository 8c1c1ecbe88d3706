// Stands in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Set<JavaPlugin> enabled = new HashSet<>();

	public void enablePlugin(JavaPlugin plugin) {
		// Unlike Bukkit, this stub enables the plugin without firing an event.
		if (enabled.add(plugin)) {
			plugin.onEnable();
		}
	}
}
