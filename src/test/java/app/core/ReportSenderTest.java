/*
 * Sends a batch of two SimpleReportItems through a ReportSender built over a MarkedTask with a
 * ReportQueue and CrashWorkers. It then polls the task's writtenEntries for up to five seconds,
 * since the entries may be written after submitReports returns. Finally it checks the entries'
 * order, names and capped values.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crash report assignments: values are capped at 256 characters and written in order through the workers. */
@RunWith(RobolectricTestRunner.class)
public class ReportSenderTest {

    @Test
    public void capsValuesAndWritesTheBatchInOrder() throws Exception {
        MarkedTask marked = new MarkedTask(new ReportQueue(), new CrashWorkers());
        // A 300-character value is 44 over the cap, so the first entry shows the truncation.
        char[] chars = new char[300];
        Arrays.fill(chars, 'v');
        String longValue = new String(chars);
        new ReportSender(marked).submitReports(new ReportBatch(Arrays.asList(
                new SimpleReportItem("rollout-a", "key-a", longValue, "variant-1", 7L),
                new SimpleReportItem("rollout-b", "key-b", "short", "variant-2", 8L))));

        long deadline = System.currentTimeMillis() + 5000;
        // Stops at the first non-empty list. The size assertion then expects both entries to be
        // there at once.
        while (marked.writtenEntries.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        List written = marked.writtenEntries;
        assertEquals(2, written.size());
        ReportEntry first = (ReportEntry) written.get(0);
        assertEquals("rollout-a", first.name);
        assertEquals(256, first.value.length());
        assertEquals("short", ((ReportEntry) written.get(1)).value);
    }
}
