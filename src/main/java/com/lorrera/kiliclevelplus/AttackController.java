/*
 * Automates a repeating attack loop on the entity under the crosshair. start() captures the target
 * and leaves IDLE, and tick(), called every client tick, walks one state per call: wait for attack
 * readiness, jump, hit while falling, move an iron item into hotbar slot 1, use it on the target,
 * then loop. currentState, targetGolem, hitCounter and the shared cooldownTicks persist between
 * ticks. Any missing player, interaction manager or live target ends the run through stop().
 */
package com.lorrera.kiliclevelplus;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1439;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_636;
import net.minecraft.class_746;

public class AttackController {

    /**
     * One eager instance shared by the tick callback and the commands, so all run state lives on
     * this object.
     */
    private static final AttackController INSTANCE = new AttackController();

    /**
     * STARTING and FINDING_SWORD run once per start. The loop is then WAIT_FOR_ATTACK_COOLDOWN,
     * JUMPING, ATTACK_DELAY, ATTACKING, POST_ATTACK_DELAY, SWITCHING_TO_SLOT_2,
     * WAIT_AFTER_SLOT_SWITCH, USE_IRON, COOLDOWN and back to waiting. IDLE makes tick() return at
     * once.
     */
    private enum State {
        IDLE,
        STARTING,
        FINDING_SWORD,
        JUMPING,
        ATTACK_DELAY,
        ATTACKING,
        POST_ATTACK_DELAY,
        SWITCHING_TO_SLOT_2,
        WAIT_AFTER_SLOT_SWITCH,
        USE_IRON,
        COOLDOWN,
        WAIT_FOR_ATTACK_COOLDOWN
    }

    private State currentState = State.IDLE;

    private class_310 client;

    /**
     * Counts passes through ATTACKING; COOLDOWN resets it after three and only then re-checks that
     * iron remains.
     */
    private int hitCounter = 0;
    /**
     * Reused by several wait states as their tick counter, so each state zeroes it when it hands
     * over to the next.
     */
    private int cooldownTicks = 0;
    private int jumpTickCounter = 0; 
    private class_1439 targetGolem = null;

    private AttackController() {
        // Captured when INSTANCE is built, at class load, and used by every helper instead of
        // tick()'s argument.
        this.client = class_310.method_1551();
    }

    public static AttackController getInstance() {
        return INSTANCE;
    }

    public void start() {

        if (currentState == State.IDLE) {
            class_239 crosshairTarget = this.client.field_1765;
            
            // Only an entity hit is considered; a block hit or a miss leaves targetGolem as it
            // was, which stop() has set to null.
            if (crosshairTarget != null && crosshairTarget.method_17783() == class_239.class_240.field_1331) {
                class_1297 entity = ((class_3966) crosshairTarget).method_17782();
    
                if (entity instanceof class_1439 && client.field_1724.method_6057(entity)) {
                    targetGolem = (class_1439) entity; 
                }
            }
    
            // The liveness check (method_5805) also covers a target that was captured but is
            // already gone.
            if (targetGolem == null || !targetGolem.method_5805()) {
                sendMessage("§cSaldırılacak bir demir golem bulunamadı veya geçerli değil!");
                return; 
            }
    
            // Only the state changes here; the iron and sword checks run on the next ticks.
            currentState = State.STARTING;
            hitCounter = 0;
            sendMessage("§aSaldırıya başlanıyor.");
        }
    }
    
    

    public void stop() {
        if (currentState != State.IDLE) {
            sendMessage("§cOtomatik saldırı durduruldu.");
            currentState = State.IDLE;
            targetGolem = null; 
        }
    }

    public boolean isRunning() {
        return currentState != State.IDLE;
    }

