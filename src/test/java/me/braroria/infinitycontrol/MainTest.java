/*
 * Runs the plug-in end to end: each test gets a fresh server in a temporary folder with Steve
 * already joined, sends it console lines, and checks either the printed text or the Player's
 * public fields. Output goes to a byte buffer, which run clears before each batch of lines.
 */
package me.braroria.infinitycontrol;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** Each job through the stand-in server, as its console drives the plug-in. */
public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private Player steve;

    @Before
    public void start() throws Exception {
        // Redirected before the server is built, because its constructor calls onEnable and the
        // first test reads that start message.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(folder.getRoot());
        server.console("join Steve");
        steve = server.getPlayer("Steve");
    }

    /** What the console lines print, without the players' state. */
    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        // Strips the state line printed for each player after every console line, which begins
        // with a word, a colon and a space; '[Steve] ' and '[Broadcast] ' lines don't match.
        return out.toString("UTF-8").replaceAll("(?m)^\\w+: .*\n", "");
    }

    @Test
    public void startWritesDefaultsKeepsEditedValuesAndStops() throws Exception {
        assertTrue(out.toString("UTF-8").startsWith("[InfinityControl] Plugin erfolgreich gestartet!\n"));
        Path config = folder.getRoot().toPath().resolve("InfinityControl/config.yml");
        // The file now holds only ts-message, so the 17 lines read back come from the bundled
        // defaults merged in when the next server starts.
        Files.write(config, "Config:\n  ts-message: '&aEigener TS'\n".getBytes("UTF-8"));
        server = new Server(folder.getRoot());
        List<String> saved = Files.readAllLines(config);
        assertEquals(17, saved.size());
        assertTrue(saved.contains("  ts-message: '&aEigener TS'"));
        assertTrue(run("join Steve", "Steve /ts").endsWith("[Steve] §aEigener TS\n"));
        assertEquals("[InfinityControl] Plugin erfolgreich beendet!\n", run("stop"));
    }

    @Test
    public void textCommandsSendTheirLinesWithColourCodes() throws Exception {
        String sent = run("Steve /info", "Steve /ts", "Steve /vote", "Steve /shop", "Steve /modify");
        // Splitting on the '[Steve] §' prefix gives one more piece than there are messages, hence
        // the minus one; 15 messages in all.
        assertEquals(3 + 1 + 4 + 4 + 3, sent.split("\\[Steve\\] §").length - 1);
        assertFalse(sent.contains("&"));
        // Only Steve's state line is printed, and it is stripped, so /info sends nothing to the
        // console sender.
        assertEquals("", run("console /info"));
    }

    @Test
    public void healNeedsPermissionAndFillsHealthAndFood() throws Exception {
        steve.health = 3;
        steve.foodLevel = 4;
        assertEquals("", run("Steve /heal"));
        assertEquals(3, steve.health, 0);
        assertEquals("[Steve] §aDu wurdest geheilt!\n", run("op Steve", "Steve /heal"));
        assertEquals(20, steve.health, 0);
        assertEquals(20, steve.foodLevel);
    }

    @Test
    public void gmSetsTheFourModesAndAnswersOtherArgumentsWithUsage() throws Exception {
        run("op Steve");
        for (GameMode mode : GameMode.values()) {
            // The number sent is the enum ordinal, from 0 for SURVIVAL up to 3 for SPECTATOR.
            run("Steve /gm " + mode.ordinal());
            assertEquals(mode, steve.gameMode);
        }
        // Labels are looked up in lower case, so /GameMode reaches the same command.
        run("Steve /GameMode 1");
        assertEquals(GameMode.CREATIVE, steve.gameMode);
        String usage = "[Steve] §cBenutze /gm <0|1|2|3>\n";
        assertEquals(usage + usage + usage, run("Steve /gm", "Steve /gm 1 2", "Steve /gm 7"));
    }

    @Test
    public void vanishThenVisible() throws Exception {
        run("op Steve", "Steve /vanish");
        assertEquals(GameMode.SPECTATOR, steve.gameMode);
        run("Steve /visible");
        assertEquals(GameMode.CREATIVE, steve.gameMode);
    }

    @Test
    public void chatnickSetsThreeNamesAndChatunnickTheDisplayNameBack() throws Exception {
        run("Steve /chatnick");
        assertEquals(Arrays.asList("§dNick", "§dNick", "§dNick"), Arrays.asList(steve.displayName, steve.customName, steve.playerListName));
        run("Steve /chatunnick");
        // The display name goes back to the login name while the custom name keeps the nick.
        assertEquals(Arrays.asList("Steve", "§dNick"), Arrays.asList(steve.displayName, steve.customName));
    }

    @Test
    public void joinQuitAndKickBroadcastTheirMessages() throws Exception {
        assertEquals("[Broadcast] §aAlex hat den Server betreten.\n[Broadcast] §cAlex hat den Server verlassen.\n"
                + "[Broadcast] §cSteve wurde gekickt.\n", run("join Alex", "quit Alex", "kick Steve"));
    }
}
