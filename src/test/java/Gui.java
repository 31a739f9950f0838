import java.awt.AWTEvent;
import java.awt.AWTException;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Robot;
import java.awt.image.BufferedImage;

/** Test helper: sends events to the running applet as AWT would, and reads its images. */
class Gui {
	static Robot robot;

	/** Waits until AWT has handled every queued event, repaints included. */
	static void idle() throws AWTException {
		// Made on first use; the constructor throws AWTException where no display is available.
		if (robot == null) robot = new Robot();
		robot.waitForIdle();
	}

	static void send(Component target, AWTEvent event) throws Exception {
		// Dispatches on the event thread and blocks until done, then waits for the repaints it
		// caused.
		EventQueue.invokeAndWait(() -> target.dispatchEvent(event));
		idle();
	}

	static J2dsg startStandalone() throws Exception {
		J2dsg.main(new String[0]);
		idle();
		return (J2dsg) Frame.getFrames()[0].getComponent(0);
	}

	static int rgb(Image image, int x, int y) {
		// Drops the alpha byte so results compare with 0xRRGGBB values; the image must be a
		// BufferedImage.
		return ((BufferedImage) image).getRGB(x, y) & 0xffffff;
	}

	/** How many pixels of the image have the colour rgb. */
	static int count(Image image, int rgb) {
		int n = 0;
		for (int x = 0; x < image.getWidth(null); x++)
			for (int y = 0; y < image.getHeight(null); y++)
				if (rgb(image, x, y) == rgb) n++;
		return n;
	}
}
