/*
 * Runs the plugin end to end on a fresh server with an economy, driving it with console lines and
 * counting matching lines in the server log. Counts from run cover the whole log since start, so
 * later assertions in a test include earlier output.
 */
package wtf.n1zamu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;
import wtf.n1zamu.util.RandomLocationUtil;

class NMerchantTest {
    @TempDir
    File folder;
    Server server;

    @BeforeEach
    void start() throws Exception {
        start(true);
    }

    /**
     * Builds a new server in the same folder and enables the plugin again, so files from an
     * earlier start remain.
     */
    void start(boolean economy) throws Exception {
        server = Console.start(folder, economy);
        Console.load(server, getClass().getClassLoader());
    }

    long run(String text, String... lines) {
        for (String line : lines) {
            Console.run(server, line);
        }
        return server.lines.stream().filter(line -> line.contains(text)).count();
    }

    @Test
    void startKeepsEditedItemsAndNeedsEconomy() throws Exception {
        Path items = folder.toPath().resolve("plugins/NMerchant/items.yml");
        Files.writeString(items, "edited: {}");
        start(true);
        // Without an Economy the plugin ends up disabled, and items.yml keeps the edited text
        // through both restarts, so enabling leaves an existing file alone.
        start(false);
        assertEquals(1, run("NMerchant is disabled"));
        assertEquals("edited: {}", Files.readString(items));
    }

    @Test
    void spawnReplacesAndDespawnRemovesForAdminsOnly() {
        // bob is not op, so the command is refused and he gets the usage text with the label
        // filled in.
        assertEquals(1, run("[to bob] /nMerchant <spawn|despawn>", "join bob", "chat bob /nMerchant spawn"));
        assertEquals(1, run("has left", "nMerchant spawn", "tick 1200", "nMerchant spawn", "tick 1200"));
        // Cumulative: the first despawn adds one departure, and the second finds no merchant and
        // adds none.
        assertEquals(2, run("has left", "nMerchant despawn", "nMerchant despawn"));
        assertEquals(2, run("Merchant is glowing"));
        assertEquals(List.of("bob"), server.worlds.get("world").entities.stream().map(entity -> entity.getName()).toList());
    }

    @Test
    void tabCompletesForAdminsOnly() {
        run("", "join admin", "op admin", "join bob", "tab admin nMerchant ", "tab admin nMerchant x ", "tab bob nMerchant ");
        // The first four log lines are the two enable lines and two joins, so these are the three
        // completions; each tab line's trailing space adds an empty last argument.
        assertEquals(List.of("[spawn, despawn]", "[]", "[]"), server.lines.subList(4, 7));
    }

    @Test
    void timerWaitsForPlayersAndMerchantLeavesAfterLiveTime() {
        assertEquals(1, run("when 2 players are online, now 1", "join bob", "tick 6000"));
        assertEquals(1, run("has arrived at", "join carol", "tick 6000", "tick 2399"));
        assertEquals(0, run("has left"));
        // The merchant is still there after 14399 ticks in all and leaves on tick 14400.
        assertEquals(1, run("has left", "tick 1"));
    }

    @Test
    void onlyTheMerchantOpensTheMenu() {
        assertEquals(1, run("Crafting", "nMerchant spawn", "join bob", "interact bob bob", "inv bob"));
        assertEquals(18, run("_GLASS_PANE x1", "interact bob Merchant", "inv bob"));
        assertEquals(1, run("11: DIAMOND_SWORD x1 name=\u00a7bMerchant's sword lore=[\u00a77Price: 100, \u00a77Sold: 0/2] "
                + "enchants={VANISHING_CURSE=1} flags=[HIDE_ENCHANTS, HIDE_ATTRIBUTES]"));
        assertEquals(1, run("15: GOLDEN_APPLE x4 name=\u00a76Golden apples lore=[\u00a774 apples for 50, \u00a77Sold: 0/5] enchants={} flags=[]"));
    }

    @Test
    void purchaseRunsCommandsAndClicksOutsideItemsBuyNothing() {
        assertEquals(1, run("bob has 500.0", "nMerchant spawn", "join bob 500", "interact bob Merchant", "click bob 40", "balance bob"));
        run("", "click bob 11", "balance bob", "inv bob");
        // Neither give nor me is a registered command, so each is only logged as an issued
        // command; me is issued by bob.
        for (String text : List.of("/give bob diamond_sword 1", "bob issued server command: /me bought a sword", "bob has 400.0", "Sold: 1/2")) {
            assertEquals(1, run(text));
        }
        assertEquals(2, run("click cancelled: true"));
    }

    @Test
    void limitIsSharedUntilNextSpawnAndMoneyIsCheckedFirst() {
        run("", "nMerchant spawn", "join bob 1000", "join carol 1000", "join dave", "interact bob Merchant",
                "interact carol Merchant", "interact dave Merchant", "click bob 11", "click carol 11");
        // The sword is sold out after bob and carol, yet dave, who joined with 0, gets the money
        // message, so balance is checked before stock.
        assertEquals(1, run("[to dave] \u00a7cYou do not have enough money.", "click dave 11"));
        assertEquals(1, run("[to bob] \u00a7cThis item is sold out.", "click bob 11"));
        // Respawning resets the sold count: bob pays 100 before and 100 after the respawn, from
        // 1000.
        assertEquals(1, run("bob has 800.0", "nMerchant spawn", "interact bob Merchant", "click bob 11", "balance bob"));
        assertEquals(0, run("click cancelled: false", "click carol 11"));
    }

    @Test
    void stopDespawnsMerchant() {
        run("", "nMerchant spawn");
        Console.stop(server);
        assertEquals(1, run("has left"));
        assertEquals(List.of(), server.worlds.get("world").entities);
    }

    @Test
    void safeLocationIsASolidColumnInRange() {
        World world = server.worlds.get("world");
        for (int x = -3; x <= 3; x++) {
            // Only x 2 is solid at z 0; rangeX 3 and rangeZ 0 keep every pick among these seven
            // columns, so each of the 20 results must be 2, 64 + 1, 0.
            world.setHighestBlockType(x, 0, x == 2 ? Material.GRASS_BLOCK : Material.WATER);
        }
        for (int i = 0; i < 20; i++) {
            var location = RandomLocationUtil.findSafeLocation(world, 3, 0);
            assertEquals(List.of(2.0, 65.0, 0.0), List.of(location.getX(), location.getY(), location.getZ()));
        }
    }
}
