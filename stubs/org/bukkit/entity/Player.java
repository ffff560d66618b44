// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class Player {
	private String name;
	private boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Ignores the permission name, unlike Bukkit.
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
