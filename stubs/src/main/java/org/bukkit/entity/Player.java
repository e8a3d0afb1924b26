// Stand-in for the Bukkit API: only the members the plugins call.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** An online player in the world "world"; a message to them prints as "[NAME] message". */
public class Player extends CommandSender {

    private final String name;
    private final Collection<String> permissions;
    private final Location location = new Location(new World("world"));
    private boolean allowFlight;

    public Player(String name, Collection<String> permissions, PrintStream out) {
        super(out);
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage("[" + name + "] " + message);
    }
}
