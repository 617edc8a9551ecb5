/*
 * Pins MathFP's fixed-point behaviour with JUnit: conversion from ints and decimal strings, how
 * toInt and mul round negatives, arithmetic with its divide-by-zero error, and trigonometry
 * checked within small tolerances in raw units.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MathFPTest {
    /**
     * One in FP; toFP(3) being 196608 puts it at 65536, so values carry 16 fraction bits.
     */
    static final int ONE = MathFP.toFP(1);

    @Test
    public void conversions() {
        assertEquals(196608, MathFP.toFP(3));
        assertEquals(98310, MathFP.toFP("1.5"));
        assertEquals(-MathFP.toFP("1.5"), MathFP.toFP("-1.5"));
        assertEquals(32774, MathFP.toFP(".5"));
        assertEquals(-32774, MathFP.toFP("-.5"));
        assertEquals(131072, MathFP.toFP("2"));
        // Digits past the fourth decimal place change nothing.
        assertEquals(MathFP.toFP("12.3456"), MathFP.toFP("12.34567"));
        // Half below zero gives -1, so toInt floors rather than cutting toward zero.
        assertEquals(-1, MathFP.toInt(-32768));
        assertEquals("0.0500", MathFP.toString(3277));
        assertEquals("-1.5000", MathFP.toString(-98304));
    }

    @Test
    public void arithmetic() {
        assertEquals(MathFP.toFP(-6), MathFP.mul(MathFP.toFP(3), MathFP.toFP(-2)));
        assertEquals(-1, MathFP.mul(-1, ONE / 2));
        assertEquals(MathFP.toFP(40000), MathFP.mul(MathFP.toFP(200), MathFP.toFP(200)));
        assertEquals(229376, MathFP.div(MathFP.toFP(7), MathFP.toFP(2)));
        assertEquals(-229376, MathFP.div(MathFP.toFP(-7), MathFP.toFP(2)));
        try {
            MathFP.div(ONE, 0);
            fail("div by zero");
        } catch (ArithmeticException expected) {
        }
        assertEquals(MathFP.toFP(4), MathFP.sqrt(MathFP.toFP(16)));
        assertEquals(0, MathFP.sqrt(0));
    }

    @Test
    public void trigonometry() {
        int pi = MathFP.PI;
        // The last argument is the allowed error in raw FP units, wider for PI/6 than for PI/2.
        assertEquals(ONE, MathFP.sin(pi / 2), 2);
        assertEquals(ONE / 2, MathFP.sin(pi / 6), 20);
        assertEquals(-ONE / 2, MathFP.sin(-pi / 6), 20);
        assertEquals(MathFP.sin(pi / 6), MathFP.sin(pi / 6 + 2 * pi), 20);
        assertEquals(-ONE, MathFP.cos(pi), 2);
        assertEquals(ONE, MathFP.tan(pi / 4), 4);
        try {
            MathFP.tan(pi / 2);
            fail("tan at pi/2");
        } catch (ArithmeticException expected) {
        }
        assertEquals(pi / 2, MathFP.asin(ONE), 2);
        assertEquals(-pi / 6, MathFP.asin(-ONE / 2), 20);
        assertEquals(pi / 2, MathFP.acos(0));
        assertEquals(pi / 4, MathFP.atan(ONE), 4);
    }
}
