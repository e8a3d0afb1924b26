// Stand-in for the Bukkit API: only the members the plugins call.
package org.bukkit;

public record Location(World world) {

    public World getWorld() {
        return world;
    }
}
