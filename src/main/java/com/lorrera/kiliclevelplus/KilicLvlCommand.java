/*
 * Defines the client command kılıçlvl with the subcommands aç, kapat and versiyon. Each handler
 * calls the shared AttackController or prints a text to the overlay, and returns 1.
 */
package com.lorrera.kiliclevelplus;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class KilicLvlCommand {
    
    /**
     * Each subcommand is its own branch hung on the root literal, so only the root with no
     * subcommand has no handler.
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess) {

        dispatcher.register(ClientCommandManager.literal("kılıçlvl").then(
            ClientCommandManager.literal("aç").executes(KilicLvlCommand::runStartCommand)
            
        ).then(
            ClientCommandManager.literal("versiyon").executes(KilicLvlCommand::runVersionCommand)
        ).then(
            ClientCommandManager.literal("kapat").executes(KilicLvlCommand::runStopCommand)
        ));
    }

    private static int runStartCommand(CommandContext<FabricClientCommandSource> context){
        AttackController.getInstance().start();
        // Sent only while a run goes on, so start()'s no-target message stays in the overlay.
        if (AttackController.getInstance().isRunning()) {
            // Runs only when start() left IDLE, so a failed start shows just its own error text.
            context.getSource().getPlayer().method_7353(class_2561.method_43470("§aKılıç leveli kasma başlatıldı."), true);
        }
        return 1;
    }

    private static int runVersionCommand(CommandContext<FabricClientCommandSource> context){
        
        // Prints the fixed text to the overlay and changes no controller state.
        context.getSource().getPlayer().method_7353(class_2561.method_43470("§aKilicLevelPlus V1.0§c ornekyazar§a tarafından yapıldı."), true);
        return 1;
    }

     private static int runStopCommand(CommandContext<FabricClientCommandSource> context) {
        AttackController.getInstance().stop();
        // Sent even when nothing was running. It then replaces the message from stop(), which
        // comes only when a run was active.
        context.getSource().getPlayer().method_7353(class_2561.method_43470("§cKılıç leveli kasma durduruldu."), true);
        return 1;
        
    }

}
