// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private String name;
	private FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public void init(Server server, Map<String, Object> description) {
		this.server = server;
		name = (String) description.get("name");
		reloadConfig();
		((Map<String, Map<String, String>>) description.get("commands")).forEach((command, properties) -> commands.put(command, new Command(command, properties == null ? null : properties.get("permission"))));
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(Paths.get("plugins", name, "config.yml"), getClass().getResourceAsStream("/config.yml"));
	}

	public void saveConfig() {
		config.save();
	}
}
