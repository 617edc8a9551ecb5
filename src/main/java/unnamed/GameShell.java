package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's full-screen canvas: the splash, then the bubble shooter, played by its own thread
 * while the canvas is shown.
 */
public class GameShell extends Canvas implements XTPLUtils, Runnable {
   /** Set by every Bubble.draw; the shot is drawn last, so the lock holds while it pops. */
   boolean isFireLock = false;
   Bubble nextBubble;
   /** The moving bubble: [0], [1] its x and y in FP, [2], [3] its screen x and y. */
   int[] bubbleTrans = new int[4];
   Image splash;
   /** Row r, column c is grid[r*MAX_COLS+c]. */
   Bubble[] grid = new Bubble[MAX_ROWS*MAX_COLS];
   Bubble shot;
   /** The aim in FP radians, PI/2 straight up; the shot's step per tick in FP. */
   int aim = 0, dx = 0, dy = 0;
   boolean isFlying = false;
   /** "Game over" or "Cleared" once the round has ended. */
   String message;
   // The launcher sits level with the preview spot that Bubble.draw uses for nextBubble.
   private static final int LAUNCH_X = MathFP.toInt(stickX)-gridSize/2, LAUNCH_Y = 285, FILLED_ROWS = 4;
   private static final int RIGHT_WALL = startX+MAX_COLS*gridSize+gridSize/2;
   private static final int AIM_STEP = MathFP.PI/36, AIM_LIMIT = MathFP.PI/12;
   private BombABubbles midlet;
   private Thread thread;
   private Random random = new Random();

   public GameShell(BombABubbles midlet) {
      this.midlet = midlet;
      setFullScreenMode(true);
      for(short r = 0; r < MAX_ROWS; r++)
         for(short c = 0; c < MAX_COLS; c++) grid[r*MAX_COLS+c] = new Bubble(this, Bubble.BLANK, r, c, false, r%2 == 0);
      shot = new Bubble(this, Bubble.BLANK, (short)0, (short)0, true, true);
      nextBubble = new Bubble(this, Bubble.BLANK, (short)0, (short)0, false, true);
      nextBubble.state = Bubble.STEADY;
   }

   public void loadSplash() {
      splash = Bubble.createImg("/splash.png");
   }

   void newRound() {
      for(int i = 0; i < grid.length; i++) {
         boolean filled = i < FILLED_ROWS*MAX_COLS;
         grid[i].bubbleColor = filled ? randomColor() : Bubble.BLANK;
         grid[i].state = filled ? Bubble.STEADY : Bubble.INVISIBLE;
      }
      Bubble.destroyedCounter = 0;
      message = null; isFlying = false; aim = MathFP.PI/2;
      nextBubble.bubbleColor = randomColor();
      reload();
   }

   private short randomColor() { return (short)random.nextInt(8); }

   /** The shot goes back to the launcher with nextBubble's colour, and nextBubble takes a new one. */
   private void reload() {
      shot.bubbleColor = nextBubble.bubbleColor; shot.state = Bubble.STEADY;
      nextBubble.bubbleColor = randomColor();
      bubbleTrans[0] = MathFP.toFP(LAUNCH_X); bubbleTrans[1] = MathFP.toFP(LAUNCH_Y);
      bubbleTrans[2] = LAUNCH_X; bubbleTrans[3] = LAUNCH_Y;
   }

   /** One step of play: the flying shot moves and lands, or a shot whose pop has played returns. */
   synchronized void tick() {
      int[] t = bubbleTrans;
      if(!isFlying) { if(shot.bubbleColor == Bubble.BLANK) reload(); return; }
      t[0] += dx; t[1] += dy;
      int left = MathFP.toFP(startX), right = MathFP.toFP(RIGHT_WALL-gridSize);
      if(t[0] < left || t[0] > right) { t[0] = 2*(t[0] < left ? left : right)-t[0]; dx = -dx; }
      t[2] = MathFP.toInt(t[0]); t[3] = MathFP.toInt(t[1]);
      boolean stop = t[3] <= startY;
      for(int i = 0; i < grid.length; i++) stop |= grid[i].state == Bubble.STEADY && distance(grid[i]) < gridSize*gridSize;
      if(stop) land();
   }

   private int distance(Bubble b) {
      int x = b.xPos-bubbleTrans[2], y = b.yPos-bubbleTrans[3];
      return x*x+y*y;
   }

