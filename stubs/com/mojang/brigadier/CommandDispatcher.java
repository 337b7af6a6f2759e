// Stand-in for Mojang's CommandDispatcher: literal commands.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal, command); }

    /**
     * Only an exact match of the whole input runs; unlike Brigadier, no arguments or child nodes
     * are parsed.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> command = commands.get(input);
        // As in the game, a command the source may not run is unknown to it.
        if (command == null || !command.requirement.test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return command.command.run(new CommandContext<>(source));
    }

    public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }

    public record CommandContext<S>(S getSource) {}

    public static class CommandSyntaxException extends Exception {
        public CommandSyntaxException(String message) { super(message); }
    }

    public static class LiteralArgumentBuilder<S> {
        private final String literal;
        private Predicate<S> requirement = s -> true;
        private Command<S> command;

        public LiteralArgumentBuilder(String literal) { this.literal = literal; }

        public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

        public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    }
}
