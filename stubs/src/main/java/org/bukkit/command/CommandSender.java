// Stand-in for the Bukkit API: only the members the plugins call.
package org.bukkit.command;

import java.io.PrintStream;

/** Who runs a command; as such, the server's console, which prints each message as it is. */
public class CommandSender {

    private final PrintStream out;

    public CommandSender(PrintStream out) {
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println(message);
    }
}
