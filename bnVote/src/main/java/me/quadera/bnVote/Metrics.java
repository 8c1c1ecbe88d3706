/*
 * Sends the plugin's name, UTF-8 encoded, to the address under the metrics-url config key every 30
 * minutes on a daemon thread, skipping a failed attempt until the next round.
 */
package me.quadera.bnVote;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final URL url;
	private final String pluginName;

	public Metrics(JavaPlugin plugin) throws IOException {
		url = new URL(plugin.getConfig().getString("metrics-url"));
		pluginName = plugin.getName();
	}

	public void start() {
		Thread thread = new Thread(() -> {
			try {
				while (true) {
					try {
						URLConnection connection = url.openConnection();
						connection.setDoOutput(true);
						connection.getOutputStream().write(pluginName.getBytes("UTF-8"));
						// Reading the response sends the buffered body; failures fall into the
						// empty catch and wait for the next round.
						connection.getInputStream().close();
					} catch (IOException e) {
					}
					Thread.sleep(30 * 60 * 1000);
				}
			} catch (InterruptedException e) {
			}
		});
		thread.setDaemon(true);
		thread.start();
	}
}
