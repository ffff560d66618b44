// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public void set(String path, Object value) {
		put(path, value);
	}

	public String getString(String path) {
		// Flat keys only; no dotted paths.
		Object value = get(path);
		return value == null ? null : value.toString();
	}
}
