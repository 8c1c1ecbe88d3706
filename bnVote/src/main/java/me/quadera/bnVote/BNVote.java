/*
 * Bukkit plugin that shows players a vote link and reward amount read from config.yml, along with
 * help and info texts, and lets holders of bnvote.admin reload that config. On enable it writes
 * any missing default keys to the config file, rereads it, sets permission messages and starts
 * Metrics. onCommand reads link and amount from the loaded config on every call, so after a reload
 * the next /vote shows the new values without a restart.
 */
package me.quadera.bnVote;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BNVote extends JavaPlugin {

	@Override
	public void onDisable() {
		System.out.println("BNVote deactivated");
	}

	@Override
	public void onEnable() {
		// Must run before reloadConfig: it saves the file with the bundled defaults filled in, and
		// reloadConfig then rereads that file from disk.
		loadConfig();
		reloadConfig();
		System.out.println("BNVote activated");
		// getCommand returns null for a command not declared in plugin.yml, so both vreload and vr
		// must be declared there or this throws a NullPointerException.
		getCommand("vreload").setPermissionMessage(ChatColor.RED + "Dazu fehlt dir die Berechtigung!");
		this.getCommand("vr").setPermissionMessage(ChatColor.RED + "These do not have permission!");
		// An IOException from Metrics is discarded, so startup goes on without it.
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {}
	}

	public void loadConfig() {
		FileConfiguration config = this.getConfig();
		// copyDefaults(true) makes keys that exist only in the default configuration part of the
		// saved file.
		config.options().copyDefaults(true);
		saveConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Stays false for console senders, for any arguments and for unmatched names, so Bukkit
		// then prints the command's usage text.
		boolean succeed=false;
		if (sender instanceof Player){
			Player player=(Player)sender;
			if(cmd.getName().equalsIgnoreCase("vote")) {
				String link = getConfig().getString("link");
				// A missing amount key reads as 0, and a missing link as null.
				int amount = getConfig().getInt("amount");
				if(args.length == 0){
					player.sendMessage(ChatColor.DARK_AQUA + "----------BNVote Introduction----------");
					player.sendMessage(ChatColor.BLUE + "1. Klicke auf diesen Link: " + ChatColor.WHITE + link);
					player.sendMessage(ChatColor.BLUE + "2. Gebe deinen inGame Namen ein");
					player.sendMessage(ChatColor.BLUE + "3. Gebe den Sicherheitscode ein");
					player.sendMessage(ChatColor.BLUE + "4. Klicke dann auf:" + ChatColor.WHITE + " Bewerten");
					player.sendMessage(ChatColor.BLUE + "5. Du erhälst für das Voten " + ChatColor.WHITE + amount + " Dollar");
					player.sendMessage(ChatColor.BLUE + "");
					player.sendMessage(ChatColor.BLUE + "Hilfe: /vhelp");
					player.sendMessage(ChatColor.DARK_AQUA + "-------------------------------------");
					succeed = true;
				}
			}
			if(cmd.getName().equalsIgnoreCase("vhelp")){
				if(args.length == 0 ){
					player.sendMessage(ChatColor.DARK_AQUA + "----------BNVote Help----------");
					player.sendMessage(ChatColor.BLUE + "/vote " + "Gibt den Votelink aus.");
					player.sendMessage(ChatColor.BLUE + "/vinfo " + "Gibt informationen zum Plugin aus.");
					player.sendMessage(ChatColor.RED + "/vreload " + "Config wird neu geladen.");
					player.sendMessage(ChatColor.DARK_AQUA + "------------------------------");
					succeed = true;
				}
			}
			if(cmd.getName().equalsIgnoreCase("vinfo")){
				if(args.length == 0){
					player.sendMessage(ChatColor.DARK_AQUA + "----------BNVote Information----------");
					player.sendMessage(ChatColor.BLUE + "Plugin Autor: " + "ExampleAuthor");
					player.sendMessage(ChatColor.BLUE + "Plugin Version: " + "Beta v1.0");
					player.sendMessage(ChatColor.BLUE + "Webseite: " + "http://vote-server.example");
					player.sendMessage(ChatColor.BLUE + "Bukkit: " + "http://shortlink.example/plugin");
					player.sendMessage(ChatColor.DARK_AQUA + "------------------------------------");
					succeed = true;
				}
			}
			// Without bnvote.admin this branch is skipped and succeed, still false, is returned.
			if(cmd.getName().equalsIgnoreCase("vreload")){
				if(player.hasPermission("bnvote.admin")){
					this.getServer().getPluginManager().enablePlugin(this);
					this.reloadConfig();
					player.sendMessage(ChatColor.GREEN + "[BNVote] Config reloaded!");
					System.out.println("[BNVote] Config reloaded!");
		 			return true;
				}
			}
			// Repeats the vreload branch under a second command name.
			if (cmd.getName().equalsIgnoreCase("vr"))
			{
				if (player.hasPermission("bnvote.admin"))
				{
					this.getServer().getPluginManager().enablePlugin(this);
					reloadConfig();
					player.sendMessage(ChatColor.GREEN + "[BNVote] Config reloaded!");
					System.out.println("[BNVote] Config reloaded!");
					return true;
				}
			}
		}
		return succeed;
	}
}
