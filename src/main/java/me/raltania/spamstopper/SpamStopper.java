/*
 * Rate-limits chat per player and optionally rewrites each accepted message by collapsing long
 * runs of a repeated non-digit character and lowercasing runs of capitals. A map from player name
 * to the time of their last accepted message is written by the chat handler and cleared when the
 * player quits. Default settings are written on enable only when no config file exists.
 */
package me.raltania.spamstopper;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class SpamStopper extends JavaPlugin implements Listener {

	/**
	 * Keyed by player name; a concurrent map because chat events can arrive off the main thread.
	 */
	private Map<String, Long> LastMessage = new ConcurrentHashMap<String, Long>();
	
	public void onEnable(){
		//CONFIG
		getServer().getPluginManager().registerEvents(this, this);
		try {
			File dirs = new File("plugins/SpamStopper");
			File file = new File("plugins/SpamStopper/config.yml");
			dirs.mkdirs();
			if (!file.exists()) {
				FileConfiguration config = getConfig();
				config.set("message", "You have to wait a bit before sending another message!");
				config.set("time", 3);
				config.set("anticaps", true);
				config.set("antichar", true);
				saveConfig();
			}
		} catch (Exception e) {
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerChat(final AsyncPlayerChatEvent event) {
		if (event.getPlayer().hasPermission("SpamStopper.Exempt")) return;
		FileConfiguration config = getConfig();
		boolean canChat = true;
		
		if (LastMessage.containsKey(event.getPlayer().getName())) {
			long diff = new Date().getTime() - LastMessage.getOrDefault(event.getPlayer().getName(), 0L);
			// With time 3 the limit is 3000 ms, so a message 2500 ms after the last accepted one
			// is cancelled.
			if (diff < Integer.parseInt(config.getString("time")) * 1000) canChat = false;
		}
		
		if (canChat) {
			
			// The flags are compared as the string "true", not read as booleans.
			if ("true".equals(config.getString("antichar")) || "true".equals(config.getString("anticaps"))) {
				
				String endmsg = event.getMessage();
				
				//ANTICHAR
				if ("true".equals(config.getString("antichar"))) {
					// Matches a non-digit followed by three or more copies, so "heyyyyy" becomes
					// "hey" while "!!!" stays.
					String expr = "([\\D])\\1{3,}";
					String r = "$1";
					endmsg = endmsg.replaceAll(expr, r);
				}
				
				//ANTICAPS
				if ("true".equals(config.getString("anticaps"))) {
					// Only runs of two or more capitals change, so "HELLO World" becomes "hello
					// World".
					String expr = "([A-Z]){2,}";
					Pattern pattern = Pattern.compile(expr);
					Matcher matcher = pattern.matcher(endmsg);
					StringBuffer sb = new StringBuffer();
					while (matcher.find())
					{
						matcher.appendReplacement(sb, matcher.group().toLowerCase());
				    }
					matcher.appendTail(sb);
					endmsg = sb.toString();
				}
				
				event.setMessage(endmsg);
			}
			
			// Only accepted messages reset the timer, so rejected attempts do not extend the wait.
			LastMessage.put(event.getPlayer().getName(), new Date().getTime());
		} else {
			event.setCancelled(true);
			event.getPlayer().sendMessage(ChatColor.RED + config.getString("message"));
		}
	}
	
	@EventHandler
	public void onPlayerLogout(PlayerQuitEvent event) {
		if (LastMessage.containsKey(event.getPlayer().getName())) {
			// A player who rejoins starts with no cooldown.
			LastMessage.remove(event.getPlayer().getName());
		}
	}
}
