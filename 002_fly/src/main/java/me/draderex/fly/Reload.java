/*
 * Handles the /redefly command: console senders get a configured error, a bare /redefly shows a
 * usage hint, and /redefly reload rereads the plugin configuration for players holding
 * redefly.reload.
 */
package me.draderex.fly;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor {
	private final Main plugin = Main.getMain();

    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
            if (!(sender instanceof Player)) {
                // The & to § swap turns colour codes written in the config into Minecraft
                // formatting codes, and every configured message in these commands goes through
                // the same swap.
                sender.sendMessage(plugin.getConfig().getString("ErroComandoConsoleReload").replace("&", "§"));
                return false;
            }
            final Player p = (Player)sender;
            if (cmd.getLabel().equalsIgnoreCase("redefly") && args.length == 0) {
                p.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + "§cUse /redefly reload");
                return true;
            } 
            if (p.hasPermission("redefly.reload")) {
                // A player with permission who passes an argument other than reload gets no
                // message, and the method falls through to return false.
                if (args[0].equalsIgnoreCase("reload")) {
                	this.plugin.reloadConfig();
                    p.sendMessage("§aRedeFly recarregado com sucesso!");
                    return true;
                }
            } else {
                p.sendMessage("§cSem permissão");
            }
            // Returning false makes Bukkit also send the command's usage text, after a refusal or an
            // unknown subcommand.
            return false;
    }
}
