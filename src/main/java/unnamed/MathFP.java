package unnamed;

/**
 * Fixed point math utility class. 
 */
public abstract class MathFP {

    // Simple Constants
    public static final int PI = 205887;

    //Values used internally
    private static final int POWER = 16;							// Our point format is 16 . 16
    private static final int AND_MASK = 0xFFFF;						// 16 bits '1'. Used for the extraction of the fractional part. 
    /**
     * ONE = 65536 stands for 1.0; PI = 205887 is pi * 65536.
     */
    private static final int ONE = (1<<POWER);						// 16'th bit 'on'.

    private static final int DIGITS = 4; 							// number of digits we will print after the decimal-point
    private static final int DECIMAL_MULTIPLIER = 10000;			// 10 ^ DIGITS
    /**
     * 1143 is about pi / 180 * 65536.
     */
    private static final int DEG_2_RAD = 1143;

    /** Converts an int to a fixed point. 
    *
    * @param value an int value to be converted to a FP.
    * @return the FP value.
    */
    public static int toFP(int value) {
        return (value<<POWER);                                      //shift value 'POWER' bits to left
    }

    /** Converts an String to a fixed point. 
    *
    * @param text a String representing a fixed-point value we want to get its FP value.
    * @return the FP value.
    */
    public static int toFP(String text) {
        // sign is 1 for a leading '-' and also serves as the start index of the integral digits.
        int sign = 0, point = -1;
        String fraction = "-1";

        // check for the sign first
        if (text.charAt(0) == '-') {
            sign = 1;
        }

        // retrieve the fractional part
        if ((point = text.indexOf('.')) >= 0) {
            // The fraction is padded or cut to exactly 4 digits, so "1.5" gives "5000".
            fraction = text.substring(point + 1, text.length());
            while (fraction.length() < DIGITS) {
                fraction = fraction + "0";
            }
            if (fraction.length() > DIGITS) {
                fraction = fraction.substring(0, DIGITS);
            }
        }

        else
            point = text.length();

        // retrieve the integral part
        int num = 0;
        // With no digits before the point, as in ".5" or "-.5", the integral part stays 0.
        if (sign != point)
            num = Integer.parseInt(text.substring(sign, point));

        // adds 1/10000; with no fractional part the "-1" default becomes zero
        int decimal = Integer.parseInt(fraction) + 1;

        // assemble the product
        int result = (num << POWER) + ((decimal << POWER) / DECIMAL_MULTIPLIER);

        // Negating after assembly makes "-1.5" the exact negative of "1.5".
        if (sign == 1)
            result = -result;

        return result;
    }

    /** Converts an FP to an int. 
    *
    * @param value a FP value.
    * @return the int value.
    */
    public static int toInt(int value) {
        // The arithmetic shift floors, so -0.5 (-32768) becomes -1.
        return (value>>POWER);
    }

    

    /** Multiplies 2 number in fixed point. 
    * Works as (a * b)
    *
    * @param a the first number to multiply in FP.
    * @param b the second number to multiply in FP.
    * @return the result of a * b in FP.
    */
    public static int mul(int a, int b) {
        int sign = 1;
        if (a < 0 && b > 0 || a > 0 && b < 0)
            sign = -1;
        if (a < 0)
            a = -a;
        if (b < 0)
            b = -b;
        // Magnitudes are multiplied in long so the 64-bit product cannot overflow. A negative
        // result is shifted after negation, so it rounds toward minus infinity.
        return(sign==1) ? (int)(((long)a*b)>>POWER) :  (int)((-((long)a *b))>>POWER);
    }

    /** Divides 2 number in fixed point. 
    * Works as (a / b)
    *
    * @param a the nominator of the division.
    * @param b the denominator of the division.
    * @return the result of a / b in FP.
    */
    public static int div(int a, int b) {
        int sign = 1;
        if (a < 0 && b > 0 || a > 0 && b < 0)
            sign = -1;
        if (a < 0)
            a = -a;
        if (b < 0)
            b = -b;
        // A zero b throws ArithmeticException.
        return(sign==1) ? (int)((((long)a) << POWER) / b) : - (int)((((long)a) << POWER) / b);
    }

