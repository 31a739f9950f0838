/*
 * Runs the 150 by 150 motif editor: mouse presses and drags record the previous and current
 * pointer positions, and each repaint stamps that one step into an off-screen buffer before
 * copying the buffer to screen, so strokes build up in the buffer. The first paint creates the
 * buffer, which clear and update need.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

class DrawCanvas extends Canvas{
	Graphics canvasGraphics;
	Image buffer;
	Graphics bufferGraphics;
	int prevX = 0, prevY = 0, x, y, width = 150, height = 150;
	boolean drawn;
	/**
	 * tool 1 is the pen and 2 the eraser; exampleIndex counts from 1 into exampleImages.
	 */
	int tool = 1, exampleIndex = 1, rgb[] = {0,0,255};
	Image exampleImages[];
	int penSize = 1;
	Color background = Color.white, drawColor = Color.blue;

	public DrawCanvas() {
		penSize = 1;
		canvasGraphics = getGraphics();
	}
	public void clear(){
		bufferGraphics.setColor(Color.white);
		bufferGraphics.fillRect(0, 0, width, height);
		if (exampleIndex > 0) bufferGraphics.drawImage(exampleImages[exampleIndex-1],0,0,width,height,this);
		// Points at -10 make the repaint's stamp land off the canvas, so the wipe adds no stray
		// mark.
		prevX = -10;
		x = -10;
		repaint();
	}
	public boolean handleEvent(Event event) {
		if(event.id == Event.MOUSE_DOWN){
			// Both points are equal on a press, so a stroke starts with a dot, not a line from the
			// end of the last stroke.
			prevX = event.x;
			x = event.x;
			prevY = event.y;
			y = event.y;
			repaint();
			return true;
		};
		if(event.id == Event.MOUSE_DRAG) {
			prevX = x;
			prevY = y;
			x = event.x;
			y = event.y;
			repaint();
			return true;
		};
		return false;
	}
	public void paint(Graphics g) {
		if (buffer==null){
			buffer = createImage(width, height);
			bufferGraphics = buffer.getGraphics();
			bufferGraphics.setColor(background);
			bufferGraphics.fillRect(0, 0, width, height);
			// The first paint creates the back buffer, which clear and update depend on. Index 0
			// stands for a blank drawing, as in clear.
			if (exampleIndex > 0) bufferGraphics.drawImage(exampleImages[exampleIndex-1],0,0,width,height,this);
			g.setColor(background);
			g.fillRect(0,0,width,height);
			if (exampleIndex > 0) g.drawImage(exampleImages[exampleIndex-1],0,0,width,height,this);
		} else update(g);
	}
	public void update(Graphics g){
		bufferGraphics.setColor(drawColor);
		if ((tool == 1) && (penSize==1)) bufferGraphics.drawLine(prevX, prevY, x, y);
		if ((tool == 1) && (penSize > 1)) bufferGraphics.fillRect(x - penSize / 2, y - penSize / 2, penSize, penSize);
		if (tool == 2) {
			bufferGraphics.setColor(Color.white);
			bufferGraphics.fillRect(x - 1, y - 1, 3, 3);
			}
		g.drawImage(buffer,0,0,this);
	}
}
