package org.bukkit.command;

/** Stand-in for the Bukkit API's command: the name that a line at the console starts with. */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