    /** Equivalent to Math.sqrt(double). 
    * Works as (Math.sqrt(a)).
    *@param value the value to calculate its square root.
    *@return the square root of 'value' in FP.
    */
    public static int sqrt(int value) {
        // Function using Newton Raphson method to solve SQRT:
        // X_n+1 = (X_n + c/X_n) / 2

        // Special case: value == 0.
	    if (value == 0)
	         return 0;

        // Define some variables
        int loops = 0;
        int diff = 0;
        // The first guess is (value + 1.0) / 2. At most POWER (16) iterations run.
        int nextX = (value+ONE)>>1;

        // loop POWER times or until there is no more diff
        while (loops < POWER && diff != nextX) {
            diff = nextX;
            nextX = (nextX + div(value, nextX))>>1;
            loops++;
        }
        return nextX;
    }

    /** Equivalent to Math.sin(double). 
    * Works as (Math.sin(angle)).
    *@param angle the angle you want to calculate its sin. The angle is in FP radians.
    *@return the sin(a)  in FP.
    */
    public static int sin(int angle) {
        //transform from radians to degrees
        angle = mul(angle,div((360*ONE),(2*PI)));

        //Normalize angle to 0 <= angle < 360
        angle %= 360*ONE;
        if (angle < 0)
            angle = 360*ONE + angle;

        // find the right quadrent, and reduce via symmetry
        if (angle >= 90*ONE && angle < 270*ONE)
            angle = 180*ONE - angle;
        else if(angle >= 270*ONE && angle < 360*ONE)
            angle = -(360*ONE - angle);

        // x is the angle in quarter turns (-1..1); odd polynomial approximating sin(x*PI/2)
        int x = angle/90;                                  
        int x2 = mul(x,x);

        // At x = ONE the coefficients sum to 65535, one unit short of 1.0.
        return mul(mul(mul(mul(-286, x2) + 5209, x2) - 42331, x2) + 102943, x);
    }

    /** Equivalent to Math.asin(double). 
    * Works as (Math.asin(a)).
    *@param value the value to calculate its asin in FP.
    @return the asin of the value. The result is an angle in FP Radians.
    */
    public static int asin(int value) {
        // Save sign of arg
        boolean reverse = false;
        if (value < 0) {
           reverse = true;
           value = -value;
        }

        //asin = pi/2 - sqrt(1-x)*(c0+x*(c1+x*(c2+x*(c3+x*c4))))
        int result = (PI >> 1) - mul(sqrt(ONE-value),
                                 mul(mul(mul(mul(566, value) - 2343, value) + 5548, value) - 14032, value) + 102943);

        return reverse?-result:result;
    }

    /** Equivalent to Math.cos(a). 
    * Works as (Math.cos(a)).
    *@param angle the angle to calculate its cos (in FP Radians).
    @return the cos(a). The result is in FP.
    */
    public static int cos(int angle) {
        return sin((PI >> 1) - angle);
    }

    /** Equivalent to Math.acos(double). 
    * Works as (Math.acos(a)).
    *@param value the value to calculate its acos (in FP).
    @return the acos of the 'value'. The result is an angle in FP Radians.
    */
    public static int acos(int value) {
        return (PI >> 1) - asin(value);
    }

    /** Equivalent to Math.tan(a). 
    * Works as (Math.tan(a)).
    *@param angle the angle to calculate its tangent (in FP radians unit).
    @return the tan(a). The result is in FP.
    */
    public static int tan(int angle) {
        // At pi/2, cos is sin(0) = 0, so div throws ArithmeticException.
        return div(sin(angle),cos(angle));
    }

    /** Equivalent to Math.atan(a). 
    * Works as (Math.atan(a)).
    *@param value the value to calculate its atan (in FP).
    @return the atan of the 'value'. The result is an angle in FP Radians.
    */
    public static int atan(int value) {
        // For magnitudes of 182.0 or more, value * value exceeds the 16.16 range.
        return asin(div(value, sqrt(ONE + mul(value, value))));
    }

    /** 
    * Return a textual representation of the fixed-point value
    * Converts a FP number to its String representation.
    *@param value an FP number to convert to String.
    @return the String representation of the value.
    */
    public static String toString(int value) {
        boolean sign = false;
        if (value < 0) {
            sign = true;
            value = -value;
        }

        // Compute the Integer part
        int intValue = value >> POWER;

        // Compute the decimal Part.
        int fraction = (value & AND_MASK);
        // The fraction is below 65536, so times 10000 it still fits an int. 0.05 (3277) gives 500
        // and prints as "0500".
        int x = fraction * DECIMAL_MULTIPLIER;
        x = x >> POWER;
        String df = Long.toString(x);
        while (df.length() < DIGITS) {
            df = "0" + df;
        }

        // Assemble the product
        return (((sign) ? "-" : "") + Integer.toString(intValue) +
                "." + df);
    }

}
