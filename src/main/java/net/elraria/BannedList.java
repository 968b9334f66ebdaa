/*
 * Runs a Bukkit plugin that shows and edits a paged list of banned items kept under "items" in the
 * config. onEnable writes the default config, creates the shared BannedListUtil and loads the
 * list, so commands depend on it having run first. The /banned command then sends each subcommand
 * to that helper.
 */
package net.elraria;

import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class BannedList extends JavaPlugin {

	FileConfiguration config;
	/**
	 * Static, so every command uses the helper built in onEnable.
	 */
	private static BannedListUtil util;
	
	/**
	 * Item count returned by getList, refreshed on enable and on reload.
	 */
	int banLength;

	@Override
	public void onEnable() {
		// Writes the bundled config only when no file exists yet, so getList finds the default
		// items.
		saveDefaultConfig();
		config = this.getConfig();

		util = new BannedListUtil(this);
		banLength = util.getList();
		this.getLogger().info(getDescription().getName() + " v" + getDescription().getVersion() + " by SampleDev loaded");
		this.getLogger().info("[" + getDescription().getName() + "] Banned Items: " + banLength);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("banned")) {
			int page = 0;
			if (args.length == 0) {
				page = 1;
				util.showBanned(sender, page, false);
				return true;
			}
			else if (args[0].equalsIgnoreCase("reload")) {
				if (!sender.hasPermission("bannedlist.reload")) {
					sender.sendMessage(util.getInsuf());
					return true;
				}
				// Rereads the file before getList, which fetches plugin.getConfig() again, so the
				// count matches the file on disk.
				reloadConfig();
				banLength = util.getList();
				sender.sendMessage(ChatColor.AQUA + getName() + " reloaded. Items: " + banLength);
				return true;
			}
			else if (args[0].equalsIgnoreCase("admin")) {
				if (!sender.hasPermission("bannedlist.admin")) {
					return true;
				}
				else if (args.length == 1) {
					sender.sendMessage(ChatColor.DARK_RED + getName() + " Admin Menu v" + getDescription().getVersion());
					sender.sendMessage(ChatColor.RED + "/banned admin list <page> - get numeric ID list & page");
					sender.sendMessage(ChatColor.RED + "/banned admin add <name:reason> - add item to list");
					sender.sendMessage(ChatColor.RED + "/banned admin del <id> - remove an item from list");
					return true;
				}
				else if (args.length >= 2) {
					if (args[1].equalsIgnoreCase("list") && args.length == 2) {
						page = 1;
					}
					if (args[1].equalsIgnoreCase("list")) {
						if (args.length == 2) {
							page = 1;
						}
						else if (args.length >= 3) {
							// Non-numeric text falls back to page 1. showBanned raises pages below
							// 1 to 1 and rejects pages past the end: 25 items make 3 pages, so
							// page 4 prints "Page not found".
							if (NumberUtils.isNumber(args[2])) {
								page = NumberUtils.toInt(args[2]);
							}
							else {
								page = 1;
							}
						}
						util.showBanned(sender, page, true);
						return true;
					}
					else if (args[1].equalsIgnoreCase("add")) {
						if (args.length == 3) {
							util.addBanned(args[2]);
						}
						else {
							sender.sendMessage(ChatColor.RED + "/banned admin add <name:reason> - add item to list");
						}
						return true;
					}
					else if (args[1].equalsIgnoreCase("del")) {
						if (args.length == 3) {
							if (NumberUtils.isNumber(args[2])) {
								// The id is the index printed by admin list; delBanned ignores ids
								// outside 0 to size minus 1.
								int id = NumberUtils.toInt(args[2], -1);
								util.delBanned(id);
							}
							else {
								sender.sendMessage("Not a number");
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + "/banned admin del <id> - remove an item from list");
						}
						return true;
					}
				}
				return true;
			}
			else if (NumberUtils.isNumber(args[0])) {
				page = NumberUtils.toInt(args[0]);
			} 
			else {
				sender.sendMessage(args[0] + " is not a page number");
				return true;
			}
			util.showBanned(sender, page, false);
			return true;
		}
		return false;
	}
}
