/*
 * Toggles whether the sending player may fly, for players holding redefly.voar. It answers with
 * configured messages and tells every online player holding redefly.admin who changed it and in
 * which world. Messages are read from the plugin config on each call, so a config reload takes
 * effect without rebuilding the executor.
 */
package me.draderex.fly;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Voar implements CommandExecutor {
	/**
	 * Taken once when the executor is built, so it holds whatever instance Main.getMain returns at
	 * that moment.
	 */
	private final Main plugin = Main.getMain();

    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
            
            if(sender instanceof Player){
                
                Player p = (Player)sender;
            
		if(p.hasPermission("redefly.voar")){
                    // The current allow-flight flag picks the direction: true turns flight off and
                    // false turns it on, so repeated calls alternate.
                    if(p.getAllowFlight()){
                        p.setAllowFlight(false);
                        p.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§")+
                                plugin.getConfig().getString("FlyDesativado").replace("&", "§"));
                        // Notify online admins
                        for(Player player: Bukkit.getOnlinePlayers()){
                            // The loop includes the toggling player, so one who also holds
                            // redefly.admin receives both their own reply and the admin notice.
                            if(player.hasPermission("redefly.admin")){ 
                                player.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§")+ 
                                        "§cO jogador " + p.getName() + " desativou o modo de Fly no " + p.getLocation().getWorld().getName());
                            }
                        } 
                    }else{
                        p.setAllowFlight(true);
                        p.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§")+ plugin.getConfig().getString("FlyAtivo").replace("&", "§"));
                        // Notify online admins
                        for(Player player: Bukkit.getOnlinePlayers()){
                            if(player.hasPermission("redefly.admin")){ 
                                player.sendMessage(plugin.getConfig().getString("Prefixo").replace("&", "§")+ 
                                        "§aO jogador " + p.getName() + " ativou o modo de Fly no " + p.getLocation().getWorld().getName());
                            }
                        }
		    }
                    return true;
                }else{
			p.sendMessage(plugin.getConfig().getString("SemPermissao").replace("&", "§"));
		}
                    
            }else{
                // Console and other non-player senders get the error through the server's console
                // sender rather than through the sender passed in.
                Bukkit.getConsoleSender().sendMessage(plugin.getConfig().getString("ErroComandoConsole").replace("&", "§"));
            }
            // False after a refusal, so Bukkit also sends the usage text there.
            return false;
	}
}
