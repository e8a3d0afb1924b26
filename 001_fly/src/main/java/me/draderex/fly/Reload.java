/*
 * Handles the redefly command for players. With no arguments, it sends a usage hint. With the
 * reload argument and the redefly.reload permission, it rereads the plugin's configuration through
 * the shared Main instance. Each reply is echoed to the server console, and a permission refusal
 * is logged there with the player's display name.
 */
package me.draderex.fly;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor {

    /**
     * Looked up once, when the executor is created, so every later call uses that same plugin
     * object.
     */
    private final Main plugin = Main.getMain();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cSó jogadores podem recarregar!");
            return false;
        }
        Player p = (Player) sender;
        if (cmd.getLabel().equalsIgnoreCase("redefly")) {
            if (args.length == 0) {
                // The configured prefix writes colour codes with &, and replacing it with § gives
                // the section-sign codes the client renders.
                p.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + "§cUse /redefly reload");
                Bukkit.getConsoleSender().sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§") + "§cUse /redefly reload");
                return true;
            }
        }
        if (p.hasPermission("redefly.reload")) {
            if (args[0].equalsIgnoreCase("reload")) {
                plugin.reloadConfig();
                p.sendMessage("§aRedeFly recarregado com sucesso!");
                Bukkit.getConsoleSender().sendMessage("§aRedeFly recarregado com sucesso!");
                return true;
            }
        } else {
            p.sendMessage("§cSem permissão");
            Bukkit.getConsoleSender().sendMessage("§cO jogador: " + p.getDisplayName() + "§ctentou digitar: §a/redefly reload. §cmas não tinha permissão!");
        }
        // Returning false lets Bukkit also show the command's usage text, after a refusal or an
        // unknown subcommand.
        return false;
    }
}
