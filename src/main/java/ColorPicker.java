/*
 * A panel that draws a hue, saturation and brightness grid, a grey strip on its left edge and two
 * swatches on its right edge. Pressing or dragging inside it maps the pointer to a colour and
 * stores it in J2dsg.leftCanvas as either the pen colour or the background. update computes xScale
 * and yScale, which the mouse handlers then read, so the mapping depends on the panel having been
 * painted at least once.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class ColorPicker extends Panel
    implements MouseMotionListener, MouseListener {
    Graphics screenGraphics = getGraphics();
    Color selectedColor;
    float xScale;
    float yScale;
    Image offscreenImage;
    Graphics offscreenGraphics;


    public ColorPicker() {
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    int roundToInt(double value) {
        return (int) Math.round(value);
    }

    //////////////////////////
    // MOUSE HOOKS
    //////////////////////////

    public void mouseClicked(MouseEvent me) {
    }

    /**
     * Dragging repeats the mapping in mousePressed, so the chosen colour follows the pointer.
     */
    public void mouseDragged(MouseEvent me) {
        int x = me.getX();
        int y = me.getY();
        int h = getSize().height/2;
        float[] hsb = new float[3];
        float s = 1.0F;
        float b = 1.0F; 
        // The right 10 pixels hold the swatches, so points there select nothing.
        if (x > 0 && x <= size().width - 10 && y > 0 && y <= size().height) {
            if (y < h) {
                b = 1.0F;
                // The top half sets saturation at full brightness; for example, with yScale 15 and
                // y 90, saturation is 90 / 15 / 11, about 0.55.
                s = y / yScale / 11;
            } else {
                // The bottom half lowers brightness at full saturation; for example, with height
                // 200, yScale 15 and y 150, brightness is 1 - 50 / 15 / 11, about 0.70.
                b = 1.0F - (y - h) / yScale / 11;
                s = 1.0F;
            }
            // Hue grows across the grid; for example, with xScale 1.0 and x 50, the hue is 0.5.
            hsb[0] = x / xScale / 100;
            hsb[1] = s;
            hsb[2] = b;
            selectedColor = new Color(Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]));
            // Points in the left grey strip replace the hue colour with a grey that darkens
            // downward; for example, y 100 of height 200 gives 255 * 0.5, which truncates to 127.
            if (x < 10) {
                h = (int) (255*(1 - ((float)(y)/ getSize().height)));
                selectedColor = new Color(h, h, h);
            }
            // The right button, which AWT reports with the META_MASK bit of getModifiers, sets the
            // background colour. Any other button sets the pen colour.
            if ((me.getModifiers() & MouseEvent.META_MASK) != 0) {
                J2dsg.leftCanvas.background= selectedColor;
                repaint();
            } else {
                J2dsg.leftCanvas.drawColor= selectedColor;
                repaint();
            }
        }
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseMoved(MouseEvent me) {
    }

    /**
     * A single press selects a colour the same way as a drag.
     */
    public void mousePressed(MouseEvent  me) {
        int x = me.getX();
        int y = me.getY();
        int h = getSize().height/2;
        float[] hsb = new float[3];
        float s = 1.0F;
        float b = 1.0F; 
        if (x > 0 && x <= size().width-10 && y > 0 && y <= size().height) {
            if (y < h) {
                b = 1.0F;
                s = y / yScale / 11;
            } else {
                b = 1.0F - (y - h) / yScale / 11;
                s = 1.0F;
            }
            hsb[0] = x / xScale / 100;
            hsb[1] = s;
            hsb[2] = b;
            selectedColor = new Color(Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]));
            if (x< 10) {
                h = (int) (255*(1 - ((float)(y)/ getSize().height)));
                selectedColor = new Color(h, h, h);
            }
            if ((me.getModifiers() & MouseEvent.META_MASK) != 0) {
                J2dsg.leftCanvas.background= selectedColor;
                repaint();
            } else {
                J2dsg.leftCanvas.drawColor= selectedColor;
                repaint();
            }
        }
    }

    public void mouseReleased(MouseEvent me) {
    }

    //////////////////////////
    // PAINTING
    //////////////////////////

    public void paint(Graphics g) {
        // Painting goes through update, so both paths draw through the offscreen image.
        update(g);
    }

    public void update(Graphics g) {
        // With width 110 and height 200, xScale is 100 / 100 = 1.0, and yScale is 200 / 20 = 10 in
        // integer division, times 1.5, giving 15.
        xScale = ((float)(getSize().width-10) / 100);
        yScale =   getSize().height / 20 * 1.5F;
        int x = 0;
        int y = 0;
        float h = 1.0F;
        float s = 1.0F;
        float b = 1.0F; 
        // A new offscreen image of the current size is made on each update, so resizing needs no
        // extra handling.
        offscreenImage = createImage(getSize().width, getSize().height);
        offscreenGraphics = offscreenImage.getGraphics();

        for (x=0; x < 100; x++) {
            h = (float) (x) / 100;
            // The grid has 21 rows. Rows 0 to 9 raise saturation by 0.1 each at full brightness,
            // and rows 10 to 20 lower brightness by 0.1 each at full saturation.
            for (y=0; y <= 20; y++) {
                if (y < 10) {
                    b = 1.0F;
                    s = y *.1F;
                } else {
                    b = 1.0F - (y - 10) *.1F;
                    s = 1.0F;
                }
                offscreenGraphics.setColor
                    (new Color(Color.HSBtoRGB(h, s, b)));
                // The width is 1.1 times xScale, so neighbouring cells overlap instead of leaving
                // gaps from truncation.
                offscreenGraphics.fillRect
                    ((int) (x * xScale), (int) (y * yScale),
                     roundToInt(xScale*1.1), roundToInt(yScale));
           }
        }
        // There are 11 grey bands 8 pixels wide, from 255 down to 5 in steps of 25, each two grid
        // rows tall.
        for (y=0; y<= 10; y++) {
            offscreenGraphics.setColor(new Color(255-y*25, 255-y*25, 255-y*25));
            offscreenGraphics.fillRect(0, (int)(y*2*yScale), 8, roundToInt(yScale + yScale));
        }

        // The top swatch shows the pen colour, marked "p", and the bottom swatch shows the
        // background, marked "b".
        offscreenGraphics.setColor(J2dsg.leftCanvas.drawColor);
        offscreenGraphics.fillRect(getSize().width - 10, 0, 10, getSize().height/2);
        offscreenGraphics.setColor(Color.black);
        offscreenGraphics.drawRect(getSize().width - 11, 0, 10, getSize().height - 1);
        offscreenGraphics.drawString("p", getSize().width - 9, getSize().height/2 - 3);
        offscreenGraphics.setColor(J2dsg.leftCanvas.background);
        offscreenGraphics.fillRect(getSize().width - 10, getSize().height/2, 10, getSize().height/2);
        offscreenGraphics.setColor(Color.black);
        offscreenGraphics.drawRect(getSize().width - 11, getSize().height/2, 10, getSize().height - 1);
        offscreenGraphics.drawString("b", getSize().width - 9, getSize().height - 1);
        g.drawImage(offscreenImage, 0, 0, this);
    }



    }
