package net.elraria;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * The lists are static and shared by every instance. name, reason and entries line up by position,
 * so index i refers to the same entry in each.
 */
public class BannedListUtil {

	private static int size = 0;
	private static int pages = 0;
	private static int itemsPerPage = 10;
	private static int banLength = 0;
	private static List<String> name = new ArrayList<String>(); // store the names of the items
	private static List<String> reason = new ArrayList<String>(); // store the ban reasons
	private static List<String> entries = new ArrayList<String>(); // store names:reason strings
	private BannedList plugin;
	private FileConfiguration config;

	private String ins_perms;

	public BannedListUtil(BannedList plugin) {
		this.plugin = plugin;
		this.config = plugin.getConfig();
		ins_perms = ChatColor.DARK_RED
				+ plugin.getName() + " Insufficient Permissions!";
	}

	public void showBanned(CommandSender sender, int page, boolean showIds) {
		size = name.size(); // get the size of the arrays
		// This is ceiling division. 25 items at 10 per page gives 2 here, then 3 after the
		// remainder check.
		pages = size / itemsPerPage; // get the # of pages (round down)
		if (size % itemsPerPage != 0) {
			pages++; // Add 1 to the total if needed
		}
		// An empty list still shows page 1, with only the header and footer.
		if (pages == 0) {
			pages++; // Make sure the minimum pages is 1
		}
		if (page < 1) {
			page = 1; // Page can't be 0 or less
		}
		if (page > pages) {
			sender.sendMessage(ChatColor.DARK_RED + "Page not found");
			return;
		}
		sender.sendMessage(ChatColor.AQUA + "----------=[% Banned List - Page "
				+ page + "/" + pages + " %]=----------");
		// Page 2 covers indices 10 to 19 and stops early at size.
		for (int i = (itemsPerPage * (page - 1)); (i < (itemsPerPage * page))
				&& (i < size); i++) {
			if (!showIds) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						config.getString("prefix-color") + name.get(i)
								+ config.getString("colon-color") + ": "
								+ config.getString("reason-color")
								+ reason.get(i)));
			} else {
				// The admin view prints the raw index, which is the id that delBanned takes.
				sender.sendMessage(i + ". " + name.get(i));
			}
		}
		sender.sendMessage(ChatColor.AQUA
				+ "----------=[% /banned <page> %]=----------");
	}

	public void addBanned(String item) {
		if (item.contains(":")) {
			entries.add(item);
			// The whole list is written back under "items" and then re-read, so the lists follow
			// the saved file.
			config.set("items", entries);
			plugin.saveConfig();
			plugin.reloadConfig();
			getList();
		}
	}

	public void delBanned(int id) {
		// The lists are refreshed first so the id points at the current config entries.
		getList();
		if ((name.size() > 0) && (reason.size() > 0)
				&& (id >= 0) && (id < entries.size())) {
			entries.remove(id);
			config.set("items", entries);
			plugin.saveConfig();
		}
		plugin.reloadConfig();
		getList();
	}

	private void emptyArrays() {
		name.clear();
		reason.clear();
		entries.clear();
		banLength = 0;
	}

	public int getList() {
		config = plugin.getConfig();
		emptyArrays();
		// Each entry is split at its first colon, and the reason keeps any later colons. "Stone:No
		// griefing" gives name "Stone" and reason "No griefing".
		for (String key : config.getStringList("items")) {
			int split = key.indexOf(":");
			int sLength = key.length();
			if (split < 0) {
				split = sLength; // an entry with no colon is all name, with an empty reason
			}
			String itemName = key.substring(0, split);
			String itemReason = key.substring(Math.min(split + 1, sLength), sLength);
			name.add(itemName);
			reason.add(itemReason);
			entries.add(key);
			++banLength;
		}
		return banLength;
	}

	public String getInsuf() {
		return ins_perms;
	}
}
