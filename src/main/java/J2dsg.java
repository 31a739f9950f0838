/*
 * Builds wallpaper patterns from a drawn motif: the user draws or picks an example in the shared
 * DrawCanvas and selects one of the 17 groups in patternDefs, and render paints one tile into the
 * static patternImage, which PatternCanvas repeats. buildPattern parses the chosen group into cell
 * shape and generator matrices, samples the motif at 75 by 75 and calls render. The zoom and
 * cell-size scroll bars call render directly, reusing the generators of the last build. The static
 * tile fields carry the geometry to PatternCanvas, and markReady lets it start drawing. init must
 * run first, as it creates the widgets and motifImage that buildPattern uses.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

public class J2dsg extends Applet {

	static DrawCanvas leftCanvas = new DrawCanvas();
	static PatternCanvas rightCanvas = new PatternCanvas();
	static ColorPicker colorPicker = new ColorPicker();

	Button newMotifButton, drawPatternButton;
	Button penButton, eraserButton, extraButton;
	Scrollbar gridZoomBar, motifZoomBar, penSizeBar;
	Scrollbar cellWidthBar, cellHeightBar;
	Choice exampleChoice;
	String[] imageNames;
	int imageCount = 0,patternIndex = 8;
	CheckboxGroup patternGroup;
	Label editorLabel, penSizeLabel, gridZoomLabel, cellWidthLabel, cellHeightLabel, motifZoomLabel;
	static boolean standalone = false;
	Checkbox gridCheckbox = new Checkbox("grid", true);
	Checkbox patterns[] = new Checkbox[17];
	/**
	 * motifPixels[x][y] holds a motif colour, with 0 meaning empty; render reads only the first
	 * imageSize rows and columns.
	 */
	static int motifPixels[][] = new int[150][150];
	Color labelColor = Color.blue;
	String patternDefs[] = new String[17]; 
	/**
	 * patternVectors[g] holds generator g: rows 0 and 1 give the x and y coefficients of the new x
	 * and new y, row 2 the shift in cell units; 12 slots fit p6mm, the largest definition.
	 */
	float patternVectors[][][] = new float[12][3][2];
	static Image patternImage, motifImage;
	Graphics patternGraphics, motifGraphics;
	float gridXcell = 4, gridYcell = 5, gridAngle = 90;
	/**
	 * zoomGrid gives pixels per grid unit in toScreen; zoomMotif scales each motif point's offset
	 * from its cell position.
	 */
	float zoomGrid = 40, zoomMotif = 2, radiansPerDegree = (float) Math.PI / 180;
	int nGenerators;
	/**
	 * Tile geometry written by render and read by PatternCanvas: the tile is width2 wide and
	 * offsetY2 high, each row is shifted by offsetX2, and xs by ys tiles are drawn.
	 */
	static int width2, offsetX2, offsetY2, xs, ys;
	int imageSize = 75;
	
	/**
	 * Splits at the first slash and divides the two sides; Double.valueOf accepts a leading sign,
	 * so "+1/2" gives 0.5. A string without a slash makes substring throw.
	 */
	float parseFraction(String s){
		String s1, s2;
		s1 = s.substring(0, s.indexOf("/"));
		s2 = s.substring(s.indexOf("/")+1);
		return (float) Double.valueOf(s1).doubleValue() / (float) Double.valueOf(s2).doubleValue();
	 }	

	/**
	 * For each output coordinate i (0 is x, 1 is y), the token's letters set the coefficients:
	 * "-x" is tested before "x" because "x" also matches inside "-x", so "x-y" gives 1 and -1. The
	 * four characters around a slash form the shift, so "-x+1/2" yields "+1/2", that is 0.5.
	 */
	void setGenerator(int which, String x[]){
		float gen[][] = new float[3][2];
		for (int i=0; i<2; i++){
			  if (x[i].indexOf("-x")!= -1) gen[i][0] = -1;
		 else if (x[i].indexOf( "x")!= -1) gen[i][0] = 1;			  
		 	  if (x[i].indexOf("-y")!= -1) gen[i][1] = -1;
			 else if (x[i].indexOf( "y")!= -1) gen[i][1] = 1;
			 gen[2][i] = 0;
			 if (x[i].indexOf("/")!= -1) {
				int slashPos = x[i].indexOf("/");
			    String sShift = x[i].substring(slashPos-2, slashPos+2);
			    sShift.replace('x',' ');  sShift.replace('y',' ');
			      gen[2][i] = parseFraction(sShift);			   
		 };
		};
		for (int i=0; i<3; i++){
			for (int j=0; j<2; j++){
				patternVectors[which][i][j]=gen[i][j];
			};
		};
	};
	
	int round(double x){ return (int) Math.round(x); };
	
	/**
	 * All images share tracker id 0, and waitForAll blocks until each has finished loading or
	 * failed, so paint and clear can draw them right away; an interrupt just ends the wait.
	 */
	void loadImages(int count){
		MediaTracker tracker = new MediaTracker(this);
		for (int i=0; i<count; i++) {
			leftCanvas.exampleImages[i] = getImage(getCodeBase(), imageNames[i]);
			tracker.addImage(leftCanvas.exampleImages[i], 0);
		};
		try { tracker.waitForAll(); }
		catch (InterruptedException e) { 
		};
	};
	
	/**
	 * Scales the pixel by zoomGrid/100, then applies the inverse of latticeToPlane's matrix, y
	 * flip included, so latticeToPlane of the result gives back the scaled pixel. At 90 degrees,
	 * gridXcell 4 and zoomGrid 40, pixel (50,0) scales to (20,0) and becomes (5,0).
	 */
	float[] pixelToLattice(int xy[]) {
		float[][] w = new float[2][2];
		float[] sum = new float[2];
		float[] x = { xy[0], xy[1] };

		w[0][0] = 1 / gridXcell;
		w[0][1] = (float) -(Math.cos(gridAngle * radiansPerDegree) / (Math.sin(gridAngle * radiansPerDegree) * gridXcell));
		w[1][0] = 0;
		w[1][1] = -1 / (gridYcell * (float) Math.sin(gridAngle * radiansPerDegree));

		for (int i = 0; i < 2; i++) x[i] = x[i] / 100 * zoomGrid;

		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 2; j++)
				sum[i] += w[i][j] * x[j];
		return sum;
	}

	/**
	 * Forward cell matrix without zoom. The y sign flip undoes the flip applied in pixelToLattice, so
	 * screen y still grows downward.
	 */
	float[] latticeToPlane(float xy[]) {
		float[][] w = new float[2][2];
		float[] sum = new float[2];

		w[0][0] = gridXcell;
		w[0][1] = -gridYcell * (float) Math.cos(gridAngle * radiansPerDegree);
		w[1][0] = 0;
		w[1][1] = gridYcell * (float) Math.sin(gridAngle * radiansPerDegree);

		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 2; j++)
				sum[i] += w[i][j] * xy[j];
		sum[1] = -sum[1]; // fix y-axis
		return sum;
	}

	/**
	 * Same cell matrix as latticeToPlane, but with no y flip and scaled by zoomGrid to give
	 * pixels. For example, (1,0) at gridXcell 4 and zoomGrid 40 gives (160,0).
	 */
	float[] toScreen(float a[]) {
		float[][] w = new float[2][2];
		float[] sum = new float[2], x = new float[2];

		w[0][0] = gridXcell;
		w[0][1] = -gridYcell * (float) Math.cos(gridAngle * radiansPerDegree);
		w[1][0] = 0;
		w[1][1] = gridYcell * (float) Math.sin(gridAngle * radiansPerDegree);
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 2; j++)
				sum[i] += w[i][j] * a[j];
		for (int i = 0; i < 2; i++)
			x[i] = sum[i] * zoomGrid;

		return x;
	}

	/**
	 * Draws, from each lattice point with coordinates 0 or 1, its edges towards the +x and +y
	 * neighbours, which outlines the cells meeting the tile; parts outside the image are clipped.
	 */
	void drawGrid(Graphics g) {
		float xy[] = new float[2], xPlus1[] = new float[2], yPlus1[] = new float[2];
		int rows = 2, cols = 2;
		g.setColor(leftCanvas.background.darker());
		for (int x = 0; x < rows; x++) {
			for (int y = 0; y < cols; y++) {
				xy[0] = x;
				xy[1] = y;
				xy = toScreen(xy);
				xPlus1[0] = x + 1;
				xPlus1[1] = y;
				xPlus1 = toScreen(xPlus1);
				yPlus1[0] = x;
				yPlus1[1] = y + 1;
				yPlus1 = toScreen(yPlus1);
				g.drawLine((int) xy[0], (int) xy[1], (int) xPlus1[0], (int) xPlus1[1]);
				g.drawLine((int) xy[0], (int) xy[1], (int) yPlus1[0], (int) yPlus1[1]);
			}
		}
	}

	void buildPattern() {
		int i, pixel;

		// Each definition reads: cell width, cell height, angle and generator count, then one
		// '#'-terminated generator per count, giving the new x and new y as signed x and y terms
		// with an optional fraction shift.
		patternDefs[0] = "4 3 80 1#x y#"; // "p1"
		patternDefs[1] = "4 3 80 2#x y#-x -y#"; // "p2"
		patternDefs[2] = "4.5 3 90 2#x y#-x y#"; // "pm"
		patternDefs[3] = "4.5 3 90 2#x y#-x y+1/2#"; // "pg"
		patternDefs[4] = "4.5 3 90 4#x y#x+1/2 y+1/2#-x y#-x+1/2 y+1/2#"; // "cm"
		patternDefs[5] = "4.5 3 90 4#x y#-x -y#-x y#x -y#"; // "p2mm"
		patternDefs[6] = "4.5 3 90 4#x y#-x -y#-x+1/2 y#x+1/2 -y#"; // "p2mg"
		patternDefs[7] = "4.5 3 90 4#x y#-x -y#-x+1/2 y+1/2#x+1/2 -y+1/2#"; // "p2gg"
		patternDefs[8] = "4.5 3 90 8#x y#-x -y#-x y#x -y#x+1/2 y+1/2#-x+1/2 -y+1/2#-x+1/2 y+1/2#x+1/2 -y+1/2#"; // "c2mm"
		patternDefs[9] = "4 4 90 4#x y#-x -y#-y x#y -x#"; // "p4"
		patternDefs[10] = "4 4 90 8#x y#-x -y#-y x#y -x#-x y#x -y#y x#-y -x#"; // "p4mm"
		patternDefs[11] = "4 4 90 8#x y#-x -y#-y x#y -x#-x+1/2 y+1/2#x+1/2 -y+1/2#y+1/2 x+1/2#-y+1/2 -x+1/2#"; // "p4gm"
		patternDefs[12] = "4 4 60 3#x y#-y x-y#-x+y -x#"; // "p3"
		patternDefs[13] = "4 4 60 6#x y#-y x-y#-x+y -x#-y -x#-x+y y#x x-y#"; // "p3m1"
		patternDefs[14] = "4 4 60 6#x y#-y x-y#-x+y -x#y x#x-y -y#-x -x+y#"; // "p31m"
		patternDefs[15] = "4 4 60 6#x y#-y x-y#-x+y -x#-x -y#y -x+y#x-y x#"; // "p6"
		patternDefs[16] = "4 4 60 12#x y#-y x-y#-x+y -x#-x -y#y -x+y#x-y x#-y -x#-x+y y#x x-y#y x#x-y -y#-x -x+y#"; // "p6mm"

		String patternNames[] = { ".p1.", ".p2.", ".pm.", ".pg.", ".cm.", ".p2mm.", ".p2mg.", ".p2gg.", ".c2mm.",
				".p4.", ".p4mm.", ".p4gm.", ".p3.", ".p3m1.", ".p31m.", ".p6.", ".p6mm." };
		String cbLabel = patternGroup.getSelectedCheckbox().getLabel();
		// Dots make the match exact: "p2" alone would also be found in ".p2mm." and later names,
		// and the last match would win. With no match, patternIndex keeps its old value.
		cbLabel = "." + cbLabel + ".";
		for (i = 0; i < patternNames.length; i++) {
			if (patternNames[i].indexOf(cbLabel) != -1)
				patternIndex = i;
		};

		String patDef = patternDefs[patternIndex];
		int hashPos = patDef.indexOf('#');
		String latticeDef = patDef.substring(0, hashPos);
		String vectorDef = patDef.substring(hashPos + 1);
		StringTokenizer st = new StringTokenizer(latticeDef);

		// extract the shape of the grid cell and distil into global variables
		gridXcell = (float) Double.valueOf(st.nextToken()).doubleValue();
		gridYcell = (float) Double.valueOf(st.nextToken()).doubleValue();
		gridAngle = (float) Double.valueOf(st.nextToken()).doubleValue();
		nGenerators = (int) Double.valueOf(st.nextToken()).doubleValue();

		// update the location of the scroll bars
		cellWidthBar.setValue((int) gridXcell);
		cellHeightBar.setValue((int) gridYcell);
		zoomMotif = 2;
		// 20 matches zoomMotif 2, as the motif zoom listener divides by 10.
		motifZoomBar.setValue(20);

		// extract the vector pairs from the pattern definition array
		String s[] = new String[2];
		StringTokenizer vectorTokens;
		int k;

		// Each pass cuts one generator off the front up to its '#', so every generator, the last
		// included, needs its terminating '#'.
		for (i = 0; i < nGenerators; i++) {
			k = vectorDef.indexOf('#');
			String oneVector = vectorDef.substring(0, k);
			vectorDef = vectorDef.substring(k + 1);
			vectorTokens = new StringTokenizer(oneVector);
			s[0] = vectorTokens.nextToken();
			s[1] = vectorTokens.nextToken();
			setGenerator(i, s);
		};

		// Scales the 150 by 150 editor buffer into the 75 by 75 motifImage; the grab then fills
		// pixels row by row, so index row*75+col becomes motifPixels[col][row].
		motifGraphics.drawImage(leftCanvas.buffer, 0, 0, imageSize, imageSize, this);
		motifPixels = new int[imageSize][imageSize];
		int pixels[] = new int[imageSize * imageSize];
		PixelGrabber pixelgrabber = new PixelGrabber(motifImage.getSource(), 0, 0, imageSize, imageSize, pixels, 0,
				imageSize);
		try {
			pixelgrabber.grabPixels();
		}
		catch (Exception exception) {
			// The loop below still runs; entries the grab left at 0 are stored as 0 and so count
			// as empty.
			System.out.println("pixel grab error");
		}
		i = 0;
		for (int row = 0; row < imageSize; row++) {
			for (int col = 0; col < imageSize; col++) {
				pixel = pixels[i++];
				// pure white pixels count as empty
				if (((pixel & 0xff0000) >> 16) + ((pixel & 0xff00) >> 8) + (pixel & 0xff) == 3 * 255)
					motifPixels[col][row] = 0;
				else
					motifPixels[col][row] = pixel;
			}
		}
		render();
	}

	void render() {
		float points[][], shiftVector[];
		Color colors[];
		int rgb;

		// get the shift vectors in pixels
		width2 = round(gridXcell * zoomGrid);
		offsetX2 = round(gridYcell * Math.cos(gridAngle * radiansPerDegree) * zoomGrid);
		offsetY2 = round(gridYcell * Math.sin(gridAngle * radiansPerDegree) * zoomGrid);
		patternImage = createImage(width2, offsetY2);
		patternGraphics = patternImage.getGraphics();
		patternGraphics.setColor(leftCanvas.background);
		patternGraphics.fillRect(0, 0, width2, offsetY2);

		int x, y;
		points = new float[imageSize * imageSize][2];
		colors = new Color[imageSize * imageSize];
		// limit ends as the index of the last stored point, -1 for a blank motif, so the plotting
		// loop runs limit+1 times per generator and cell.
		int limit = -1;
		for (x = 0; x < imageSize; x++)
			for (y = 0; y < imageSize; y++)
				if (motifPixels[x][y] != 0) {
					limit++;
					points[limit] = pixelToLattice(new int[] { x, y });
					rgb = motifPixels[x][y];
					colors[limit] = new Color((rgb & 0xff0000) >> 16, (rgb & 0xff00) >> 8, rgb & 0xff);
				}

		xs = 1 + getSize().width / width2;
		ys = 1 + getSize().height / offsetY2;

		// Copies placed from the nine cells around the origin let motif parts that spill over from
		// neighbouring cells still land in this tile.
		for (x = -1; x < 2; x++)
			for (y = -1; y < 2; y++)
				for (int i = 0; i < nGenerators; i++) {
					for (int j = 0; j <= limit; j++) {
						patternGraphics.setColor(colors[j]);
						float mapped[] = new float[2];
						// Applies the generator's linear part to the point in lattice coordinates
						// before mapping it back to a plane offset.
						for (int m = 0; m < 2; m++)
							for (int i2 = 0; i2 < 2; i2++)
								mapped[m] += patternVectors[i][m][i2] * points[j][i2];

						mapped = latticeToPlane(mapped);

						shiftVector = new float[2];
						shiftVector[0] = x + patternVectors[i][2][0];
						shiftVector[1] = y + patternVectors[i][2][1];
						shiftVector = toScreen(shiftVector);

						// The point lands at its cell position plus its offset times zoomMotif:
						// with shift (1/2,1/2) at cell 4.5 by 3, 90 degrees and zoomGrid 40,
						// toScreen gives (90,60), and an offset (10,0) at zoomMotif 2 puts it at
						// (110,60).
						int px = Math.round(shiftVector[0] + mapped[0] * zoomMotif);
						int py = Math.round(shiftVector[1] + mapped[1] * zoomMotif);
						// Only points inside the tile, edges included, are plotted, so the image
						// holds one tile's worth for PatternCanvas to repeat.
						if ((px < 0) || (py < 0) || (px > width2) || (py > offsetY2))
							;
						else
							patternGraphics.drawLine(px, py, px, py);
					}
				}

		if (gridCheckbox.getState())
			drawGrid(patternGraphics);

		// PatternCanvas draws nothing before its ready flag is set here.
		rightCanvas.markReady();
	}

	public boolean action(Event event, Object obj) {
		if (event.target instanceof Checkbox) {
			buildPattern();
			return true;
		}
		// the Draw Pattern button has been hit
		if (event.target == drawPatternButton) {
			buildPattern();
			return true;
		}
		if (event.target == newMotifButton) {
			// Resets the stored motif and selects entry 0, the blank drawing, so clear leaves the
			// editor empty; the shown pattern stays until the next build.
			motifPixels = new int[150][150];
			leftCanvas.exampleIndex = 0;
			exampleChoice.select(0);
			leftCanvas.clear();
			return true;
		}
		if (event.target == penButton) {
			// As in DrawCanvas.clear, points at -10 make the repaint's stamp land off the canvas
			// instead of at the last stroke point.
			leftCanvas.prevX = -10;
			leftCanvas.x = -10;
			leftCanvas.tool = 1;
			leftCanvas.repaint();
			return true;
		}
		if (event.target == eraserButton) {
			leftCanvas.prevX = -10;
			leftCanvas.x = -10;
			leftCanvas.tool = 2;
			leftCanvas.repaint();
			return true;
		}
		return false;
	}

	public void init() {
		if (!standalone) {
			// The nImage parameter must parse as a number; img1 to imgN name image files relative
			// to the code base.
			imageCount = (int) Double.valueOf(getParameter("nImage")).doubleValue();
			imageNames = new String[imageCount];
			leftCanvas.exampleImages = new Image[imageCount];

			for (int i = 0; i < imageCount; i++)
				imageNames[i] = getParameter("img" + (i + 1));

			loadImages(imageCount);
		}

		// With a visible amount of 1, a bar reaches at most its maximum minus 1: pen size 1 to 14,
		// cell sizes 1 to 9, grid zoom 10 to 99, motif zoom 1 to 49, or 0.1 to 4.9 after division
		// by 10.
		penSizeBar = new Scrollbar(Scrollbar.HORIZONTAL, 1, 1, 1, 15);
		penSizeBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent adjustmentevent) {
				leftCanvas.penSize = penSizeBar.getValue();
				penSizeLabel.setText("pen size: " + leftCanvas.penSize);
			}

		});

		cellWidthBar = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 1, 10);
		cellWidthBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent adjustmentevent) {
				gridXcell = cellWidthBar.getValue();
				render();
			}

		});

		cellHeightBar = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 1, 10);
		cellHeightBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent adjustmentevent) {
				gridYcell = cellHeightBar.getValue();
				render();
			}

		});

		gridZoomBar = new Scrollbar(Scrollbar.HORIZONTAL, (int) zoomGrid, 1, 10, 100);
		gridZoomBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent adjustmentevent) {
				zoomGrid = gridZoomBar.getValue();
				render();
			}

		});
		motifZoomBar = new Scrollbar(Scrollbar.HORIZONTAL, (int) zoomMotif, 1, 1, 50);
		motifZoomBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent adjustmentevent) {
				zoomMotif = (float) motifZoomBar.getValue() / 10;
				render();
			}

		});
		String patternNames[] = { "p1", "p2", "pm", "pg", "cm", "p2mm", "p2mg", "p2gg", "c2mm", "p4", "p4mm", "p4gm",
				"p3", "p3m1", "p31m", "p6", "p6mm", };
		patternGroup = new CheckboxGroup();
		Container container = new Panel();
		// 18 rows hold the 17 group boxes and the grid box.
		container.setLayout(new GridLayout(18, 1));
		for (int i = 0; i < patternNames.length; i++) {
			patterns[i] = new Checkbox(patternNames[i], patternGroup, false);
			container.add(patterns[i]);
		}

		// p2gg starts selected; buildPattern reads the selected box, so one must be selected
		// before any build.
		patterns[7].setState(true);

		container.add(gridCheckbox);
		gridCheckbox.setForeground(Color.red);

		exampleChoice = new Choice();
		exampleChoice.addItem("I make a drawing");
		for (int i = 0; i < imageCount; i++)
			exampleChoice.addItem("example " + (i + 1));

		// Index 1 is the first example image, index 0 the blank drawing when there is none. This
		// lines up with DrawCanvas.exampleIndex.
		leftCanvas.exampleIndex = Math.min(1, imageCount);
		exampleChoice.select(leftCanvas.exampleIndex);
		exampleChoice.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent itemevent) {
				leftCanvas.exampleIndex = exampleChoice.getSelectedIndex();
				leftCanvas.clear();
			}

		});

		gridCheckbox.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent itemevent) {
				render();
			}

		});

		drawPatternButton = new Button("draw pattern");
		newMotifButton = new Button("new motif");
		penButton = new Button("Pen");
		eraserButton = new Button("Eraser");

		editorLabel = new Label("motif editor", Label.CENTER);
		editorLabel.setForeground(this.labelColor);
		penSizeLabel = new Label("pen size: 1", Label.CENTER);
		penSizeLabel.setForeground(this.labelColor);
		gridZoomLabel = new Label("grid zoom:", Label.CENTER);
		gridZoomLabel.setForeground(this.labelColor);
		cellWidthLabel = new Label("cell width:", Label.CENTER);
		cellWidthLabel.setForeground(this.labelColor);
		cellHeightLabel = new Label("cell height:", Label.CENTER);
		cellHeightLabel.setForeground(this.labelColor);
		motifZoomLabel = new Label("motif zoom:", Label.CENTER);
		motifZoomLabel.setForeground(this.labelColor);

		Container panelTop = new Panel();
		panelTop.setLayout(new GridLayout(5, 1));
		panelTop.add(exampleChoice);
		panelTop.add(newMotifButton);
		panelTop.add(penButton);
		panelTop.add(eraserButton);
		panelTop.add(editorLabel);

		Panel panelPenBrush = new Panel();
		panelPenBrush.setLayout(new GridLayout(1, 2));
		panelPenBrush.add(penSizeLabel);
		panelPenBrush.add(penSizeBar);

		Panel panelGridZoom = new Panel();
		panelGridZoom.setLayout(new GridLayout(1, 2));
		panelGridZoom.add(gridZoomLabel);
		panelGridZoom.add(gridZoomBar);

		Panel panelCellWidth = new Panel();
		panelCellWidth.setLayout(new GridLayout(1, 2));
		panelCellWidth.add(cellWidthLabel);
		panelCellWidth.add(cellWidthBar);

		Panel panelCellHeight = new Panel();
		panelCellHeight.setLayout(new GridLayout(1, 2));
		panelCellHeight.add(cellHeightLabel);
		panelCellHeight.add(cellHeightBar);
		Panel panelMotifZoom = new Panel();
		panelMotifZoom.setLayout(new GridLayout(1, 2));
		panelMotifZoom.add(motifZoomLabel);
		panelMotifZoom.add(motifZoomBar);

		Panel panelBottom = new Panel();
		panelBottom.setLayout(new GridLayout(9, 1));
		panelBottom.add(colorPicker);
		panelBottom.add(new Label(""));
		panelBottom.add(drawPatternButton);
		panelBottom.add(new Label(""));
		panelBottom.add(panelPenBrush);
		panelBottom.add(panelMotifZoom);
		panelBottom.add(panelGridZoom);
		panelBottom.add(panelCellWidth);
		panelBottom.add(panelCellHeight);

		leftCanvas.setSize(150, 150);

		Panel panelLeft = new Panel();
		panelLeft.setLayout(new BorderLayout());
		panelLeft.setSize(new Dimension(150, 450));
		panelLeft.add("North", panelTop);
		panelLeft.add("Center", leftCanvas);
		panelLeft.add("South", panelBottom);

		setLayout(new BorderLayout());
		setBackground(Color.lightGray);
		add("Center", rightCanvas);
		add("West", panelLeft);
		add("East", container);

		motifImage = createImage(imageSize, imageSize);
		motifGraphics = motifImage.getGraphics();
	}

	public static void main(String args[]) {
		// In standalone mode no example images get loaded, so the editor starts blank. init runs
		// once the frame is displayable, as createImage needs it.
		standalone = true;
		Frame frame = new Frame("JPlane-Groups");
		J2dsg j2dsg = new J2dsg();
		frame.resize(650, 480);
		frame.add("Center", j2dsg);
		frame.addNotify();
		j2dsg.init();
		frame.show();
	}

}
