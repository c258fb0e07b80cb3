/*
 * Tests the mod's client command by running it through the stub dispatcher and reading what the
 * stub client prints to standard output. A static block sends System.out to a shared buffer,
 * starts the mod and registers its commands once, so every test shares one dispatcher and one
 * buffer. cycle clears the buffer, runs one command, then waits for an expected piece of text,
 * because the steps can be printed after execute returns.
 */
package net.pelnetia.core;

import static org.junit.Assert.*;

import com.mojang.brigadier.CommandDispatcher;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import org.junit.Test;

public class PelneTiaTest {
    static final CommandDispatcher dispatcher = new CommandDispatcher();
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    static {
        // This is set before the mod starts so that everything it prints lands in out. Autoflush
        // keeps the buffer current while cycle polls it.
        System.setOut(new PrintStream(out, true));
        new PelneTia().onInitializeClient();
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.accept(dispatcher, null));
    }

    static String cycle(String arguments, String awaited) throws InterruptedException {
        out.reset();
        dispatcher.execute("cyclecommand " + arguments, null);
        // This checks every 100 ms for up to about ten seconds. If the text never appears, the
        // assert fails with the awaited text as its message.
        for (int i = 0; i < 100 && !out.toString().contains(awaited); i++) Thread.sleep(100);
        assertTrue(awaited, out.toString().contains(awaited));
        return out.toString();
    }

    @Test
    public void cycleSendsEachStepWithRisingNote() throws Exception {
        assertEquals("""
                command sent: warp w_1
                sound played: field_15015, volume 1.0, pitch 1.0
                command sent: warp w_2
                sound played: field_15015, volume 1.0, pitch 1.5
                command sent: warp w_3
                sound played: field_14709, volume 0.7, pitch 1.2
                """, cycle("\"/warp w_$(cycle)\" 3 50", "pitch 1.2"));
        // Text without a leading slash must go out as chat, and every $(cycle) in one step must
        // get the same number.
        assertTrue(cycle("\"hi $(cycle) $(cycle)\" 1 0", "pitch 1.2").startsWith("chat sent: hi 1 1\n"));
    }

    @Test
    public void wrongInputShowsUsageAndSendsNothing() throws Exception {
        // One input has no $(cycle), and the other has no count or delay. Each must print red,
        // green and yellow lines and send nothing.
        for (String arguments : new String[] {"\"/say hi\" 2 0", "\"/say $(cycle)\""}) {
            String shown = cycle(arguments, "shown (yellow)");
            assertTrue(shown.startsWith("shown (red)") && shown.contains("\nshown (green)") && !shown.contains("sent"));
        }
        // A count of zero makes execute throw instead of printing usage.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("cyclecommand \"/a $(cycle)\" 0 5", null));
    }

    @Test
    public void disconnectStopsQueuedSteps() throws Exception {
        // This queues two steps 1000 ms apart. Disconnecting after the first must drop the second,
        // while a cycle started afterwards still runs.
        cycle("\"/step $(cycle)\" 2 1000", "step 1");
        ClientPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(null, null));
        cycle("\"/next $(cycle)\" 1 0", "next 1");
        Thread.sleep(2000);
        assertFalse(out.toString().contains("step 2"));
    }
}
