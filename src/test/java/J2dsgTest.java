/*
 * Drives the standalone window through synthetic AWT events: mouse strokes on the editor, button
 * clicks, checkbox changes and scrollbar moves, each followed by a wait for AWT to go idle. The
 * assertions read pixels from the editor buffer and the pattern image. All tests share one window
 * and its static canvases, so most tests begin with a new motif or with dot(). The last tests call
 * the parsing methods directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 4 to 11 on the standalone window, then the rules that building a pattern rests on. */
public class J2dsgTest {
	static J2dsg applet;
	/**
	 * The same static canvas is used by every test, so one test's drawing or colours remain for
	 * the next.
	 */
	static DrawCanvas editor = J2dsg.leftCanvas;

	@BeforeClass
	public static void start() throws Exception {
		applet = Gui.startStandalone();
	}

	static void mouse(java.awt.Component target, int id, int x, int y, int button) throws Exception {
		// Button 1 maps to the left-button mask and any other number to the right-button mask,
		// matching how the colour picker is clicked.
		int mask = button == 1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
		Gui.send(target, new MouseEvent(target, id, 0, mask, x, y, 1, false, button));
	}

	/**
	 * Sends a press and a drag but no release; a stroke with equal end points marks a single spot.
	 */
	static void stroke(int x1, int y1, int x2, int y2) throws Exception {
		mouse(editor, MouseEvent.MOUSE_PRESSED, x1, y1, 1);
		mouse(editor, MouseEvent.MOUSE_DRAGGED, x2, y2, 1);
	}

