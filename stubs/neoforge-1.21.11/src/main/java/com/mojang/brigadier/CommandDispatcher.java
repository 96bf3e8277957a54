// Stand-in for Brigadier (the command library of Minecraft 1.21.11), not the real library.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, null, s -> true);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        // Registering a root literal whose name is already present replaces the old node and its
        // whole subtree here; Brigadier instead keeps the old node, takes the new command and
        // merges the new children into it.
        root.addChild(node);
        return node;
    }

    /** Parses the line against the registered tree and runs the command of the node it ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = parse(root, new StringReader(input), arguments, source);
        if (node.command == null)
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error", input, input.length());
        return node.command.run(new CommandContext<>(source, arguments));
    }

    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.children) {
            if (!child.requirement.test(source)) continue;
            reader.setCursor(start);
            Map<String, Object> childArguments = new HashMap<>(arguments);
            try {
                if (!readNode(child, reader, childArguments)) continue;
                if (reader.canRead() && reader.peek() != ' ')
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader.getString(), reader.getCursor());
                if (reader.canRead()) {
                    reader.skip();
                    child = parse(child, reader, childArguments, source);
                }
                arguments.putAll(childArguments);
                return child;
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
            }
        }
        // When several children fail, the first child's error is thrown; Brigadier rethrows a
        // child's error only when exactly one child failed, and otherwise reports an unknown
        // command or argument.
        if (error != null) throw error;
        throw new CommandSyntaxException("Unknown or incomplete command, see below for error", reader.getString(), start);
    }

    /** Reads one literal word or argument; false when a literal does not match. */
    private boolean readNode(CommandNode<S> child, StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        if (child.type == null) return reader.readUnquotedString().equals(child.name);
        arguments.put(child.name, child.type.parse(reader));
        return true;
    }

    /** What the game offers for the word under the cursor at the end of a line being typed. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        List<String> result = new ArrayList<>();
        int start = suggest(root, new StringReader(input), new HashMap<>(), source, result);
        return CompletableFuture.completedFuture(new Suggestions(start, result));
    }

    private int suggest(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source, List<String> result) {
        int start = reader.getCursor();
        int at = reader.getString().length();
        for (CommandNode<S> child : node.children) {
            if (!child.requirement.test(source)) continue;
            reader.setCursor(start);
            Map<String, Object> childArguments = new HashMap<>(arguments);
            boolean read;
            try {
                read = readNode(child, reader, childArguments);
            } catch (CommandSyntaxException e) {
                read = false;
            }
            if (read && reader.canRead() && reader.peek() == ' ') {
                reader.skip();
                at = Math.min(at, suggest(child, reader, childArguments, source, result));
                continue;
            }
            boolean underCursor = read ? !reader.canRead() : reader.getString().indexOf(' ', start) < 0;
            if (!underCursor) continue;
            at = start;
            String typed = reader.getString().substring(start);
            if (child.type == null) {
                // Literal names are compared as written; Brigadier lowercases both the name and
                // the typed text.
                if (child.name.startsWith(typed.toLowerCase())) result.add(child.name);
            } else if (child.suggestions != null) {
                try {
                    result.addAll(child.suggestions.getSuggestions(new CommandContext<>(source, arguments),
                            new SuggestionsBuilder(reader.getString(), start)).join().list());
                } catch (CommandSyntaxException ignored) {
                }
            }
        }
        return at;
    }
}
