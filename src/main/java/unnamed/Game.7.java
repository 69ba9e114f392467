package unnamed;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class Game extends GameCanvas implements Runnable {

    public boolean running = true;
    public boolean paused = false;
    public Graphics graphics;
    public Image[] images;
    public Font font;
    public int speed = 1;
    public int lastKey = -1;
    public int playerPos = 0;
    public int stage = 1;
    public int p_flag_c;
    public int roundNum;
    public byte playerIndex = 0;
    public int groundY = 119;
    public byte directionLeft = 0;
    public byte directionRight = 1;
    public int left_text_box = 0;
    public int x_text_box = 21;
    public int width_text_box = 126;
    public int height_text_box = 75;
    public byte stepLimit = 5;
    public byte roundLimit = 5;
    public int selectedItem = 0;
    public int winPos_y = 0;
    public int phase;
    public int currentPlayer;
    public int roleType;
    public int pageState;
    public boolean p_flag;
    public int mode;
    public int item;
    public int p_item;
    public int p_animFrame;
    public int isJump;
    public int pageIndex;
    public boolean finishGame;
    public boolean gameWon;
    public int anim_sf;
    public int loseTextIndex;
    public byte winTextIndex;
    public int bossNum;
    public String lineBuffer = new String();
    public ResourceManager controller;
    public String[] helpTexts;
    public String[] String_Rules_up;
    public int[] sp_op;
    public int[] Botton;
    public int[] toggleSprites;
    public int toggleIndex;
    public int[] sp_menu;
    public int[] winTextStart;
    public String[] winTexts;
    public int[] loseTextStart;
    public String[] loseTexts;
    public int[] b_pos_x;
    public String[] winTexts1;
    public String[] endGameHelp;

    /**
     * Draws the help screens. pageState 0 and 1 are two page sets, and 4 is the two-entry chooser
     * between them. For pageState 0, a direction equal to directionLeft draws only the background
     * sprites; updateFrame always passes directionRight.
     */
    private void paintPage(int direction) {
        switch (pageState) {
        case 0:
            drawSprite(101, 0, 22, winPos_y);
            drawSprite(142, 0, 0, winPos_y);
            drawSprite(112, 0, 300, winPos_y);

            if (pageIndex <= 1) {
                if (direction == directionLeft) {
                    break;
                }
                if (pageIndex == 0) {
                    // x = (240 − text width) / 2 centres on the 240-pixel-wide screen.
                    drawText((240 - font.stringWidth("<游戏简介>")) / 2,
                            19 + 20, "<游戏简介>", 0);
                    // Page 0 draws every entry of helpTexts, 20 pixels apart, starting at y 68.
                    for (int i = 0; i < helpTexts.length; i++) {
                        drawText((240 - font.stringWidth(helpTexts[i])) / 2,
                                28 + 20 + i * 20 + 20, helpTexts[i], 0);
                    }
                    break;
                }
                // Pages 1–3 read fixed slices of helpTexts (9–18, 19–27, 28–40), so page 3 needs
                // at least 41 entries.
                for (int i = 0; i < 10; i++) {
                    drawText((240 - font.stringWidth(helpTexts[9 + i])) / 2,
                            35 + i * 20 + 20, helpTexts[9 + i], 0);
                }
                break;
            }
            if (direction == directionLeft) {
                break;
            }
            if (pageIndex == 2) {
                for (int i = 0; i < 9; i++) {
                    drawText(5, 71 + i * 20, helpTexts[19 + i], 0);
                }
                break;
            }
            if (pageIndex == 3) {
                for (int i = 0; i < 13; i++) {
                    drawText(5, 55 + i * 20, helpTexts[i + 28], 0);
                }
            }
            break;
        case 1:
            drawSprite(101, 0, 22, winPos_y);
            drawSprite(142, 0, 0, winPos_y);
            drawSprite(112, 0, 300, winPos_y);

            switch (pageIndex) {
            case 0:
                drawText((240 - font.stringWidth("<操作说明>")) / 2,
                        3 + 20, "<操作说明>", 0);
                drawText((240 - font.stringWidth("游戏只用确认键")) / 2, 35 + 20,
                        "游戏只用确认键", 0);
                drawText((240 - font.stringWidth("对话按左软键继续")) / 2, 55 + 20,
                        "对话按左软键继续", 0);
                drawText((240 - font.stringWidth("右软键为跳过")) / 2, 75 + 20,
                        "右软键为跳过", 0);
                drawText((240 - font.stringWidth("其他情况下")) / 2, 95 + 20,
                        "其他情况下", 0);
                drawText((240 - font.stringWidth("左软键为确定")) / 2, 115 + 20,
                        "左软键为确定", 0);
                drawText((240 - font.stringWidth("右软键为返回")) / 2, 135 + 20,
                        "右软键为返回", 0);
                break;
            case 1:
                drawText((240 - font.stringWidth("<游戏规则>")) / 2,
                        4, "<游戏规则>", 0);
                drawText((240 - font.stringWidth("<启动装置>")) / 2,
                        61, "<启动装置>", 0);
                // Every rule line uses one x taken from a fixed sample string's width, not its
                // own. That gives a left-aligned block roughly centred on the 240-pixel screen.
                // The rule pages read consecutive slices of String_Rules_up (0–7, 8–14, 15–23,
                // 24–30, 31–40), so the array needs at least 41 entries.
                for (int i = 0; i < 8; i++) {
                    drawText(
                            (240 - font
                                    .stringWidth("对照启动装置中数字上")) / 2,
                            58 + i * 20 + 20 + 1, String_Rules_up[i],
                            0);
                }
                drawSprite(212, 356 - 286, 22, winPos_y);
                drawSprite(249, 85, 24, winPos_y);
                for (int i = 0; i < 4; i++) {
                    drawSprite(252 + i * 2, 356 - 266 + i * 12, 28,
                            winPos_y);
                }
                break;
            case 2:
                drawText((240 - font.stringWidth("<必杀>")) / 2,
                        50 + 20 - 25 + 20, "<必杀>", 0);
                for (int i = 0; i < 7; i++) {
                    drawText(
                            (240 - font
                                    .stringWidth("对照启动装置中数字上")) / 2,
                            60 + i * 20 + 20, String_Rules_up[i + 8], 0);
                }
                drawSprite(212, 356 - 286, 20, winPos_y);
                for (int i = 0; i < 4; i++) {
                    drawSprite(252 + i * 2, 356 - 266 + i * 12, 22,
                            winPos_y);
                }
                drawSprite(243, 165 - 30, 32, winPos_y);
                break;
            case 3:
                drawText(25 + 5, 0 + 20 - 9, "<体力>", selectedItem);
                drawText(25 + 5, 15 + 20 - 9, "<必杀>", selectedItem);
                for (int i = 0; i < 9; i++) {
                    drawText(
                            (240 - font
                                    .stringWidth("对照启动装置中数字上")) / 2,
                            35 + 20 + i * 20, String_Rules_up[i + 15],
                            selectedItem);
                }

                drawSprite(193 + 20, 355 - 270, 10, winPos_y);
                break;
            case 4:
                drawText(25 + 5, 0 + 20 - 9, "<体力>", 0);
                drawText(25 + 5, 15 + 20 - 9, "<必杀>", 0);
                for (int i = 0; i < 7; i++) {
                    drawText(
                            (240 - font
                                    .stringWidth("对照启动装置中数字上")) / 2,
                            40 + 20 + i * 20, String_Rules_up[i + 24],
                            selectedItem);
                }
                drawSprite(193 + 20, 355 - 270, 10, winPos_y);
                break;
            case 5:
                drawSprite(215, 40, 10, winPos_y);
                drawSprite(216, 72, 10, winPos_y);
                drawSprite(218, 105, 10, winPos_y);
                drawSprite(217, 135, 10, winPos_y);
                drawSprite(219, 168, 10, winPos_y);

                drawText((240 - font.stringWidth("<道具>")) / 2, 8 + 20,
                        "<道具>", 0);
                for (int i = 0; i < 10; i++) {
                    drawText(
                            (240 - font
                                    .stringWidth("对照启动装置中数字上")) / 2,
                            58 + i * 20 - 10, String_Rules_up[i + 31], 0);
                }
                break;
            case 6:
                drawText((240 - font.stringWidth("<限速区域>")) / 2, 0 + 20,
                        "<限速区域>", 0);
                drawText((240 - font
                        .stringWidth("当遇到类似上面图标的")) / 2, 42 + 20, "当遇到类似上面图标的",
                        0);
                drawText(
                        (240 - font.stringWidth("路牌时，主角头上会显"))
                                / 2, 62 + 20, "路牌时，主角头上会显", 0);
                drawText(
                        (240 - font.stringWidth("示对应的数字，此时应"))
                                / 2, 82 + 20, "示对应的数字，此时应", 0);
                drawText(
                        (240 - font.stringWidth("无视五角星对应的数字"))
                                / 2, 102 + 20, "无视五角星对应的数字", 0);
                drawText(
                        (240 - font
                                .stringWidth("，而应该按主角头上数"))
                                / 2, 122 + 20, "，而应该按主角头上数",
                        0);
                drawText(
                        (240 - font.stringWidth("字对应的键"))
                                / 2, 142 + 20, "字对应的键", 0);
                drawSprite(214, 110, 38, winPos_y);
                break;
            default:
                break;
            }
            // Shows pageIndex + 1, so page 0 reads as 1/7.
            drawText(115, 288 + 20 - 4, Integer.toString(pageIndex + 1) + "/7",
                    0);

            break;
        case 4:
            // Two-entry chooser. The cursor sits 5 pixels below its label: for p_item 1 it is at y
            // 126 against 121.
            drawSprite(337 + p_flag_c, 58, p_item * 21 + 85 + 20, winPos_y);
            for (int j = 0; j < 2; j++) {

                if ((j == p_item)) {
                    p_flag = false;
                } else {
                    p_flag = true;
                }
                if (p_flag) {
                    drawSprite(sp_op[0 + j * 3], 87, 80 + 20 + j * 21,
                            winPos_y);
                }
            }
            // 动画处理
            p_animFrame = ++p_animFrame % 3;

            // Same scheme as the main menu: sp_op keeps three ids per entry, and the selected one
            // is drawn last with frame 0–2.
            drawSprite(sp_op[0 + p_item * 3] + p_animFrame, 87, 80 + 20
                    + p_item * 21, winPos_y);
            return;
        default:
            break;
        }
    }

    private void updateFrame() {
        // Cycles 0, 1, 2, 0 once per frame in every mode. It selects sprite 337, 338 or 339 for
        // the menu cursors, so those three ids must be consecutive frames.
        p_flag_c = (p_flag_c == 2) ? 0 : ++p_flag_c;
        // The screen is cleared before each mode draws, so nothing from the previous mode remains.
        clearScreen(0);

        switch (mode) {
        case 2:
            drawSprite(133, 83, 97, winPos_y);
            // Botton needs at least two entries, since isJump flips between 0 and 1 every frame.
            drawSprite(Botton[isJump], 100, 120, winPos_y);
            isJump ^= 1;
            drawSprite(102, 95, 150, winPos_y);
            // toggleIndex tracks the sound setting: 0 after left (on), 1 after right (off).
            drawSprite(toggleSprites[toggleIndex], 110, 148, winPos_y);
            return;
        case 3:
            paintPage(directionRight);
            return;
        case 4:
            drawSprite(101, 0, 22, winPos_y);
            drawSprite(142, 0, 0, winPos_y);
            drawSprite(112, 0, 300, winPos_y);
            graphics.setColor(0);

            // Lines are 16 pixels apart from y 56; the added and subtracted 125 cancel out.
            graphics.drawString("示例游戏", (240 - font.stringWidth("示例游戏")) / 2,
                    125 + 56 - 125, graphics.TOP | graphics.LEFT);
            graphics.drawString("客服电话",
                    (240 - font.stringWidth("客服电话")) / 2, 125 + 72 - 125,
                    graphics.TOP | graphics.LEFT);
            graphics.drawString("010-00000000",
                    (240 - font.stringWidth("010-00000000")) / 2,
                    125 + 88 - 125, graphics.TOP | graphics.LEFT);
            graphics.drawString("客服Email",
                    (240 - font.stringWidth("客服Email")) / 2,
                    125 + 104 - 125, graphics.TOP | graphics.LEFT);
            graphics.drawString("service@studio.example",
                    (240 - font.stringWidth("service@studio.example")) / 2, 125 + 120
                            - 125, graphics.TOP | graphics.LEFT);

            break;
        case 8:
            // The cursor sits 2 pixels below its entry: for item 2 it is at y 144 against the
            // label at 142.
            drawSprite(337 + p_flag_c, 58, item * 21 + 80 + 22,
                    winPos_y);
            // Six entries 21 pixels apart from y 100. The selected one is skipped here and drawn
            // animated below.
            for (int j = 0; j < 6; j++) {

                if ((j == item)) {
                    p_flag = false;
                } else {
                    p_flag = true;
                }
                if (p_flag) {
                    drawSprite(sp_menu[0 + j * 3], 87, 80 + j * 21 + 20,
                            winPos_y);
                }
            }
            // 动画处理
            p_animFrame = ++p_animFrame % 3;

            // The highlighted entry is drawn after the loop with frame 0–2 added to its base id.
            // So sp_menu holds three ids per entry, only every third is read, and each entry's
            // frames must be consecutive sprite ids.
            drawSprite(sp_menu[0 + item * 3] + p_animFrame, 87, 80 + 20
                    + item * 21, winPos_y);
            return;
        default:
            break;
        }
    }

    // Key codes: -1 up, -2 down, -3 left, -4 right, -5 fire,
    // -6 left soft key, -7 right soft key, 53 the '5' key
    private void handleKey3(short keyState) {
        switch (mode) {
        case 2:
            switch (keyState) {
            case -7:
            case -6:
            case -5:
            case 53:
                mode = 8;
                p_item = 0;
                break;
            case -4:
                toggleIndex = 1;
                p_item = 1;
                // Turning sound off clears the flag and stops playback. Turning it on replays
                // controller.currentSound with its stored loop setting.
                controller.soundOn = false;
                controller.stopSound();
                break;
            case -3:
                toggleIndex = 0;
                p_item = 0;
                controller.soundOn = true;
                controller.playSound(controller.currentSound, controller.soundLoop);
                break;
            default:
                break;
            }
            break;
        case 3:
            switch (pageState) {
            case 0:
                switch (keyState) {
                case -7:
                    pageState = 4;
                    break;
                default:
                    break;
                }
                break;
            case 1:
                switch (keyState) {
                case -7:
                    pageState = 4;
                    break;
                case -4:
                    pageIndex++;
                    // Clamped to 0–6, matching the seven page cases in paintPage and the "/7"
                    // counter.
                    if (pageIndex >= 6) {
                        pageIndex = 6;
                        break;
                    }
                    break;
                case -3:
                    pageIndex--;
                    if (pageIndex <= 0) {
                        pageIndex = 0;
                        break;
                    }
                    break;
                default:
                    break;
                }
                break;
            case 4:
                switch (keyState) {
                case -7:
                    mode = 8;
                    p_item = 0;
                    break;
                case -6:
                case -5:
                case 53:
                    // p_item is only 0 or 1 here, so confirming opens page set 0 or 1, always at
                    // its first page.
                    pageState = p_item;
                    pageIndex = 0;
                    break;
                case -2:
                    // With two entries, up and down both just flip between 0 and 1.
                    p_item ^= 1;
                    break;
                case -1:
                    p_item ^= 1;
                    break;
                default:
                    break;
                }
                break;
            default:
                break;
            }
            break;
        case 4:
            switch (keyState) {
            case -7:
            case -6:
            case -5:
            case 53:
                mode = 8;
                p_item = 0;
                break;
            default:
                break;
            }
            break;
        case 5:
            // In mode 5 any key ends the main loop.
            running = false;
            break;
        case 8:
            switch (keyState) {
            // The right soft key does the same as choosing entry 0: phase 3, both cursors reset,
            // and unused images released.
            case -7:
                phase = 3;
                item = 0;
                p_item = 0;
                mode = 8;
                controller.unloadUnusedImages();
                break;
            case -6:
            case -5:
            case 53:
                switch (item) {
                case 0:
                    phase = 3;
                    item = 0;
                    p_item = 0;
                    mode = 8;
                    controller.unloadUnusedImages();
                    break;
                case 1:
                    mode = 2;
                    p_item = 0;
                    break;
                case 2:// 游戏帮助
                    mode = 3;
                    p_item = 0;
                    pageIndex = 0;
                    break;
                case 3:// 版本信息
                    mode = 4;
                    break;
                case 4:
                    controller.loadGameImages();
                    changeState(2);
                    mode = 8;
                    item = 0;
                    graphics.setColor(0x333333);
                    break;
                case 5:// 结束游戏
                    running = false;
                    break;
                default:
                    break;
                }
                break;
            case -2:
                // Wraps from 5 to 0. Both directions must use the same count of 6 as the menu
                // drawn in updateFrame.
                item = ++item % 6;
                break;
            case -1:
                // Adding 5 instead of subtracting 1 keeps the result non-negative, so moving up
                // from entry 0 wraps to 5.
                item = (item + 5) % 6;
                break;
            default:
                break;
            }
            break;
        default:
            break;
        }
    }

    private void drawPanel(int x, int y, int width, int height, int type) {
        graphics.setColor(0xffffff);
        graphics.fillRect(x, y, width - 1, height + 1);
        drawPanelFill(x + 2, y + 2, width - 4, height - 3, 1, type);
        graphics.setColor(0x333333);
        // The border is drawn last so the inner fill cannot cover it.
        graphics.drawRect(x + 1, y + 1, width - 4, height - 2);

    }

    private void drawBox(int x, int y, int width, int height, int type) {
        graphics.setColor(0xffffff);
        graphics.fillRect(x, y, width, height);
        graphics.setColor(0x333333);
        graphics.drawRect(x + 1, y + 1, width - 2, height - 2);
        // Without type 1 the colour is still 0x333333 from the border, so the interior is filled
        // in that same colour.
        if (type == 1) {
            graphics.setColor(0xfccf65);
        }
        graphics.fillRect(x + 2, y + 2, width - 4, height - 4);
    }

    // Draws up to 5 lines of 9 characters each
    private boolean drawWrappedText(int x, int y, String text) {
        try {
            if (text == null) {
                return true;
            }

            // Lines hold 9 characters and are drawn 20 pixels apart, so text past character 45 is
            // dropped. For a 20-character string the lines are 0–8, 9–17 and 18–19, and at i = 3
            // the start 27 exceeds 20, so the loop stops. When the length is an exact multiple of
            // 9 below 45, one empty line is drawn after the last full one. A null text draws
            // nothing, and the result is true on every path, even after a caught exception.
            for (int i = 0; i < 5; i++) {
                if (i * 9 > text.length()) {
                    break;
                }

                if (i * 9 + 9 < text.length()) {
                    lineBuffer = text.substring(i * 9, i * 9
                            + 9);
                } else {
                    lineBuffer = text.substring(i * 9, text.length());
                }

                drawShadowText(x + 4, y + 4 + i * 20, lineBuffer);
            }
        } catch (Exception err) {

            err.printStackTrace();
        }

        return true;
    }

    // Dialog box with the speaker's portrait on the left (0) or right (1)
    private void drawMenuItem(int pos_x, int item_index) {
        int kk = 0;
        int TextY = 0;
        int pos_y = 0;

        // Side 0 puts sprite 262 at x 190 with the box at left_text_box. Side 1 puts sprite 263 at
        // x 0 with the box 50 pixels further right. Any other value leaves sprite id, x and box
        // offset at 0.
        switch (pos_x) {
        case 0:
            TextY = left_text_box;
            pos_y = 190;
            kk = 262;
            break;
        case 1:
            TextY = left_text_box + 50;
            pos_y = 0;
            kk = 263;
            break;
        default:
            break;
        }
        drawSprite(kk, pos_y, 21, winPos_y);

        // With the default fields the panel is 191 wide (126 + 65) and 74 high (75 + 5 − 6) at y
        // 21. groundY is passed as the panel type.
        drawPanel(TextY, x_text_box, width_text_box + 65, height_text_box + 5 - 6,
                groundY);
        // 动画
        drawSprite(208 + anim_sf, TextY + 178 - 3, x_text_box
                + height_text_box - 10 - 4, winPos_y);
        // 改变动画帧数
        if (animTick() != 0) {
            // anim_sf only takes 0 and 1, so the indicator alternates between sprites 208 and 209
            // on ticks where animTick() is non-zero.
            anim_sf ^= 1;
        }
        graphics.setColor(0x333333);
        // Each line is found as a start offset from a table plus item_index, so item_index counts
        // lines within one conversation. Phases other than 7, 8, 9 and 13 show the box with no
        // text.
        if (phase == 9) {
            // The current player's text comes from winTexts. Otherwise it comes from winTexts1,
            // chosen by roleType.
            if (currentPlayer == playerIndex) {
                drawWrappedText(TextY, x_text_box, winTexts[winTextStart[winTextIndex]
                        + item_index]);
                return;
            }
            drawWrappedText(TextY, x_text_box, winTexts1[b_pos_x[roleType]
                    + item_index]);
        } else if (phase == 8) {
            // loseTextIndex is 0 while the game is unfinished, 1 if won, 2 if lost.
            if (finishGame) {
                if (gameWon) {
                    loseTextIndex = 1;
                } else {
                    loseTextIndex = 2;
                }
            } else {
                loseTextIndex = 0;
            }
            drawWrappedText(TextY, x_text_box, loseTexts[loseTextStart[loseTextIndex]
                    + item_index]);
        } else if (phase == 7) {
            drawWrappedText(TextY, x_text_box, winTexts1[b_pos_x[bossNum]
                    + item_index]);
        } else if (phase == 13) {
            drawWrappedText(TextY, x_text_box, endGameHelp[item_index]);
        }

    }
}
