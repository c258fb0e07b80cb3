/*
 * Adds a client-side /cyclecommand that sends a chat message or command a given number of times,
 * replacing $(cycle) with the step number and spacing the steps by a fixed delay. Registration
 * builds a command tree where only the full form with all three arguments runs the cycle; the
 * shorter forms print usage. executeCycle schedules every step at once on a one-thread scheduler,
 * and each step hands its work to the client thread. Steps check a cancellation flag shared with
 * the disconnect handler, so leaving a server stops the steps still pending.
 */
package net.pelnetia.core;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class PelneTia implements ClientModInitializer {

    /**
     * The single thread only waits out delays; the work runs on the client thread, so runs started
     * together interleave on this one queue.
     */
    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Not final because each accepted run swaps in a fresh flag.
     */
    private static AtomicBoolean isCancelled = new AtomicBoolean(false);

    @Override
    public void onInitializeClient() {

        // Sets the flag of the most recent run, so its pending steps return without sending
        // anything.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            isCancelled.set(true);
        });

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            try {
                var command = ClientCommandManager.literal("cyclecommand");

                // string() takes either one bare word or a quoted phrase, so templates with spaces
                // must be quoted.
                var argCommand = ClientCommandManager.argument("command", StringArgumentType.string());
                // Brigadier rejects counts below 1 and delays below 0 before any executor runs.
                var argCount = ClientCommandManager.argument("count", IntegerArgumentType.integer(1));
                var argDelay = ClientCommandManager.argument("delayMs", IntegerArgumentType.integer(0));

                argDelay.executes(context -> {
                    String commandTemplate = StringArgumentType.getString(context, "command");
                    int count = IntegerArgumentType.getInteger(context, "count");
                    int delayMs = IntegerArgumentType.getInteger(context, "delayMs");

                    // A template without the placeholder would repeat the same text, so it is
                    // refused with result 0.
                    if (!commandTemplate.contains("$(cycle)")) {
                        sendErrorMessage();
                        return 0;
                    }

                    // Each run gets its own flag, so steps from an earlier, cancelled run stay stopped.
                    isCancelled = new AtomicBoolean(false);

                    executeCycle(commandTemplate, count, delayMs);

                    // Returns as soon as the steps are scheduled, before any of them has run.
                    return 1;
                });

                argCount.executes(context -> {
                    sendErrorMessage();
                    return 0;
                });

                argCommand.executes(context -> {
                    sendErrorMessage();
                    return 0;
                });

                // Nests the arguments as command, count, delay; the executors on shorter paths
                // only show the usage help.
                command.then(argCommand.then(argCount.then(argDelay)));

                command.executes(context -> {
                    sendErrorMessage();
                    return 0;
                });

                dispatcher.register(command);
            } catch (Exception e) {
            }
        });
    }

    private static void sendErrorMessage() {
        // Chat output is queued onto the client thread and silently skipped when field_1724 is
        // null.
        class_310 client = class_310.method_1551();
        client.execute(() -> {
            if (client.field_1724 != null) {
                class_5250 errorText = class_2561.method_43470("❌ Ошибка макроса! Неверный формат или отсутствует $(cycle).")
                        .method_10862(class_2583.field_24360.method_10977(class_124.field_1061));
                class_5250 formatText = class_2561.method_43470("/cyclecommand \"<сообщение в чат>\" <повторения> <задержка в мс>")
                        .method_10862(class_2583.field_24360.method_10977(class_124.field_1060));
                class_5250 exampleText = class_2561.method_43470("📝 Пример: /cyclecommand \"/rg addmember warp_$(cycle) noob\" 5 500")
                        .method_10862(class_2583.field_24360.method_10977(class_124.field_1054));

                client.field_1724.method_7353(errorText, false);
                client.field_1724.method_7353(formatText, false);
                client.field_1724.method_7353(exampleText, false);
            }
        });
    }

    private static void executeCycle(String template, int count, int delayMs) {
        class_310 client = class_310.method_1551();
        // Captured once so that a later run replacing isCancelled cannot cancel or revive this
        // run's steps.
        final AtomicBoolean cancelled = isCancelled;

        for (int i = 1; i <= count; i++) {
            final int currentStep = i;

            // Replaces every occurrence, so "warp_$(cycle)" at step 3 becomes "warp_3".
            String finalCommand = template.replace("$(cycle)", String.valueOf(currentStep));

            // Each step runs delayMs after the previous one, on the client thread
            scheduler.schedule(() -> {
                client.execute(() -> {
                    // Checked when the step runs, not when it was scheduled, so cancelling after
                    // scheduling still takes effect.
                    if (cancelled.get()) return;

                    if (client.field_1724 != null && client.field_1724.field_3944 != null) {
                        try {
                            // A leading slash is stripped and sent as a command; anything else is
                            // sent as a chat message.
                            if (finalCommand.startsWith("/")) {
                                client.field_1724.field_3944.method_45730(finalCommand.substring(1));
                            } else {
                                client.field_1724.field_3944.method_45729(finalCommand);
                            }

                            if (client.field_1687 != null) {
                                // The final step plays a separate sound at volume 0.7 and pitch
                                // 1.2 instead of the rising tone.
                                if (currentStep == count) {
                                    client.field_1687.method_43128(client.field_1724, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(),
                                            class_3417.field_14709, class_3419.field_15248, 0.7f, 1.2f);
                                } else {
                                    // Pitch rises from 1.0 to 2.0 across the steps
                                    float pitch = 1.0f;
                                    if (count > 1) {
                                        // With count 5, steps 1 to 4 get 1.0, 1.25, 1.5 and 1.75;
                                        // the count > 1 check keeps the division off zero.
                                        pitch = 1.0f + ((float)(currentStep - 1) / (count - 1)) * 1.0f;
                                    }

                                    client.field_1687.method_60511(client.field_1724, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(),
                                            class_3417.field_15015, class_3419.field_15248, 1.0f, pitch);
                                }
                            }

                        } catch (Exception e) {
                            // Only this step is lost; the other steps are separate tasks and still
                            // run.
                            e.printStackTrace();
                        }
                    }
                });
            }, (long) delayMs * (i - 1), TimeUnit.MILLISECONDS);
        }
    }
}
