// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.event.Listener;

public class Server {
	public static class PluginManager {
		public void registerEvents(Listener listener, Object plugin) {
		}
	}

	public PluginManager getPluginManager() {
		return new PluginManager();
	}

}
