// Stand-in for the game's client: prints what it would show, send or play.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    /**
     * A single worker thread runs the tasks in the order they are submitted, in place of the
     * game's own client thread.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor();
    public Player field_1724 = new Player();
    public World field_1687 = new World();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        thread.execute(task);
    }

    public static class Player {
        public NetworkHandler field_3944 = new NetworkHandler();

        public void method_7353(class_5250 text, boolean overlay) {
            System.out.println("shown (" + text.style().color() + "): " + text.text());
        }

        public double method_23317() { return 0; }
        public double method_23318() { return 0; }
        public double method_23321() { return 0; }
    }

    public static class NetworkHandler {
        public void method_45730(String command) {
            System.out.println("command sent: " + command);
        }

        public void method_45729(String message) {
            System.out.println("chat sent: " + message);
        }
    }

    public static class World {
        public void method_43128(Player player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
            System.out.println("sound played: " + sound + ", volume " + volume + ", pitch " + pitch);
        }

        public void method_60511(Player player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
            method_43128(player, x, y, z, sound, category, volume, pitch);
        }
    }
}
