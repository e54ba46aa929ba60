/*
 * Checks the mod's command and tick behaviour by playing script lines through ExampleHost and
 * comparing the printed messages and status lines. The mod is loaded once for the class; each test
 * then gets a new world before it and sends the stop command after it, so a run started in one
 * test cannot keep attacking in the next. play joins what each line printed, and last takes the
 * final line, which after a tick line is the status line. assertRunStops starts over inside a test
 * to check that one setup ends a run with a given reason followed by STOPPED.
 */
package com.lorrera.kiliclevelplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrera.kiliclevelplus.example.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.Inventory;
import net.minecraft.class_1829;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the mod through the example host: loaded once from fabric.mod.json, then typed commands
 * and client ticks on a new world per test.
 */
class KilicLevelPlusTest {

    /**
     * Compared as exact strings, including the § colour codes.
     */
    private static final String STARTED = "§aKılıç leveli kasma başlatıldı.";
    private static final String STOPPED = "§cOtomatik saldırı durduruldu.";

    @BeforeAll
    static void load() throws Exception {
        ExampleHost.load();
    }

    @BeforeEach
    void newWorld() {
        ExampleHost.newWorld();
    }

    @AfterEach
    void stop() {
        // Sent even when nothing is running; its output is ignored.
        play("/kılıçlvl kapat");
    }

    private static List<String> play(String... lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            printed.addAll(ExampleHost.play(line));
        }
        return printed;
    }

    private static String last(List<String> printed) {
        return printed.get(printed.size() - 1);
    }

    /** After a stop and in a new world, a run started on the setup ends with the reason, then the stop message. */
    private void assertRunStops(String reason, String... setup) {
        stop();
        newWorld();
        play(setup);
        List<String> printed = play("/kılıçlvl aç", "tick 300");
        // The final line is the status line from "tick 300", so the two lines before it must be
        // the reason and then STOPPED; 300 ticks leave the run time to reach its stop condition.
        assertEquals(List.of(reason, STOPPED), printed.subList(printed.size() - 3, printed.size() - 1));
    }

    @Test
    void loadingRegistersTheCommandAndTheTickHook() {
        // "kılıçlvl" alone reaches a node with no command, which the dispatcher reports as
        // incomplete.
        assertEquals(List.of("error: incomplete command: kılıçlvl"), play("/kılıçlvl"));
        assertEquals("golem=100.0 selected=0 slot0=sword(5.0) slot1=empty iron=1", last(play("give 3 sword 5", "give 4 iron 1", "look golem", "/kılıçlvl aç", "tick 2")));
    }

    @Test
    void versionShowsTheVersionLine() {
        assertEquals(List.of("§aKilicLevelPlus V1.0§c ornekyazar§a tarafından yapıldı."), play("/kılıçlvl versiyon"));
    }

    @Test
    void startHitsTheGolemWhileFallingAndRepairsIt() {
        List<String> printed = play("give 5 sword 4", "give 20 sword 9", "give 30 sword 6", "give 12 iron 3", "look golem 50", "/kılıçlvl aç", "tick 40");
        // 61.5 is 50, plus 25 for the one ingot spent (3 down to 2), minus one falling hit with
        // the 9-damage sword moved to slot 0: 9 × 1.5 = 13.5.
        assertEquals("golem=61.5 selected=1 slot0=sword(9.0) slot1=iron x2 iron=2", last(printed));
        assertTrue(printed.containsAll(List.of("§eDemir taşınıyor...", "§bGolem yenilendi.")));
    }

    @Test
    void stopEndsTheRun() {
        play("give 0 sword 5", "give 12 iron 3", "look golem 50", "/kılıçlvl aç", "tick 25");
        assertEquals(List.of(STOPPED, "§cKılıç leveli kasma durduruldu."), play("/kılıçlvl kapat"));
        // 42.5 is 50 minus one falling hit of 5 × 1.5; unchanged health and iron after 40 more
        // ticks show that the run has stopped.
        assertEquals(List.of("golem=42.5 selected=1 slot0=sword(5.0) slot1=iron x3 iron=3"), play("tick 40"));
    }

    @Test
    void startNeedsALivingGolemInSightAndIgnoresARunningOne() {
        play("give 0 sword 5", "give 12 iron 3");
        // Nothing targeted, a non-golem entity, a golem the player cannot see and a golem at 0
        // health must each be refused; a "tick 5" printing only its status line shows that nothing
        // ran.
        for (String look : List.of("look none", "look other", "look golem", "look golem 0")) {
            play(look);
            if (look.equals("look golem")) {
                ExampleHost.golem.hidden = true;
            }
            assertEquals(List.of("§cSaldırılacak bir demir golem bulunamadı veya geçerli değil!"), play("/kılıçlvl aç"));
            assertEquals(1, play("tick 5").size());
        }
        play("look golem", "/kılıçlvl aç", "tick 3");
        // A start during a run prints only the started message again, with no error.
        assertEquals(List.of(STARTED), play("/kılıçlvl aç"));
    }

    @Test
    void theFirstSwordOfTheHighestDamageGoesToSlotZero() {
        List<String> printed = play("give 0 sword 3", "give 2 iron 3", "give 7 sword 5", "give 9 sword 5", "give 11 sword 3", "look golem", "/kılıçlvl aç", "tick 2");
        // Swords of 3, 5, 5 and 3 sit in slots 0, 7, 9 and 11; the 5 from slot 7 swaps with slot
        // 0, leaving the 3 in slot 7 and the slot 9 sword untouched.
        assertEquals("golem=100.0 selected=0 slot0=sword(5.0) slot1=empty iron=3", last(printed));
        Inventory inventory = ExampleHost.client.field_1724.method_31548();
        assertEquals(3.0, ((class_1829) inventory.method_5438(7).method_7909()).damage);
        assertEquals(5.0, ((class_1829) inventory.method_5438(9).method_7909()).damage);
        assertRunStops("§cKılıç bulunamadı!", "give 12 iron 3", "look golem");
    }

    @Test
    void ironIsUsedFromSlotOneAndItsLackStopsTheRun() {
        List<String> printed = play("give 0 sword 5", "give 1 iron 2", "give 12 iron 3", "look golem 50", "/kılıçlvl aç", "tick 40");
        // 67.5 is 50 + 25 - 5 × 1.5, with the ingot taken from the 2 already in slot 1, so nothing
        // is carried there and the total drops from 5 to 4.
        assertEquals("golem=67.5 selected=1 slot0=sword(5.0) slot1=iron x1 iron=4", last(printed));
        assertFalse(printed.contains("§eDemir taşınıyor..."));
        assertRunStops("§cEnvanterde demir bulunamadı! Mod durduruluyor.", "give 0 sword 5", "look golem");
        // A sword already in slot 1 is the only difference from the next setup.
        assertRunStops("§cDemir Taşınamadı!", "give 0 sword 5", "give 1 sword 2", "give 12 iron 3", "look golem 50");
        assertRunStops("§cDemir bitti.Durduruluyor.", "give 0 sword 5", "give 12 iron 3", "look golem 50");
    }

    @Test
    void theGolemDyingStopsTheRun() {
        // A golem at 5 health dies from the first hit, which must end the run.
        assertRunStops("§cHedef golem kayboldu/öldü veya oyun durumu değişti, mod durduruldu!", "give 0 sword 5", "give 12 iron 3", "look golem 5");
    }
}
