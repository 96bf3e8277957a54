// Stand-in for Brigadier (the command library of Minecraft 1.21.11), not the real library.
package com.mojang.brigadier.suggestion;

import java.util.List;

/** The texts offered for the part of the input that starts at {@code start}. */
public record Suggestions(int start, List<String> list) {
}
