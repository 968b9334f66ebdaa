/*
 * Drives the plugin through ConsoleServer as console lines, with a fresh temporary plugins folder,
 * a fresh log capture and a newly enabled server for each test. run dispatches one line from a
 * Sender that records its replies and has admin rights as a flag, then returns what it was told.
 * Tests check those replies, the captured log and the config.yml text on disk, and they rely on
 * the default list being TNT then Bedrock.
 */
package net.elraria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ConsoleServer;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the console stand-in, as the server hands lines to the plugin. */
class BannedListTest {
	@TempDir
	File plugins;
	File configFile;
	ConsoleServer server;
	List<String> log = new ArrayList<String>();

	/** A sender that keeps what it is told; it lacks every permission unless it is an admin. */
	record Sender(List<String> told, boolean admin) implements CommandSender {
		public void sendMessage(String message) {
			told.add(message);
		}

		public boolean hasPermission(String permission) {
			return admin;
		}
	}

	@BeforeEach
	void start() throws Exception {
		// ArrayList.add returns true, so every record still passes the filter after its message is
		// copied into log. The filter is set before the server is built so that messages from
		// onEnable are caught.
		Logger.getLogger("BannedList").setFilter(record -> log.add(record.getMessage()));
		configFile = new File(plugins, "BannedList/config.yml");
		server = new ConsoleServer(plugins);
	}

	List<String> run(boolean admin, String line) {
		Sender sender = new Sender(new ArrayList<String>(), admin);
		server.dispatch(sender, line);
		return sender.told;
	}

	List<String> run(String line) {
		return run(true, line);
	}

	String config() throws Exception {
		return Files.readString(configFile.toPath());
	}

	@Test
	void enableWritesDefaultConfigAndLogsCount() throws Exception {
		assertTrue(config().contains("TNT:Griefing"));
		assertTrue(log.contains("BannedList v1.0 by SampleDev loaded"));
		assertTrue(log.contains("[BannedList] Banned Items: 2"));
	}

	@Test
	void showsPageInConfiguredColours() {
		assertEquals(List.of("§b----------=[% Banned List - Page 1/1 %]=----------",
				"§6TNT§7: §fGriefing", "§6Bedrock§7: §fUnbreakable",
				"§b----------=[% /banned <page> %]=----------"), run("banned"));
	}

	@Test
	void pageRules() {
		for (int i = 0; i < 23; i++) {
			run("banned admin add Item" + i + ":r");
		}
		// The 23 added items plus the two defaults make 25, which gives three pages of ten. Page 3
		// holds items 21 to 25 between a header and a footer, so it has seven lines.
		assertEquals(7, run("banned 3").size());
		assertTrue(run("banned 0").get(0).contains("Page 1/3"));
		assertEquals(List.of("§4Page not found"), run("banned 4"));
		assertEquals(List.of("abc is not a page number"), run("banned abc"));
		// Ids start at 0 with TNT and Bedrock, so Item18 has id 20, the first entry on admin page
		// 3; index 0 is that page's header.
		assertEquals("20. Item18", run("banned admin list 3").get(1));
	}

	@Test
	void reloadReadsFileAgain() throws Exception {
		// One entry has a colon inside its reason and one has no colon, which checks that only the
		// first colon splits the entry and that a missing reason shows as empty.
		Files.writeString(configFile.toPath(), config() + "- 'Sign:No: colons'\n- NoColon\n");
		assertEquals(List.of("§bBannedList reloaded. Items: 4"), run("banned reload"));
		assertEquals("§6Sign§7: §fNo: colons", run("banned").get(3));
		assertEquals("§6NoColon§7: §f", run("banned").get(4));
	}

	@Test
	void withoutPermissionReloadRefusesAndAdminIsSilent() throws Exception {
		assertEquals(List.of("§4BannedList Insufficient Permissions!"), run(false, "banned reload"));
		// A non-admin gets no reply at all to admin commands, and the file stays unchanged.
		assertEquals(List.of(), run(false, "banned admin add Stone:Griefing"));
		assertTrue(!config().contains("Stone"));
	}

	@Test
	void adminMenuAndList() {
		assertEquals(4, run("banned admin").size());
		assertEquals(List.of("0. TNT", "1. Bedrock"), run("banned admin list").subList(1, 3));
	}

	@Test
	void addSavesAndReloads() throws Exception {
		assertEquals(List.of(), run("banned admin add Stone:Griefing"));
		// An entry without a colon is not saved.
		run("banned admin add NoColon");
		assertTrue(config().contains("Stone:Griefing") && !config().contains("NoColon"));
		assertEquals("§6Stone§7: §fGriefing", run("banned").get(3));
		assertEquals(List.of("§c/banned admin add <name:reason> - add item to list"), run("banned admin add a b"));
	}

	@Test
	void delSavesAndKeepsLaterAdds() throws Exception {
		run("banned admin del 0");
		assertTrue(!config().contains("TNT") && config().contains("Bedrock"));
		assertEquals(List.of("0. Bedrock"), run("banned admin list").subList(1, 2));
		run("banned admin add Stone:Griefing");
		// After TNT is deleted, Stone has id 1, so id 9 is out of range and must leave the list as
		// it is.
		run("banned admin del 9");
		assertTrue(config().contains("Stone:Griefing"));
		assertEquals("§6Stone§7: §fGriefing", run("banned").get(2));
		assertEquals(List.of("Not a number"), run("banned admin del x"));
		assertEquals(List.of("§c/banned admin del <id> - remove an item from list"), run("banned admin del"));
	}
}