    public void tick(class_310 client) {

        if(currentState == State.IDLE) {
            return;
        }

        // Checked every tick before the switch, so each case may use the player, the interaction
        // manager and the target without null checks.
        if(client.field_1724 == null || client.field_1761 == null || targetGolem == null || !targetGolem.method_5805()) {
            sendMessage("§cHedef golem kayboldu/öldü veya oyun durumu değişti, mod durduruldu!");
            stop();
            return;
        }

        switch (currentState) {

            case STARTING:

                // Iron is checked before any sword is moved, so a run without iron touches no
                // slots.
                if(!inventoryContainsIron()) {
                    sendMessage("§cEnvanterde demir bulunamadı! Mod durduruluyor.");
                    stop();
                    return;
                }

                currentState = State.FINDING_SWORD;

                break;

            case FINDING_SWORD:

                int bestSwordSlot = findBestSwordSlot();

                if(bestSwordSlot == -1) {
                    sendMessage("§cKılıç bulunamadı!");
                    stop();
                    break;
                }

                // The best sword goes into hotbar index 0, and slot 0 is selected so the attack
                // uses it.
                moveItemToSlot(bestSwordSlot, 0);
                client.field_1724.method_31548().field_7545 = 0;

                sendMessage("§aSaldırıya başlanıyor.");

                cooldownTicks = 0;
                // Starting at 0 makes the waiting message show on the first wait tick, because 0 %
                // 10 == 0.
                currentState = State.WAIT_FOR_ATTACK_COOLDOWN;
                break;

            case JUMPING:
                // Stays here until method_24828 holds, then calls method_6043 once and starts
                // counting ticks for the fall check.
                if(client.field_1724.method_24828()) {
                    client.field_1724.method_6043();
                    jumpTickCounter = 0;
                    currentState = State.ATTACK_DELAY;
                }
                break;

            case ATTACK_DELAY:
                jumpTickCounter++;
                // Needs at least 4 ticks since the jump, field_1351 of method_18798() below zero
                // and field_6017 above zero. If that never happens, the run stops with a failure
                // message on tick 21.
                if(jumpTickCounter > 3 && client.field_1724.method_18798().field_1351 < 0 && client.field_1724.field_6017 > 0.0F){
                    currentState = State.ATTACKING;
                }

                else if(jumpTickCounter > 20) {
                    sendMessage("§cKritik Başarısız!");
                    stop();
                }

                break;

            case ATTACKING:
                // One attack and one hand swing per pass; POST_ATTACK_DELAY follows at once so a
                // hit never repeats in the same jump.
                client.field_1761.method_2918(client.field_1724, targetGolem);
                client.field_1724.method_6104(class_1268.field_5808);

                hitCounter++;
                cooldownTicks = 0;
                currentState = State.POST_ATTACK_DELAY;
                break;

            case POST_ATTACK_DELAY:

                cooldownTicks++;

                // The counter enters at 0, reads 1 then 2, so the switch comes on the second tick.
                if(cooldownTicks >= 2) {
                    cooldownTicks = 0;
                    currentState = State.SWITCHING_TO_SLOT_2;
                }

                break;

            case SWITCHING_TO_SLOT_2:

                // Slot 1 is selected first. Iron is fetched only when slot 1 is empty, so a slot 1
                // holding something else is left alone and the next state stops the run.
                client.field_1724.method_31548().field_7545 = 1;

                if(client.field_1724.method_31548().method_5438(1).method_7960()) {
                    int ironSlot = findIronIngotSlot();

                    if(ironSlot == -1) {
                        sendMessage("§cDemir Bulunamadı!");
                        stop();
                        return; 
                    }

                    moveItemToSlot(ironSlot, 1);
                    sendMessage("§eDemir taşınıyor...");
                }

                cooldownTicks = 0;
                currentState = State.WAIT_AFTER_SLOT_SWITCH;

                break;

                case WAIT_AFTER_SLOT_SWITCH:
                    cooldownTicks++;
                    // Five ticks pass so the inventory clicks can settle before slot 1 is checked
                    // for iron.
                    if(cooldownTicks >= 5) {
                        if(client.field_1724.method_31548().method_5438(1).method_31574(class_1802.field_8620)){
                            cooldownTicks = 0;
                            currentState = State.USE_IRON;
                        } else {
                            sendMessage("§cDemir Taşınamadı!");
                            stop();
                        }
                    }
                    break;

                case USE_IRON:

                    // Both the selected index and the item in slot 1 must match, so a slot changed
                    // by hand during the wait stops the run instead of using the wrong item.
                    if (client.field_1724.method_31548().field_7545 == 1 && client.field_1724.method_31548().method_5438(1).method_31574(class_1802.field_8620)) {
                        if (targetGolem != null && targetGolem.method_5805()) {
                            client.field_1761.method_2905(client.field_1724, targetGolem, class_1268.field_5808);
                            client.field_1724.method_6104(class_1268.field_5808);
                            sendMessage("§bGolem yenilendi.");
                            cooldownTicks = 0;
                            currentState = State.COOLDOWN;
                        } else {
                            sendMessage("§cGolem bulunamadı.");
                            stop();
                        }
                    } else {
                        sendMessage("§cDemir bulunamadı.");
                        stop();
                    }
                    break;
                

                case COOLDOWN:

                cooldownTicks++;
                
                // Strictly greater than 10, so the pause lasts 11 ticks.
                if(cooldownTicks > 10) {

                    // Below three hits the loop goes straight on; iron is re-checked only at each
                    // third hit, with SWITCHING_TO_SLOT_2 catching an earlier shortage.
                    if(hitCounter >= 3) {
                        if(!inventoryContainsIron()) {
                            sendMessage("§cDemir bitti.Durduruluyor.");
                            stop();
                            return;
                        }   

                        sendMessage("§aYeni döngü başlatıldı");
                        hitCounter = 0;
                    }

                   // Selects the sword slot again before waiting, because USE_IRON left slot 1
                   // selected.
                   client.field_1724.method_31548().field_7545 = 0;
                   currentState = State.WAIT_FOR_ATTACK_COOLDOWN;
                   cooldownTicks = 0;
                }
                
                break;

                case WAIT_FOR_ATTACK_COOLDOWN:

                // Waits for method_7261(0.5f) to reach 1. Otherwise the message repeats each time
                // the counter hits 0, 10, 20 and so on.
                if(client.field_1724.method_7261(0.5f) >= 1f) {
                    cooldownTicks = 0;
                    currentState = State.JUMPING;
                } else {

                    if(cooldownTicks % 10 == 0) {
                        sendMessage("§7Kılıç bekleniyor");
                    }

                    cooldownTicks++;
                }

                break;

            default:
                break;
        }
    }

