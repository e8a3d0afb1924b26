/*
 * Toggles whether a player may fly. The current allow-flight flag decides the direction: an
 * enabled player is switched off and a disabled one is switched on. Each change is confirmed to
 * the player with a configured message and announced to every online holder of redefly.admin,
 * naming the player and their world. Console senders and players without redefly.voar get
 * configured error texts instead.
 */
package me.draderex.fly;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Voar implements CommandExecutor {

    private final Main plugin = Main.getMain();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("redefly.voar")) {
                // Because the flag is flipped rather than set, running the command twice returns
                // the player to their starting state.
                if (p.getAllowFlight()) {
                    p.setAllowFlight(false);
                    p.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + plugin.getConfig().getString("FlyDesativado").replace("&", "§"));
                    // The player who toggled also receives this notice if they hold redefly.admin,
                    // since the loop does not skip them.
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        if (player.hasPermission("redefly.admin")) {
                            player.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + "§cO jogador " + p.getName() + " desativou o modo de Fly no " + p.getLocation().getWorld().getName());
                        }
                    }
                } else {
                    p.setAllowFlight(true);
                    p.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + plugin.getConfig().getString("FlyAtivo").replace("&", "§"));
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        if (player.hasPermission("redefly.admin")) {
                            player.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + "§aO jogador " + p.getName() + " ativou o modo de Fly no " + p.getLocation().getWorld().getName());
                        }
                    }
                }
                return true;
            } else {
                p.sendMessage(plugin.getConfig().getString("SemPermissao").replace("&", "§"));
            }
        } else {
            Bukkit.getConsoleSender().sendMessage(plugin.getConfig().getString("ErroComandoConsole").replace("&", "§"));
        }
        // Returning false makes Bukkit also send the command's usage text, so only the no-permission
        // and console paths show it.
        return false;
    }

}
