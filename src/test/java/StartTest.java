/*
 * Starts the standalone window with no images and checks that no thread threw, that it shows, and
 * that the editor is blank with one list entry selected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
	@Test
	public void standaloneOpensTheWindowWithABlankEditor() throws Exception {
		Throwable thrown[] = new Throwable[1];
		// The handler is process-wide, so it also catches exceptions thrown on the AWT event
		// thread during startup.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e); // also the event thread's
		J2dsg applet = Gui.startStandalone();
		assertNull(thrown[0]);
		assertTrue(applet.isShowing());
		assertEquals(1, applet.exampleChoice.getItemCount());
		assertEquals(0, applet.exampleChoice.getSelectedIndex());
		assertEquals(150 * 150, Gui.count(J2dsg.leftCanvas.buffer, 0xffffff));
	}
}