    /**
     * Scans every inventory index and, for class_1829 items, sums the amounts of the
     * class_5134.field_23721 modifiers under class_1304.field_6173. The strict comparison against
     * a start of 0 keeps the lowest index on ties (sums 6 at 3 and 6 at 5 give 3), and a sword
     * whose sum is 0 or below is never picked, so the result can be -1.
     */
    private int findBestSwordSlot() {

        class_746 player = this.client.field_1724;
        int bestSwordSlot = -1;
        double maxDamage = 0;

        for(int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);

            if(stack.method_7909() instanceof class_1829) {

                var modifiers = stack.method_7926(class_1304.field_6173);
                double currentDamage = 0;

                if(modifiers.containsKey(class_5134.field_23721)) {

                    for(var modifier : modifiers.get(class_5134.field_23721)) {
                        currentDamage += modifier.method_6186();
                    }
                    
                }

                if(currentDamage > maxDamage) {
                    maxDamage = currentDamage;
                    bestSwordSlot = i;
                } 
                
            }
        }

        return bestSwordSlot;
    }

    private boolean inventoryContainsIron() {
        return findIronIngotSlot() != -1;
    }

    /**
     * Returns the lowest matching index, or -1; inventoryContainsIron() relies on that -1.
     */
    private int findIronIngotSlot() {
        for(int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
            if(client.field_1724.method_31548().method_5438(i).method_31574(class_1802.field_8620)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Makes up to three left clicks in the player's own screen: pick up the source, place it on
     * the target, then put what the target held back on the source. Indices 0-8 map to screen
     * slots 36-44, armor 36-39 to 8-5 and the offhand, 40, to 45. Rows 9-35 share numbers in both.
     */
    private void moveItemToSlot(int sourceSlot, int destHotbarSlot) {
        class_636 interactionManager = client.field_1761;
        
        // Hedef slot kodu: hotbar 0-8 -> container slot 36-44
        int destSlotId = destHotbarSlot + 36;
    
        if (sourceSlot >= 0 && sourceSlot <= 8) {
            // Hotbar içindeki kaynak slot da container'da 36-44 aralığında
            sourceSlot += 36;
        } else if (sourceSlot == 40) {
            // Sol el container'da 45
            sourceSlot = 45;
        } else if (sourceSlot >= 36) {
            // Zırh 36-39 -> container slot 8-5
            sourceSlot = 44 - sourceSlot;
        }
        
    
        // 1. Kaynak slottan al (cursor'e)
        interactionManager.method_2906(client.field_1724.field_7498.field_7763, sourceSlot, 0, class_1713.field_7790, client.field_1724);
    
        // 2. Hedef slotuna yerleştir
        interactionManager.method_2906(client.field_1724.field_7498.field_7763, destSlotId, 0, class_1713.field_7790, client.field_1724);

        // 3. Hedefteki eski eşyayı kaynak slota bırak
        if (sourceSlot != destSlotId) {
            // Skipped when source and target are the same screen slot (index 0 moved to hotbar 0
            // maps 36 to 36), since the first two clicks already put the stack back.
            interactionManager.method_2906(client.field_1724.field_7498.field_7763, sourceSlot, 0, class_1713.field_7790, client.field_1724);
        }
    }
    
    
    /**
     * The second argument of method_7353 is true, so each message replaces the last one in the
     * overlay. Without a player nothing is sent.
     */
    private void sendMessage(String message) {
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470(message), true);
        }
    }

}
