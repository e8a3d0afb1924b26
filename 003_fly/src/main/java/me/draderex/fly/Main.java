/*
 * Stores the instance for getMain, writes the default config and binds only the voar command.
 */
package me.draderex.fly;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main main;

	public static Main getMain() {
		return main;
	}

	@Override
	public void onEnable() {
		main = this;
		saveDefaultConfig();
		getCommand("voar").setExecutor(new Voar());
	}
}
