/*
 * Toggles the sending player's permission to fly, gated by the redefly.voar permission, and
 * reports the new state with colour-coded messages read from the plugin config. Each toggle is
 * also broadcast to every online player holding redefly.admin, and console senders only receive an
 * error message.
 */
package me.draderex.fly;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Voar implements CommandExecutor {

	/**
	 * Resolved once when the executor is built, so Main.getMain() must already return the plugin
	 * instance by then.
	 */
	private final Main plugin = Main.getMain();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player)sender;

			if(p.hasPermission("redefly.voar")) {

				// The current flag decides the direction: allowed flight gets switched off,
				// otherwise it gets switched on.
				if(p.getAllowFlight()) {

					p.setAllowFlight(false);
					// Replacing "&" with "§" turns config colour codes into Minecraft formatting,
					// so "&a" becomes "§a".
					p.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + plugin.getConfig().getString("FlyDesativado").replace("&", "§"));

					// Notify every online admin about the change
					for(Player player : Bukkit.getOnlinePlayers()) {

						if(player.hasPermission("redefly.admin")) {

							// The sender also receives this notice if they hold the admin
							// permission.
							player.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + "§cO jogador " + p.getName() + " desativou o modo de Fly no " + p.getLocation().getWorld().getName());
						}
					}

					return true;
				} else {

					p.setAllowFlight(true);
					p.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + plugin.getConfig().getString("FlyAtivo").replace("&", "§"));

					// Notify every online admin about the change
					for(Player player : Bukkit.getOnlinePlayers()) {

						if(player.hasPermission("redefly.admin")) {

							player.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + "§aO jogador " + p.getName() + " ativou o modo de Fly no " + p.getLocation().getWorld().getName());
						}
					}

					return true;
				}
			} else {

				p.sendMessage(plugin.getConfig().getString("SemPermissao").replace("&", "§"));
			}
		} else {

			Bukkit.getConsoleSender().sendMessage(plugin.getConfig().getString("ErroComandoConsole").replace("&", "§"));
		}

		// Reached only on a missing permission or a console sender; returning false makes Bukkit
		// show the command's usage text.
		return false;
	}
	
}
