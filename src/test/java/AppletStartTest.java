import static org.junit.Assert.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 2 and 3: the applet started by a host that hands it one example image. */
public class AppletStartTest {
	static J2dsg applet;

	@BeforeClass
	public static void start() throws Exception {
		// The host gives this folder as code base, so the relative name motif.png in img1 resolves
		// to the file written below.
		File folder = Files.createTempDirectory("j2dsg").toFile();
		BufferedImage image = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 150, 150);
		g.setColor(Color.red);
		// The red block covers 10 to 59 on both axes, so pixel (30,30) is red in the example and
		// white when the editor is blank.
		g.fillRect(10, 10, 50, 50);
		ImageIO.write(image, "png", new File(folder, "motif.png"));

		// The host: parameters nImage 1 and img1, the folder as code base, images through the toolkit
		Object host = Proxy.newProxyInstance(AppletStartTest.class.getClassLoader(),
				new Class<?>[] { AppletStub.class, AppletContext.class }, (proxy, method, args) -> {
			// The proxy answers by method name only; the applet reaches the image through
			// getAppletContext and then getImage.
			switch (method.getName()) {
			case "getParameter": return args[0].equals("nImage") ? "1" : args[0].equals("img1") ? "motif.png" : null;
			case "getCodeBase": return folder.toURI().toURL();
			// Returning the proxy itself makes one object serve as both stub and context.
			case "getAppletContext": return proxy;
			case "getImage": return Toolkit.getDefaultToolkit().getImage((URL) args[0]);
			case "isActive": return true;
			default: return null;
			}
		});
		applet = new J2dsg();
		applet.setStub((AppletStub) host);
		Frame frame = new Frame();
		frame.setSize(650, 480);
		frame.add("Center", applet);
		// Makes the applet displayable before init, as AppletHost does.
		frame.addNotify();
		applet.init();
		applet.start();
		frame.setVisible(true);
		// Waits for AWT to finish queued events, so the example is loaded and drawn before any
		// test reads the editor.
		Gui.idle();
	}

	/**
	 * Selecting an item from code sends no ItemEvent in AWT, so the event the applet listens for
	 * is dispatched by hand.
	 */
	static void choose(int index) throws Exception {
		applet.exampleChoice.select(index);
		Gui.send(applet.exampleChoice, new ItemEvent(applet.exampleChoice, ItemEvent.ITEM_STATE_CHANGED,
				applet.exampleChoice.getItem(index), ItemEvent.SELECTED));
	}

	@Test
	public void exampleOneIsListedSelectedAndShown() {
		// With one image the test expects two entries, where index 0 blanks the editor and index 1
		// is the example.
		assertEquals(2, applet.exampleChoice.getItemCount());
		assertEquals("example 1", applet.exampleChoice.getSelectedItem());
		assertEquals(0xff0000, Gui.rgb(J2dsg.leftCanvas.buffer, 30, 30));
	}

	@Test
	public void choosingFromTheListBlanksOrShowsTheExample() throws Exception {
		choose(0);
		assertEquals(0xffffff, Gui.rgb(J2dsg.leftCanvas.buffer, 30, 30));
		choose(1);
		assertEquals(0xff0000, Gui.rgb(J2dsg.leftCanvas.buffer, 30, 30));
	}
}
