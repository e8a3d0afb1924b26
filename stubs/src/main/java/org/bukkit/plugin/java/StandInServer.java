// Stand-in for a Bukkit server: loads the plugins, then runs the lines typed on standard input.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    public final Map<String, Player> players = new LinkedHashMap<>();
    public final CommandSender console;
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public StandInServer(PrintStream out) {
        this.out = out;
        console = new CommandSender(out);
        // Each new server overwrites Bukkit.server, whereas Bukkit's setServer throws once a
        // server is already set.
        Bukkit.server = this;
    }

    /** Loads each jar in plugins/, then reads commands from standard input until it ends. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out);
        File folder = new File("plugins");
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar, folder);
        }
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Loads the plugin in a jar or class folder, with its data folder in the plugins folder, and enables it. */
    @SuppressWarnings("unchecked")
    public void load(File plugin, File folder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        main.dataFolder = new File(folder, (String) description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, keys) -> {
            PluginCommand command = new PluginCommand(name, keys == null ? null : keys.get("usage"));
            main.commands.put(name, command);
            commands.put(name, command);
        });
        // Only onEnable runs here, while Bukkit calls onLoad on a plugin before enabling it.
        main.onEnable();
        out.println("Enabled " + description.get("name"));
    }

    /** Runs each line: "join NAME [PERMISSION...]", "NAME /COMMAND [ARGS...]" or a console command. */
    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("join") && words.length > 1) {
                players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length), out));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                if (players.containsKey(words[0])) {
                    dispatch(players.get(words[0]), Arrays.copyOfRange(words, 1, words.length));
                } else {
                    out.println(words[0] + " is not online");
                }
            } else {
                dispatch(console, words);
            }
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].replaceFirst("^/", "");
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + label);
            return;
        }
        try {
            // A RuntimeException from the executor is reported only to the console here, while
            // Bukkit also tells the sender that an internal error occurred.
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            console.sendMessage("Error in /" + label + ": " + e);
        }
    }
}
