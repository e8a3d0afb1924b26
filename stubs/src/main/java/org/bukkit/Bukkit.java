// Stand-in for the Bukkit API: only the members the plugins call.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;

public final class Bukkit {

    /** The running stand-in server, set when it is made. */
    public static StandInServer server;

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }
}
