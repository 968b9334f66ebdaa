package org.bukkit.command;

/** Stand-in for the Bukkit API's command sender: whoever typed the command. */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
