package unnamed;

import static org.junit.Assert.*;
import static unnamed.Bubble.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The play, through the real shell that the MIDlet shows; shots go straight up column 4. */
public class GameShellTest {
    BombABubbles m;
    GameShell s;
    Graphics g;

    /** Launches, leaves the splash and empties the grid; paused, the test plays each tick and frame. */
    void start(boolean paused) throws Exception {
        m = BombABubblesTest.launch();
        s = m.screen;
        if (paused) {
            MIDletBridge.getMIDletAccess(m).pauseApp();
            Thread.sleep(100);
        }
        s.keyPressed(XTPLUtils.FIREKEY);
        clear();
        g = Image.createImage(XTPLUtils.ScreenWidth, XTPLUtils.ScreenHeight).getGraphics();
    }

    void clear() {
        for (int i = 0; i < s.grid.length; i++) set(i / XTPLUtils.MAX_COLS, i % XTPLUtils.MAX_COLS, BLANK);
    }

    Bubble cell(int r, int c) {
        return s.grid[r * XTPLUtils.MAX_COLS + c];
    }

    void set(int r, int c, short colour) {
        cell(r, c).bubbleColor = colour;
        cell(r, c).state = colour == BLANK ? INVISIBLE : STEADY;
    }

    void shoot(short colour) {
        s.shot.bubbleColor = colour;
        s.keyPressed(XTPLUtils.FIREKEY);
        assertTrue(s.isFlying);
        while (s.isFlying) s.tick();
    }

    /** Draws the pop's 8 frames; fire is refused while they play. */
    void playPop() {
        for (int i = 0; i < 5; i++) s.paint(g);
        assertTrue(s.isFireLock);
        s.keyPressed(XTPLUtils.FIREKEY);
        assertFalse(s.isFlying);
        for (int i = 0; i < 3; i++) s.paint(g);
        s.tick();
        s.paint(g);
        assertFalse(s.isFireLock);
    }

    @Test
    public void aShotPopsItsGroupAndWhatHangsFromIt() throws Exception {
        start(true);
        set(0, 4, BLUE); // stops the shot at row 1, column 4
        set(0, 5, RED); // joined to row 1, column 4 only through the odd row's half-cell shift
        set(0, 6, RED);
        set(1, 6, GREEN); // hangs from the top row only through the red pair
        int score = Bubble.destroyedCounter;
        shoot(RED);
        Bubble[] popped = {cell(1, 4), cell(0, 5), cell(0, 6), cell(1, 6)};
        for (int i = 0; i < popped.length; i++) assertEquals(ANIMATION, popped[i].state);
        assertEquals(STEADY, cell(0, 4).state);
        assertEquals(score + 4, Bubble.destroyedCounter);
        playPop();
        for (int i = 0; i < popped.length; i++) {
            assertEquals(INVISIBLE, popped[i].state);
            assertEquals(BLANK, popped[i].bubbleColor);
        }

        set(1, 3, YELLOW);
        shoot(YELLOW); // a pair is no group: it stays in its cell, and the next shot is at once ready
        assertEquals(YELLOW, cell(2, 4).bubbleColor);
        assertEquals(STEADY, cell(2, 4).state);
        assertEquals(STEADY, s.shot.state);

        shoot(YELLOW); // a second pop, of the reused shot
        assertEquals(ANIMATION, cell(2, 4).state);
        playPop();
        assertNull(s.message);
    }

    @Test
    public void theAimStaysShortOfHorizontalAndTheShotBouncesOffTheWalls() throws Exception {
        start(true);
        for (int i = 0; i < 40; i++) s.keyPressed(XTPLUtils.LEFTKEY);
        assertTrue(s.aim < MathFP.PI);
        s.keyPressed(XTPLUtils.FIREKEY);
        s.tick();
        assertTrue(s.bubbleTrans[2] < 146); // leftwards from the launcher
        int turns = 0;
        for (int dx = s.dx; s.isFlying; dx = s.dx) {
            s.tick();
            assertTrue(s.bubbleTrans[2] >= XTPLUtils.startX && s.bubbleTrans[2] <= 212);
            if (s.dx != dx) turns++;
        }
        assertTrue(turns >= 2);
    }

    @Test
    public void aRoundEndsInTheLastRowOrWhenCleared() throws Exception {
        start(true);
        for (int r = 0; r < XTPLUtils.MAX_ROWS - 1; r++) set(r, 4, GREEN);
        shoot(RED);
        assertEquals(RED, cell(XTPLUtils.MAX_ROWS - 1, 4).bubbleColor);
        assertEquals("Game over", s.message);

        s.keyPressed(XTPLUtils.FIREKEY); // a new round
        assertNull(s.message);
        assertEquals(STEADY, cell(0, 0).state);
        assertEquals(BLANK, cell(XTPLUtils.MAX_ROWS - 1, 4).bubbleColor);

        clear();
        set(0, 4, RED);
        set(0, 5, RED);
        shoot(RED);
        assertEquals("Cleared", s.message);
    }

    @Test
    public void aPausedGameNoLongerMovesItsShot() throws Exception {
        start(false);
        s.keyPressed(XTPLUtils.FIREKEY);
        for (int i = 0; i < 100 && s.bubbleTrans[3] == 285; i++) Thread.sleep(10);
        assertTrue(s.bubbleTrans[3] < 285); // the shell's thread moves it
        MIDletBridge.getMIDletAccess(m).pauseApp();
        Thread.sleep(100);
        int y = s.bubbleTrans[3];
        Thread.sleep(300);
        assertEquals(y, s.bubbleTrans[3]);
        assertTrue(s.isFlying);
    }
}
