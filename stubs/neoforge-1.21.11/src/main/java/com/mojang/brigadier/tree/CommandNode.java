// Stand-in for Brigadier (the command library of Minecraft 1.21.11), not the real library.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

/** A literal word (type null) or a named argument, with the nodes that may follow it. */
public class CommandNode<S> {
    public final String name;
    public final ArgumentType<?> type;
    public final SuggestionProvider<S> suggestions;
    public final Command<S> command;
    public final Predicate<S> requirement;
    public final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, ArgumentType<?> type, SuggestionProvider<S> suggestions, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.suggestions = suggestions;
        this.command = command;
        this.requirement = requirement;
    }

    public void addChild(CommandNode<S> child) {
        // A node with the same name is replaced here. Brigadier merges its command and children
        // into the old node.
        children.removeIf(c -> c.name.equals(child.name) && (c.type == null) == (child.type == null));
        // Literals are tried before arguments, as the game does.
        if (child.type == null) children.add((int) children.stream().filter(c -> c.type == null).count(), child);
        else children.add(child);
    }
}
