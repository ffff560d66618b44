// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	/**
	 * The folder is named after the class, not after plugin.yml's name as in Bukkit.
	 */
	private File file = new File("plugins/" + getClass().getSimpleName() + "/config.yml");
	private FileConfiguration config;

	public Server getServer() {
		return new Server();
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try (FileInputStream in = new FileInputStream(file)) {
				config.putAll(new Yaml().load(in));
			} catch (IOException e) {
			}
		}
		return config;
	}

	public void saveConfig() throws IOException {
		try (FileWriter out = new FileWriter(file)) {
			out.write(new Yaml().dumpAsMap(config));
		}
	}
}