   /** The shot snaps into the nearest free cell; its group of 3 or more pops, then what no longer hangs. */
   private void land() {
      Bubble cell = null;
      for(int i = 0; i < grid.length; i++) {
         grid[i].checked = false; grid[i].hang[0] = 0;
         if(grid[i].bubbleColor == Bubble.BLANK && (cell == null || distance(grid[i]) < distance(cell))) cell = grid[i];
      }
      isFlying = false;
      cell.bubbleColor = shot.bubbleColor; cell.state = Bubble.STEADY;
      bubbleTrans[2] = cell.xPos; bubbleTrans[3] = cell.yPos;
      if(join(cell.gridRow, cell.gridCol, cell.bubbleColor) < 3) {
         if(cell.gridRow == MAX_ROWS-1) message = "Game over";
         reload();
         return;
      }
      shot.state = Bubble.ANIMATION;
      for(int i = 0; i < grid.length; i++) if(grid[i].checked) pop(grid[i]);
      for(int c = 0; c < MAX_COLS; c++) join(0, c, Bubble.BLANK);
      message = "Cleared";
      for(int i = 0; i < grid.length; i++)
         if(grid[i].state == Bubble.STEADY) { if(grid[i].hang[0] == 0) pop(grid[i]); else message = null; }
   }

   private void pop(Bubble b) { b.state = Bubble.ANIMATION; Bubble.destroyedCounter++; }

   /**
    * Counts and marks the STEADY bubbles joined to row r, column c: those of one colour in
    * checked, or those of any colour (colour BLANK) in hang.
    */
   private int join(int r, int c, short colour) {
      if(r < 0 || r >= MAX_ROWS || c < 0 || c >= MAX_COLS) return 0;
      Bubble b = grid[r*MAX_COLS+c];
      if(b.state != Bubble.STEADY) return 0;
      if(colour == Bubble.BLANK) { if(b.hang[0] == 1) return 0; b.hang[0] = 1; }
      else { if(b.checked || b.bubbleColor != colour) return 0; b.checked = true; }
      // Odd rows sit half a cell right: above and below they touch columns c and c+1, even rows c-1 and c.
      int s = r%2 == 0 ? c-1 : c;
      return 1+join(r, c-1, colour)+join(r, c+1, colour)+join(r-1, s, colour)+join(r-1, s+1, colour)+join(r+1, s, colour)+join(r+1, s+1, colour);
   }

   protected synchronized void paint(Graphics g) {
      if(splash != null) { g.drawImage(splash, 0, 0, 0); return; }
      g.setColor(0x808080);
      g.fillRect(0, 0, ScreenWidth, ScreenHeight);
      g.setColor(0);
      g.drawRect(startX-1, startY-1, RIGHT_WALL-startX+1, ScreenHeight-bottomHeight-startY);
      int x = LAUNCH_X+gridSize/2, y = LAUNCH_Y+gridSize/2;
      g.drawLine(x, y, x+MathFP.toInt(MathFP.mul(stickLength, MathFP.cos(aim))), y-MathFP.toInt(MathFP.mul(stickLength, MathFP.sin(aim))));
      for(int i = 0; i < grid.length; i++) grid[i].draw(g);
      nextBubble.draw(g);
      shot.draw(g);
      g.fillRect(0, ScreenHeight-bottomHeight, ScreenWidth, bottomHeight);
      g.setColor(0xFFFFFF);
      g.drawString("Score "+Bubble.destroyedCounter+(message == null ? "" : "   "+message), 2, ScreenHeight, Graphics.LEFT|Graphics.BOTTOM);
   }

   protected synchronized void keyPressed(int key) {
      if(key == LEFTSOFTKEY || key == RIGHTSOFTKEY) midlet.exitMIDlet();
      else if(key == FIREKEY || key == NUMKEY5) {
         if(splash != null || message != null) { splash = null; newRound(); }
         else if(!isFlying && !isFireLock) {
            dx = MathFP.mul(MathFP.toFP(BUBBLE_SPEED), MathFP.cos(aim));
            dy = -MathFP.mul(MathFP.toFP(BUBBLE_SPEED), MathFP.sin(aim));
            isFlying = true;
         }
      }
      else if(key == LEFTKEY || key == NUMKEY4) aim = Math.min(aim+AIM_STEP, MathFP.PI-AIM_LIMIT);
      else if(key == RIGHTKEY || key == NUMKEY6) aim = Math.max(aim-AIM_STEP, AIM_LIMIT);
   }

   protected void showNotify() {
      thread = new Thread(this);
      thread.start();
   }

   protected void hideNotify() { stop(); }

   /** Stops the play: the thread ends after its current tick. */
   void stop() { thread = null; }

   public void run() {
      while(thread == Thread.currentThread()) {
         tick();
         repaint();
         try { Thread.sleep(50); } catch(InterruptedException e) { }
      }
   }
}
