/*
 * Shows the pattern by tiling the image that J2dsg.render leaves in static fields, only after
 * markReady; each paint builds a fresh white buffer, draws the tiles and a red frame, then copies
 * it to screen.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

class PatternCanvas extends Canvas {
	Graphics canvasGraphics;
	Image buffer, image, spareImage;
	Graphics bufferGraphics; 
	int x, y;
	int offsetX = 0, offsetY = 0, width = 450, height = 450;
	boolean ready = false;
	float zoom = 0, pi = (float) Math.PI / 180;

	public PatternCanvas() {
		canvasGraphics = getGraphics();
	}
	
	public void markReady(){
		ready = true;
		repaint();
	}	
	
	public void paint(Graphics g) {
		update(g);
	}

	public void update(Graphics g) {
		buffer = createImage(width, height);
		bufferGraphics = buffer.getGraphics();
		bufferGraphics.setColor(Color.white);
		bufferGraphics.fillRect(0, 0, width, height);
		int dx = J2dsg.offsetX2;
		if (ready){
			for (int x=0; x<J2dsg.xs; x++)
			for (int y=0; y<J2dsg.ys; y++)
			bufferGraphics.drawImage(J2dsg.patternImage, -y * dx + x * J2dsg.width2, y * J2dsg.offsetY2, this);
		};
		bufferGraphics.setColor(Color.red);
		bufferGraphics.drawRect(0, 0, width - 1, height - 1);
		bufferGraphics.dispose();
		g.drawImage(buffer,0,0,this);
	}
}
