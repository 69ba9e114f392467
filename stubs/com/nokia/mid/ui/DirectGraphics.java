/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui), which no package registry serves. It draws a
 * flipped image through MIDP 2.0's Graphics.drawRegion with a Sprite transform.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class DirectGraphics {

	public static final int FLIP_HORIZONTAL = 8192;
	public static final int FLIP_VERTICAL = 16384;

	private final Graphics graphics;

	DirectGraphics(Graphics graphics) {
		this.graphics = graphics;
	}

	/**
	 * Draws img with manipulation 0, FLIP_HORIZONTAL (mirrored left to right), FLIP_VERTICAL (upside
	 * down), or both (turned half way round).
	 */
	public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
		boolean h = (manipulation & FLIP_HORIZONTAL) != 0;
		boolean v = (manipulation & FLIP_VERTICAL) != 0;
		int transform = h && v ? Sprite.TRANS_ROT180 : h ? Sprite.TRANS_MIRROR : v ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_NONE;
		graphics.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
	}
}
