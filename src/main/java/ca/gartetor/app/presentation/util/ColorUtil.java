package ca.gartetor.app.presentation.util;

public class ColorUtil {
    /**
     * Adds an alpha value to a color. Example: if you pass the color #59ec63
     * and a value of 0.5, it will return #7f59ec63
     *
     * @param color int that represents the color (0xff59ec63 or red.getColor())
     * @param alpha float that represents the alpha value between 0 and 1
     * @return an integer that represents the color with an alpha value
     */
    public static int getColorWithAlpha(int color, float alpha) {
        // The cast truncates, so 0.5 gives 127 (0x7f), and the color's own alpha byte is always
        // dropped.
        return ((int) (255 * alpha)) << 24 | (0x00ffffff & color);
    }
}
