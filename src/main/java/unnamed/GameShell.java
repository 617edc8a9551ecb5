package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's full-screen canvas: the splash, then the bubble shooter.
 */
public class GameShell extends Canvas implements XTPLUtils {
   /** Set by every Bubble.draw; while a pop plays it holds, and fire is refused. */
   boolean isFireLock = false;
   Bubble nextBubble;
   /** The moving bubble: [0], [1] its x and y in FP, [2], [3] its screen x and y. */
   int[] bubbleTrans = new int[4];
   Image splash;
   private BombABubbles midlet;

   public GameShell(BombABubbles midlet) {
      this.midlet = midlet;
      setFullScreenMode(true);
   }

   public void loadSplash() {
      try {
         splash = Image.createImage("/splash.png");
      } catch (Exception e) {
         System.out.println("Error in Create Image /splash.png "+e.toString());
      }
   }

   protected void paint(Graphics g) {
      g.setColor(0);
      g.fillRect(0, 0, ScreenWidth, ScreenHeight);
      if(splash != null) g.drawImage(splash, 0, 0, 0);
   }

   protected void keyPressed(int key) {
      if(key == LEFTSOFTKEY || key == RIGHTSOFTKEY) midlet.exitMIDlet();
   }
}
