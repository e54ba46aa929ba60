// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {

    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Walks the literal words of the input and runs the last one's command.
     */
    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            node = node.children.get(word);
            if (node == null) {
                // Follows literal children only, and throws IllegalArgumentException where
                // Brigadier throws CommandSyntaxException.
                throw new IllegalArgumentException("unknown command: " + input);
            }
        }
        if (node.command == null) {
            throw new IllegalArgumentException("incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source));
    }
}
