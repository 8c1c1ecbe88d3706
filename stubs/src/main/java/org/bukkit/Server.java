// Stands in for a Bukkit server, its players typing on standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] operatorNames) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new Server(), description);
		plugin.getServer().pluginManager.enablePlugin(plugin);
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().split(" ");
			Player player = new Player() {
				@Override
				public void sendMessage(String message) {
					System.out.println("[" + words[0] + "] " + message);
				}

				@Override
				public boolean hasPermission(String permission) {
					return Arrays.asList(operatorNames).contains(words[0]);
				}
			};
			String label = words[1].substring(1);
			Command command = plugin.getCommand(label);
			if (command == null) {
				player.sendMessage("Unknown command.");
			} else if (command.testPermission(player) && !plugin.onCommand(player, command, label, Arrays.copyOfRange(words, 2, words.length))) {
				// Bukkit sends the usage text from plugin.yml here. This stub always sends the
				// slash and label, which matches only Bukkit's default usage.
				player.sendMessage("/" + label);
			}
		}
		plugin.onDisable();
	}
}
