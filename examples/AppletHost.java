// Stands in for the browser's applet host, which no longer runs on Java 17: it hands J2dsg the
// parameters nImage and img1..imgN, taken from its arguments, and shows it in a window.
// Run after the build: java -cp target/classes examples/AppletHost.java examples/motif1.gif examples/motif2.gif
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * One object serves as both stub and context, so the applet's getAppletContext hands back this
 * same host.
 */
public class AppletHost implements AppletStub, AppletContext {
	String args[];
	Applet applet = new J2dsg();

	public static void main(String args[]) {
		AppletHost host = new AppletHost();
		host.args = args;
		// The stub must be set before init, or the applet's getParameter and getCodeBase calls
		// have no host to reach.
		host.applet.setStub(host);
		Frame frame = new Frame("J2dsg");
		frame.setSize(650, 480);
		frame.add("Center", host.applet);
		frame.addWindowListener(new WindowAdapter() {
			// Closing the window ends the process; the AWT event thread would otherwise keep it
			// running.
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		// The host makes the applet displayable before init, as init creates images.
		frame.addNotify();
		host.applet.init();
		host.applet.start();
		frame.setVisible(true);
	}

	// AppletStub: the parameters, and the current folder as code base
	public String getParameter(String name) {
		// nImage is the number of arguments, and imgK is argument K-1. An index outside 1..N
		// throws ArrayIndexOutOfBoundsException, and a non-numeric suffix throws
		// NumberFormatException.
		if (name.equals("nImage")) return Integer.toString(args.length);
		if (name.startsWith("img")) return args[Integer.parseInt(name.substring(3)) - 1];
		return null;
	}
	public URL getCodeBase() {
		// The working folder, so relative image names given as arguments resolve against it; toURI
		// ends an existing folder with a slash.
		try { return new File("").getAbsoluteFile().toURI().toURL(); }
		catch (MalformedURLException e) { throw new IllegalStateException(e); }
	}
	public URL getDocumentBase() { return getCodeBase(); }
	public boolean isActive() { return true; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	// AppletContext: images load through the AWT toolkit; the rest of a browser is not here
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String target) {}
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
