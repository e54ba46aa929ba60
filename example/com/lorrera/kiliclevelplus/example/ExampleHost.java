// Example host: loads the mod as the Fabric loader would and plays a typed script on the game's stand-ins.
package com.lorrera.kiliclevelplus.example;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.Inventory;
import net.minecraft.class_1297;
import net.minecraft.class_1439;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_636;
import net.minecraft.class_7157;
import net.minecraft.class_746;

/**
 * Keeps one static client, dispatcher and message cursor across calls, so load must run before any
 * slash line reaches a command, and newWorld must run before any play because play reads the
 * client's player.
 */
public class ExampleHost {

    /**
     * The single client returned by method_1551; newWorld replaces its player, interaction manager
     * and crosshair target in place rather than making a new client.
     */
    public static final class_310 client = class_310.method_1551();
    /**
     * Given to every command registration listener in load, and used by play to run slash lines.
     */
    private static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    /** The last golem put under the crosshair. */
    public static class_1439 golem;
    /**
     * Count of the player's messages that play has already returned; each play reports only those
     * after this index, then moves it to the end.
     */
    private static int messagesPrinted;

    /**
     * Creates the client entrypoint that fabric.mod.json names and starts it, then fires the
     * command registration event.
     */
    public static void load() throws Exception {
        // Reads fabric.mod.json from the classpath; a missing file or a missing entrypoints.client
        // array makes load throw.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), UTF_8)).getAsJsonObject();
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
    }

    /**
     * A new player and interaction manager, with nothing under the crosshair.
     */
    public static void newWorld() {
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();
        client.field_1765 = null;
        golem = null;
        // Back to 0 because the new player's message list starts empty; a count kept from the old
        // player would make subList in play throw or skip messages.
        messagesPrinted = 0;
    }

    /**
     * Plays one script line and returns what it prints: the messages shown meanwhile, then an
     * error line or, after a tick line, the status line.
     */
    public static List<String> play(String line) {
        // Runs of spaces count as one separator; words[0] picks the action, and for slash lines
        // words is used only by the tick check below.
        String[] words = line.trim().split(" +");
        Inventory inventory = client.field_1724.method_31548();
        String error = null;
        // The leading slash is dropped before dispatch, and the source lambda hands the mod the
        // current player; only IllegalArgumentException becomes an error line, so any other
        // exception from a command reaches the caller.
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), () -> client.field_1724);
            } catch (IllegalArgumentException e) {
                error = "error: " + e.getMessage();
            }
        } else if (words[0].equals("give")) {
            // "give <slot> sword <damage>" places one sword of that damage; any other third word
            // places iron ingots, so "give 12 iron 3" puts 3 ingots in slot 12, overwriting
            // whatever was there.
            boolean sword = words[2].equals("sword");
            inventory.stacks[Integer.parseInt(words[1])] = sword ? new class_1799(new class_1829(Double.parseDouble(words[3])), 1) : new class_1799(class_1802.field_8620, Integer.parseInt(words[3]));
        } else if (words[0].equals("look")) {
            // Cleared first, so "look none" or any unknown word leaves nothing under the
            // crosshair.
            client.field_1765 = null;
            if (words[1].equals("golem")) {
                golem = new class_1439();
                // "look golem" gives 100 health and "look golem 50" gives 50; keeping the golem in
                // the field lets the status line and tests read it later.
                golem.health = words.length > 2 ? Float.parseFloat(words[2]) : 100;
                client.field_1765 = new class_3966(golem);
            } else if (words[1].equals("other")) {
                // golem is not cleared here, so the status line keeps showing the last golem's
                // health.
                client.field_1765 = new class_3966(new class_1297());
            }
        } else if (words[0].equals("tick")) {
            // Each tick moves the player, then runs every end-tick listener.
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                client.tick();
            }
        }
        List<String> messages = client.field_1724.messages;
        // Copied, so later messages cannot change the returned list.
        List<String> printed = new ArrayList<>(messages.subList(messagesPrinted, messages.size()));
        messagesPrinted = messages.size();
        if (error != null) {
            printed.add(error);
        }
        // The status line follows only tick lines; iron totals ingot counts over all 36 slots, so
        // slot 1 holding 2 and slot 12 holding 3 gives iron=5.
        if (words[0].equals("tick")) {
            int iron = 0;
            for (class_1799 stack : inventory.stacks) {
                iron += stack.method_31574(class_1802.field_8620) ? stack.count : 0;
            }
            printed.add("golem=" + (golem == null ? "-" : golem.health) + " selected=" + inventory.field_7545 + " slot0=" + describe(inventory.stacks[0]) + " slot1=" + describe(inventory.stacks[1]) + " iron=" + iron);
        }
        return printed;
    }

    private static String describe(class_1799 stack) {
        if (stack.method_7960()) {
            return "empty";
        }
        // Any non-empty stack that is not a sword is described as iron, whatever its item.
        return stack.method_7909() instanceof class_1829 sword ? "sword(" + sword.damage + ")" : "iron x" + stack.count;
    }

    public static void main(String[] args) throws Exception {
        load();
        newWorld();
        PrintStream out = new PrintStream(System.out, true, UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        // Plays stdin one line at a time until end of input; the output stream flushes after each
        // println.
        for (String line; (line = in.readLine()) != null; ) {
            play(line).forEach(out::println);
        }
    }
}
