/*
 * Shares constants with the classes that implement it: screen size, bubble-grid geometry, table
 * sizes in MathFP 16.16 format, and key codes.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public interface XTPLUtils {
   int ScreenWidth = 240, ScreenHeight = 320, bottomHeight = 13, BUBBLE_SPEED = 16;
   /**
    * These values are 16.16 fixed point. For example, toFP(64) is 64 shifted left 16 places, and
    * the centre is half of the larger of 210 and 290, so 145.
    */
   int TABLE_FRICTION = MathFP.toFP("1.0"), 
       stickLength = MathFP.toFP(64),
       TABLE_HEIGHT_FP = MathFP.toFP(290), 
       TABLE_WIDTH_FP = MathFP.toFP(210),
       playAreaCenterFP = ((Math.max(TABLE_WIDTH_FP, TABLE_HEIGHT_FP)/2));
   /**
    * Cells are 19 pixels across, and the 12 by 8 grid starts at 70,10.
    */
   int gridSize = 19, MAX_ROWS = 12, MAX_COLS = 8, startX = 70, startY = 10;
   int stickX = MathFP.toFP(155), stickY = MathFP.toFP(5);
   int sclip = 117;
   
   int NUMKEY1 = Canvas.KEY_NUM1, NUMKEY2 = Canvas.KEY_NUM2, NUMKEY3 = Canvas.KEY_NUM3, NUMKEY4 = Canvas.KEY_NUM4, NUMKEY5 = Canvas.KEY_NUM5, NUMKEY6 = Canvas.KEY_NUM6,
       NUMKEY7 = Canvas.KEY_NUM7, NUMKEY8 = Canvas.KEY_NUM8, NUMKEY9 = Canvas.KEY_NUM9, NUMKEY0 = Canvas.KEY_NUM0;
   /**
    * Negative raw key codes, kept apart from the positive Canvas.KEY_NUM values.
    */
   short UPKEY = -1, DOWNKEY = -2, LEFTKEY = -3, RIGHTKEY = -4, FIREKEY = -5;
   int LEFTSOFTKEY = -6, RIGHTSOFTKEY = -7;
}
