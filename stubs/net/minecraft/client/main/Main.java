// Stand-in for the game's start with Fabric Loader.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_310;

public class Main {
    public static void main(String[] args) throws Exception {
        // Only the first class listed under client in fabric.mod.json is created and started,
        // unlike Fabric Loader, which runs every client entrypoint.
        String entrypoint = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), "UTF-8")
                .replaceAll("(?s).*\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();

        CommandDispatcher dispatcher = new CommandDispatcher();
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.accept(dispatcher, null));

        class_310 client = class_310.method_1551();
        Scanner chat = new Scanner(System.in);
        while (chat.hasNextLine()) {
            String typed = chat.nextLine();
            client.execute(() -> {
                if (typed.startsWith("/")) {
                    try {
                        dispatcher.execute(typed.substring(1), client);
                    } catch (RuntimeException e) {
                        System.out.println("command refused: " + e.getMessage());
                    }
                } else if (typed.equals("disconnect")) {
                    ClientPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(null, client));
                } else {
                    client.field_1724.field_3944.method_45729(typed);
                }
            });
        }
        client.execute(() -> System.exit(0));
    }
}
