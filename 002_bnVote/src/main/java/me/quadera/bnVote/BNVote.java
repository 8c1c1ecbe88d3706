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
	public void onDisable() 
	{
		System.out.println("BNVote deactivated");
	}
	
	@Override
	public void onEnable() 
	{
		loadConfig();
		reloadConfig();
		System.out.println("BNVote activated");
		this.getCommand("vr").setPermissionMessage(ChatColor.RED + "These do not have permission!");
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		}
	}
	
	
		public void loadConfig()
		{
			final FileConfiguration cfg = getConfig();

			cfg.options().copyDefaults(true);

			saveConfig();
		}
	
		@Override
		public boolean onCommand(CommandSender sender,  Command cmd,	String commandLabel, String[] args)
	{
		boolean succeed = false;

		if (sender instanceof Player) {

			Player p = (Player) sender;


			if (cmd.getName().equalsIgnoreCase("vote")) {
				String l = getConfig().getString("link");
				if (args.length == 0) {
					p.sendMessage(ChatColor.DARK_AQUA + "[BNVote] " +ChatColor.GOLD + "Click this Link: " +ChatColor.WHITE+ l);
					succeed = true;
				}
			}
			if (cmd.getName().equalsIgnoreCase("vr"))
			{
			     if (p.hasPermission("bnvote.admin"))
			    {
					    this.getServer().getPluginManager().enablePlugin(this);
						reloadConfig();
					    p.sendMessage(ChatColor.GREEN + "[BNVote] Config reloaded!");
					    System.out.println("[BNVote] Config reloaded!");
					    return true;
			    }
			}
		}
		return succeed;
	}
}
