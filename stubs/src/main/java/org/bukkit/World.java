// Stand-in for the Bukkit API: only the members the plugins call.
package org.bukkit;

public record World(String name) {

    public String getName() {
        return name;
    }
}
