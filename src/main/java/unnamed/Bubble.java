/*
 * Holds one bubble in the play grid: its colour, grid cell and pixel position, and a state that
 * decides how draw paints it. STEADY draws the still sprite, ANIMATION plays a two-frame pop and
 * then turns the bubble INVISIBLE and BLANK, and INVISIBLE draws nothing. Every state also writes
 * the shared gs.isFireLock flag. The sprite sheets are static, loaded once and sliced into one row
 * per colour, and drawCell clips each draw to a single cell.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Bubble implements XTPLUtils {
   short bubbleColor = 0; int gridRow = 0; int gridCol = 0;
   short state = 0; int xPos = 0; int yPos = 0;
   boolean isEven = false; boolean isMoving = false; boolean checked = false;
   int[] hang = new int[2];
   /**
    * Colours 0 to 7 pick one of the eight sprite rows; BLANK (8) is never drawn.
    */
   static final short RED = 0, GREEN = 1, MAGENTA = 2, BLUE = 3, YELLOW = 4, CYAN = 5, WHITE = 6, BLACK = 7, BLANK = 8;
   static final short STEADY = 0, ANIMATION = 1, INVISIBLE = 2;
   static Image bubblesImg, bubblesAnimationImg;
   static int destroyedCounter = 0;
   private static int aniImgX = 0, aniImgY = 0, bubbleImgX = 0, bubbleImgY = 0;
   private int counter = 0, frameX = 0;
   private GameShell gs;

   static {
      // The sheet stacks eight colour rows vertically, so each row is a fifth of the height; 152
      // pixels tall gives 19-pixel rows.
      if(bubblesImg == null) {
         bubblesImg = createImg("/bubbles.png");
         bubbleImgX = bubblesImg.getWidth();
         bubbleImgY = (bubblesImg.getHeight())/8;
      }
      if(bubblesAnimationImg == null) {
         // The pop sheet holds two frame columns by eight colour rows.
         bubblesAnimationImg = createImg("/bubble_2.png");
         aniImgX = bubblesAnimationImg.getWidth()/2;
         aniImgY = bubblesAnimationImg.getHeight()/8;
      }
   }

   public Bubble(GameShell gs, short bubbleColor, short gridRow, short gridCol, boolean isMoving, boolean isEven) {
      this.gs = gs;
      this.bubbleColor = bubbleColor;
      this.gridRow = gridRow;
      this.gridCol = gridCol;
      this.isMoving = isMoving;
      this.isEven = isEven;
      // A new bubble draws nothing until its state is changed.
      state = INVISIBLE; 
      hang[0] = 0; hang[1] = 0;
      // Odd rows shift half a cell right: column 2 gives xPos 108 when even and 117 when odd.
      if(isEven) xPos = startX+gridCol*gridSize;
      else xPos = startX+gridCol*gridSize+gridSize/2;
      // Row 0 sits at y 10 and each row is 19 pixels lower, so row 3 lands at 67.
      yPos = startY+gridRow*gridSize;
   }

   public void draw(Graphics g) {
      switch(state) {
         case STEADY:
            // Animating bubbles lock firing and the other states unlock it, so the value left
            // after a frame comes from the last bubble drawn.
            gs.isFireLock = false;
            // The next bubble is drawn at the fixed spot 199,285, and a moving one follows
            // gs.bubbleTrans rather than its grid cell.
            if(!isMoving) { if(bubbleColor != BLANK) {if(this == gs.nextBubble) drawCell(g, 199, 285, bubblesImg, 0, bubbleImgY*bubbleColor, bubbleImgX, bubbleImgY);
            else drawCell(g, xPos, yPos, bubblesImg, 0, bubbleImgY*bubbleColor, bubbleImgX, bubbleImgY);} }
            else { if(bubbleColor != BLANK) drawCell(g, gs.bubbleTrans[2]-2, gs.bubbleTrans[3]-1, bubblesImg, 0, bubbleImgY*bubbleColor, bubbleImgX, bubbleImgY); }
            break;
         case ANIMATION:
            gs.isFireLock = true;
            counter++;
            // Each frame lasts 4 draws. After frame 1 the bubble turns INVISIBLE and BLANK, and
            // its frame, hang and checked marks reset for reuse.
            if(counter>3) {
               if(frameX == 1) {
                  state = INVISIBLE;
                  bubbleColor = BLANK;
                  checked = false;
                  frameX = 0;
                  hang[0] = 0;
                  hang[1] = 0;
               } else frameX++;
               counter = 0;
            }
               // This draw comes after the counter update, so on the draw that turns the bubble
               // BLANK nothing is painted.
               if(!isMoving) { if(bubbleColor != BLANK) drawCell(g, xPos, yPos, bubblesAnimationImg, aniImgX*frameX, aniImgY*bubbleColor, aniImgX, aniImgY); }
               else { if(bubbleColor != BLANK) drawCell(g, gs.bubbleTrans[2], gs.bubbleTrans[3], bubblesAnimationImg, aniImgX*frameX, aniImgY*bubbleColor, aniImgX, aniImgY); }
            break;
         case INVISIBLE:
            gs.isFireLock = false;
            break;
      }
   }

   /**
    * Returns null if loading fails, after printing the error.
    */
   static Image createImg(String fName) {
      Image tmp = null;
      try {
         tmp = Image.createImage(fName);
      }catch (Exception e) {
         System.out.println("Error in Create Image"+fName+" "+e.toString());
      }
      return tmp;
   }

   void deBug(String str) {
      System.out.println(str);
   }

   /**
    * Clips to the w-by-h target and shifts the sheet by sx, sy so only that cell shows. For BLUE
    * (3) with 19-pixel rows, the sheet is drawn at y-57. The clip is then reset to the full
    * screen.
    */
   void drawCell(Graphics g, int x, int y, Image sheet, int sx, int sy, int  w, int h) {
      try {
         g.setClip(x, y, w, h);
         g.drawImage(sheet, x - sx, y - sy, 0);
         g.setClip(0, 0, ScreenWidth, ScreenHeight);
      } catch (Exception et) {
         deBug("exception: "+et);
      }
   }
}
