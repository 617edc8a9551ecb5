package unnamed;

public interface XTPLUtils {
   int ScreenWidth = 240, ScreenHeight = 320, bottomHeight = 13, BUBBLE_SPEED = 16;
   /**
    * toFP("1.0") yields 65542, six units above exactly 1.0.
    */
   int TABLE_FRICTION = MathFP.toFP("1.0"), 
       stickLength = MathFP.toFP(64),
       TABLE_HEIGHT_FP = MathFP.toFP(290), 
       TABLE_WIDTH_FP = MathFP.toFP(210),
       playAreaCenterFP = ((Math.max(TABLE_WIDTH_FP, TABLE_HEIGHT_FP)/2));
   /**
    * 8 columns of 19 px plus the half-cell odd-row shift end at x = 231, inside the 240 px screen.
    */
   int gridSize = 19, MAX_ROWS = 12, MAX_COLS = 8, startX = 70, startY = 10;
   int stickX = MathFP.toFP(155), stickY = MathFP.toFP(5);
   int sclip = 117;
   
   /**
    * These are the character codes of '1'..'9' and '0'.
    */
   int NUMKEY1 = 49, NUMKEY2 = 50, NUMKEY3 = 51, NUMKEY4 = 52, NUMKEY5 = 53, NUMKEY6 = 54,
       NUMKEY7 = 55, NUMKEY8 = 56, NUMKEY9 = 57, NUMKEY0 = 48;
   short UPKEY = -1, DOWNKEY = -2, LEFTKEY = -3, RIGHTKEY = -4, FIREKEY = -5;
   int LEFTSOFTKEY = -6, RIGHTSOFTKEY = -7;
}
