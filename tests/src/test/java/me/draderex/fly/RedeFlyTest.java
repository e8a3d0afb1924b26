/*
 * Loads each built plugin jar into a fresh StandInServer, feeds it scripted input lines and
 * compares everything printed against the expected text. Player messages come back prefixed with
 * "[name] " and console messages bare, and a usage line follows whenever an executor returns
 * false. Each start deletes the copied config.yml so the jar's default is written again, and run
 * clears the shared buffer so each assertion sees only its own lines. The 003 jar is only checked
 * for voar, since it binds no redefly.
 */
package me.draderex.fly;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Test;

/** Runs each plugin's jar, built before this module, in the stand-in server. */
public class RedeFlyTest {

    /**
     * Prefix the plugin puts on its own messages; refusals and usage lines come without it.
     */
    private static final String P = "§b[RedeFly] ";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;
    private File config;

    /**
     * Deleting the config first makes saveDefaultConfig copy the jar's default again, so edits
     * made by an earlier test do not carry over.
     */
    private void start(String version) throws Exception {
        File folder = new File("target/plugins" + version);
        config = new File(folder, "RedeFly/config.yml");
        config.delete();
        server = new StandInServer(new PrintStream(out, true, "UTF-8"));
        server.load(new File("../" + version + "_fly/target/fly-" + version + "-1.0.jar"), folder);
    }

    private String run(String... lines) throws IOException {
        // Reset first so the returned text covers only these lines, which are joined with newlines
        // and read as if typed.
        out.reset();
        server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString("UTF-8");
    }

    @Test
    public void voarTogglesFlightAndTellsAdmins() throws Exception {
        for (String version : new String[] {"001", "002", "003"}) {
            start(version);
            // Only bia holds redefly.admin, and she alone gets the notice about ana's change.
            assertEquals(version, "[ana] " + P + "§aFly ativado!\n[bia] " + P + "§aO jogador ana ativou o modo de Fly no world\n",
                    run("join ana redefly.voar", "join bia redefly.admin", "ana /voar"));
            assertTrue(server.players.get("ana").getAllowFlight());
            assertEquals(version, "[ana] " + P + "§cFly desativado!\n[bia] " + P + "§cO jogador ana desativou o modo de Fly no world\n",
                    run("ana /voar"));
            assertFalse(server.players.get("ana").getAllowFlight());
        }
    }

    @Test
    public void voarRefusesWithoutPermissionAndFromTheConsole() throws Exception {
        for (String version : new String[] {"001", "002", "003"}) {
            start(version);
            // Each refusal returns false, so the sender also gets the usage text /voar, once as
            // ana and once bare on the console.
            assertEquals(version, "[ana] §cSem permissão para voar!\n[ana] /voar\n§cSó jogadores podem voar!\n/voar\n", run("join ana", "ana /voar", "voar"));
            assertFalse(server.players.get("ana").getAllowFlight());
        }
    }

    @Test
    public void reloadRereadsTheConfig() throws Exception {
        for (String version : new String[] {"001", "002"}) {
            start(version);
            run("join ana redefly.voar redefly.reload", "ana /voar");
            // Edits the copied config after the first /voar turned flight on, so the next /voar
            // disables it and shows the edited word only if reload reread the file.
            Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("desativado", "desligado"));
            String console = version.equals("001") ? "§aRedeFly recarregado com sucesso!\n" : "";
            assertEquals(version, "[ana] §aRedeFly recarregado com sucesso!\n" + console + "[ana] " + P + "§cFly desligado!\n",
                    run("ana /redefly reload", "ana /voar"));
        }
    }

    @Test
    public void redeflyAloneSendsTheHint() throws Exception {
        start("001");
        // The 001 jar sends the hint to the player and again to the console; the 002 jar sends it
        // only to the player.
        assertEquals("[ana] " + P + "§cUse /redefly reload\n" + P + "§cUse /redefly reload\n", run("join ana", "ana /redefly"));
        start("002");
        assertEquals("[ana] " + P + "§cUse /redefly reload\n", run("join ana", "ana /redefly"));
    }

    @Test
    public void redeflyRefusesWithoutPermissionAndFromTheConsole() throws Exception {
        start("001");
        // The 001 jar also logs the refused attempt on the console.
        assertEquals("[ana] §cSem permissão\n§cO jogador: ana§ctentou digitar: §a/redefly reload. §cmas não tinha permissão!\n[ana] /redefly reload\n§cSó jogadores podem recarregar!\n/redefly reload\n",
                run("join ana", "ana /redefly reload", "redefly reload"));
        start("002");
        // The 002 jar refuses the console's bare redefly the same way as redefly reload.
        assertEquals("[ana] §cSem permissão\n[ana] /redefly reload\n§cSó jogadores podem recarregar!\n/redefly reload\n",
                run("join ana", "ana /redefly reload", "redefly"));
    }
}