	static void click(Button button) throws Exception {
		Gui.send(button, new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	static void check(Checkbox box, boolean state) throws Exception {
		box.setState(state);
		Gui.send(box, new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	static void slide(Scrollbar bar, int value) throws Exception {
		bar.setValue(value);
		Gui.send(bar, new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
	}

	/** A new motif with one 4x4 dot at (20,20), drawn with the pen. */
	static void dot() throws Exception {
		click(applet.newMotifButton);
		click(applet.penButton);
		slide(applet.penSizeBar, 4);
		stroke(20, 20, 20, 20);
	}

	@Test
	public void penDrawsLinesAndPenSizeStampsSquares() throws Exception {
		click(applet.newMotifButton);
		click(applet.penButton);
		slide(applet.penSizeBar, 1);
		stroke(10, 30, 40, 30);
		// The alpha byte is masked off, because Gui.rgb also returns only the low 24 bits.
		int pen = editor.drawColor.getRGB() & 0xffffff;
		assertEquals(pen, Gui.rgb(editor.buffer, 25, 30));
		slide(applet.penSizeBar, 5);
		assertEquals("pen size: 5", applet.penSizeLabel.getText());
		stroke(100, 100, 100, 100);
		// At pen size 5 a one-point stroke at (100,100) is expected to reach two pixels on each
		// side, so (98,98) and (102,102) both take the pen colour.
		assertEquals(pen, Gui.rgb(editor.buffer, 98, 98));
		assertEquals(pen, Gui.rgb(editor.buffer, 102, 102));
	}

	@Test
	public void eraserWhitensAMark() throws Exception {
		dot();
		click(applet.eraserButton);
		stroke(20, 20, 20, 20);
		assertEquals(0xffffff, Gui.rgb(editor.buffer, 20, 20));
	}

	@Test
	public void newMotifBlanksTheEditor() throws Exception {
		dot();
		click(applet.newMotifButton);
		// The editor is 150x150, so 22500 white pixels means every pixel is white.
		assertEquals(150 * 150, Gui.count(editor.buffer, 0xffffff));
	}

	@Test
	public void colourPickerSetsPenWithLeftAndBackgroundWithRightButton() throws Exception {
		ColorPicker picker = J2dsg.colorPicker;
		Color pen = editor.drawColor, background = editor.background;
		try {
			// The left button at (50,15) sets only the pen colour; the right button at (100,5)
			// sets only the background.
			mouse(picker, MouseEvent.MOUSE_PRESSED, 50, 15, 1);
			assertNotEquals(pen, editor.drawColor);
			assertEquals(picker.selectedColor, editor.drawColor);
			assertEquals(background, editor.background);
			Color picked = editor.drawColor;
			mouse(picker, MouseEvent.MOUSE_PRESSED, 100, 5, 3);
			assertEquals(picker.selectedColor, editor.background);
			assertEquals(picked, editor.drawColor);
			// The test expects the picker's point (5,11) to give a grey, with equal red, green and
			// blue.
			mouse(picker, MouseEvent.MOUSE_PRESSED, 5, 11, 1);
			Color grey = editor.drawColor;
			assertTrue(grey.getRed() == grey.getGreen() && grey.getGreen() == grey.getBlue());
		} finally {
			// Restores both colours, since later tests rely on the shared editor's pen and
			// background.
			editor.drawColor = pen;
			editor.background = background;
		}
	}

	@Test
	public void groupBoxTilesTheMotifsSymmetryCopies() throws Exception {
		dot();
		// The grid is turned off so that grid lines don't cover the pixels sampled below.
		check(applet.gridCheckbox, false);
		int pen = editor.drawColor.getRGB() & 0xffffff, background = editor.background.getRGB() & 0xffffff;
		check(applet.patterns[0], true); // p1: the dot alone
		assertEquals(pen, Gui.rgb(J2dsg.patternImage, 8, 8));
		// Under p1 the point (131,110) is background; under p2 it takes the pen colour, where the
		// turned copy of the dot is expected.
		assertEquals(background, Gui.rgb(J2dsg.patternImage, 131, 110));
		check(applet.patterns[1], true); // p2: the dot and its copy turned by 180 degrees
		assertEquals(pen, Gui.rgb(J2dsg.patternImage, 8, 8));
		assertEquals(pen, Gui.rgb(J2dsg.patternImage, 131, 110));
	}

	@Test
	public void drawPatternRebuildsFromTheCurrentMotif() throws Exception {
		// The colour is read before dot(), which changes the pen size but not the pen colour.
		int pen = editor.drawColor.getRGB() & 0xffffff;
		dot();
		click(applet.drawPatternButton);
		assertTrue(Gui.count(J2dsg.patternImage, pen) > 0);
		click(applet.newMotifButton);
		click(applet.drawPatternButton);
		assertEquals(0, Gui.count(J2dsg.patternImage, pen));
	}

	@Test
	public void gridBoxShowsAndHidesTheCellGrid() throws Exception {
		// The grid is expected in the background's darker shade, so counting that colour detects
		// it.
		int grid = editor.background.darker().getRGB() & 0xffffff;
		click(applet.newMotifButton);
		click(applet.drawPatternButton);
		check(applet.gridCheckbox, true);
		assertTrue(Gui.count(J2dsg.patternImage, grid) > 0);
		check(applet.gridCheckbox, false);
		assertEquals(0, Gui.count(J2dsg.patternImage, grid));
	}

	@Test
	public void cellWidthBarRedrawsTheTile() throws Exception {
		click(applet.drawPatternButton);
		slide(applet.cellWidthBar, 6);
		// For a bar value of 6 the test expects a pattern image 240 pixels wide.
		assertEquals(6 * 40, J2dsg.patternImage.getWidth(null));
	}

	// The rules that building a pattern rests on

	@Test
	public void generatorTermsGiveSignsAndShifts() {
		// Each term gives a row of x and y coefficients, and gen[2] holds the shifts: "-x+1/2"
		// gives row (-1,0) and shift 0.5, and "x-y" gives row (1,-1) and shift 0.
		applet.setGenerator(0, new String[] { "-x+1/2", "x-y" });
		float gen[][] = applet.patternVectors[0];
		assertEquals(-1, gen[0][0], 0);
		assertEquals(0, gen[0][1], 0);
		assertEquals(1, gen[1][0], 0);
		assertEquals(-1, gen[1][1], 0);
		assertEquals(0.5, gen[2][0], 0);
		assertEquals(0, gen[2][1], 0);
		assertEquals(-0.25, applet.parseFraction("-1/4"), 0);
	}

	@Test
	public void eachGroupBoxPicksItsOwnDefinition() throws Exception {
		// ".p2." must pick p2, not p2mm, p2mg or p2gg
		for (int i = 0; i < 17; i++) {
			check(applet.patterns[i], true);
			// The box's label is the failure message, so a wrong pick names the group whose box
			// was checked.
			assertEquals(applet.patterns[i].getLabel(), i, applet.patternIndex);
		}
	}
}
