package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Minecraft server, with a console: loads the plugin that plugin.yml names, enables
 * it, and hands each line typed at the console to it as a command.
 */
public class ConsoleServer {
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;

	public ConsoleServer(File pluginsFolder) throws ReflectiveOperationException {
		description = new PluginDescriptionFile(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0].replaceFirst("^/", "");
		// Aliases declared in plugin.yml are not matched here, unlike on the real server.
		if (!description.getCommands().containsKey(label)) {
			sender.sendMessage("Unknown command");
			return;
		}
		// The real server sends the command's usage text when onCommand returns false, but this
		// stub ignores the result.
		plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		ConsoleServer server = new ConsoleServer(new File("plugins"));
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				server.dispatch(console, line);
			}
		}
	}
}
