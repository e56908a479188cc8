// Stand-in for the Nokia UI API's DirectUtils, which no registry serves: hands out a
// DirectGraphics that draws through the given MIDP 2.0 Graphics.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {

    public static DirectGraphics getDirectGraphics(final Graphics g) {
        return new DirectGraphics() {
            public void drawImage(javax.microedition.lcdui.Image img, int x, int y, int anchor, int manipulation) {
                g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), toTransform(manipulation), x, y, anchor);
            }
        };
    }

    /**
     * A flip about the vertical axis is a horizontal flip turned by 180 degrees. The rotation is
     * counter-clockwise here and clockwise in Sprite's transforms.
     */
    static int toTransform(int manipulation) {
        boolean mirror = (manipulation & DirectGraphics.FLIP_HORIZONTAL) != 0;
        int rotation = manipulation & 0xfff;
        if ((manipulation & DirectGraphics.FLIP_VERTICAL) != 0) {
            mirror = !mirror;
            rotation += 180;
        }
        switch ((360 - rotation % 360) % 360) {
            case 90:
                return mirror ? 7 : 5;
            case 180:
                return mirror ? 1 : 3;
            case 270:
                return mirror ? 4 : 6;
            default:
                return mirror ? 2 : 0;
        }
    }
}
