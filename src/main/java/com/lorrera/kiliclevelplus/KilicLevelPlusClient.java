/*
 * Hooks the controller's tick into the end of every client tick and registers the kılıçlvl command
 * when client commands are built.
 */
package com.lorrera.kiliclevelplus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class KilicLevelPlusClient implements ClientModInitializer{
    public void onInitializeClient()  {
        // Runs every tick, even while idle, since tick() returns early on its own in IDLE.
        ClientTickEvents.END_CLIENT_TICK.register(AttackController.getInstance()::tick);
        ClientCommandRegistrationCallback.EVENT.register(KilicLvlCommand::register);
    }
    
}
