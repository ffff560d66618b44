// Stand-in for a Minecraft server whose console runs SpamStopper, and for the Bukkit API's Server.
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;

import me.raltania.spamstopper.SpamStopper;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Server {
	public static class PluginManager {
		/**
		 * Registers nothing in this stub, unlike Bukkit, which hooks the listener into event
		 * dispatch; main calls the handlers directly.
		 */
		public void registerEvents(Listener listener, Object plugin) {
		}
	}

	public PluginManager getPluginManager() {
		return new PluginManager();
	}

	public static void main(String[] args) {
		SpamStopper plugin = new SpamStopper();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] line = in.nextLine().split(" ", 2);
			if (line.length < 2) continue;
			Player player = new Player(line[0], Arrays.asList(args).contains(line[0]));
			if (line[1].equals("/quit")) {
				plugin.onPlayerLogout(new PlayerQuitEvent(player));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line[1]);
				plugin.onPlayerChat(event);
				if (!event.isCancelled()) System.out.println("<" + line[0] + "> " + event.getMessage());
			}
		}
	}
}
