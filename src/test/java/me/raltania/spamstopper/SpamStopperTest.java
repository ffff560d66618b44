/*
 * Feeds scripted chat lines into the stub server's console loop and compares what it prints, first
 * with no config file and then with one written out.
 */
package me.raltania.spamstopper;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class SpamStopperTest {
	/**
	 * Swaps the global stdin and stdout without restoring them, and only the player named op gets
	 * permissions.
	 */
	private String run(String lines) {
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		Server.main(new String[] {"op"});
		return out.toString();
	}

	@Test
	public void chatJobs() throws Exception {
		File config = new File("plugins/SpamStopper/config.yml");
		config.delete();
		assertEquals("<bob> hey Yo\n[to bob] \u00A7cYou have to wait a bit before sending another message!\n<op> HEYYYY\n<bob> heyyy\n",
			run("bob HEY Yoooo\nbob hi\nop HEYYYY\nbob /quit\nbob heyyy\n"));
		// The next run builds a new plugin, which reads this file.
		Files.write(config.toPath(), "message: Wait\ntime: 60\nanticaps: false\n".getBytes());
		assertEquals("<bob> HEYYYY\n[to bob] \u00A7cWait\n", run("bob HEYYYY\nbob hi\n"));
	}
}
