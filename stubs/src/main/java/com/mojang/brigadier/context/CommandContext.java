package com.mojang.brigadier.context;

/** Stand-in for Brigadier's command context: the source. */
public record CommandContext<S>(S getSource) {
}
