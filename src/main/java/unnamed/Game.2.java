package unnamed;

import javax.microedition.lcdui.game.GameCanvas;

public final class Game extends GameCanvas implements Runnable {

    public int coins;
    public byte KIND_A = 0;
    public byte KIND_B = 1;
    public byte KIND_C = 2;
    public byte KIND_D = 3;
    public byte KIND_E = 4;
    public byte KIND_F = 5;
    public byte ROW_G = 0;
    public byte ROW_H = 1;
    public byte ROW_I = 2;
    public byte ROW_J = 3;
    public byte ROW_K = 4;
    public byte FLAG_L = 0;
    public byte FLAG_M = 1;
    public byte FLAG_N = 2;
    public byte FLAG_O = 3;
    public byte FLAG_P = 4;
    public int key;
    public boolean[] flags2;
    public int[] bestLevels;
    public int[] bestTimes;
    public int menuCount;
    public String[] menuLabels;
    public String[] helpTexts;
    public String[] helpLabels;
    public int[] barX;
    public int[] itemFrames;
    public int[] jumpFrames;
    public int[] iconFrames2;
    public int[] hurdleFrames;
    public int[] bodyFrames;
    public int[] menuIcons;
    public int columnGap;
    public int horizonY;
    public int leftBound;
    public byte skinEnd;
    public byte skinMid;
    public byte skinStart;
    public int[] bonusIds;
    public int[][] spriteTable;
    public int frameCount;
    public int[] bubbleImages;
    public int menuIndex2;
    public int introFlag;
    public int levelCount;
    public int[] iconsA;
    public int[] iconsB;
    public int[] dustFrames;
    public int[] fallFrames;
    public int[] altIconFrames;
    public String[] drinkNames;
    public String[] namesB;
    public String[] cardNames;
    public String[] namesD;
    public String[] foodNames;
    public String[] descsA;
    public int[][] bonusTable;
    public String[] descsB;
    public String[] descsC;
    public String[] descsD;
    public String[] descsE;
    public int[][][] dataB;
    public int[][][] dataC;
    public int[][][] dataD;
    public int[][][] dataE;
    public int[][][] dataF;
    public int[] barImages;
    public int[] hudYs;
    public int[] barXs;
    public int[] barYs;
    public int[][] jumpTable;
    public int[] frameTable;
    public int[] gearSpeeds;
    public int[] animTable;
    public int cycleCount;
    public int[] segmentStarts;
    public int[] cloudXs;
    public int[] cloudYs;
    public int[] distanceMarks;
    public int[] iconFrames;
    public int[][] cellTable;
    public int[] frameCounts;
    public int[] stageScores;
    public int[] altRowTable;
    public int[] cycleIndex;
    public int[] frameLimits;
    public int[] frameStarts;
    public String[] labelsA;
    public int[] stepLimits;
    public int[] labelIndexMapA;
    public String[] labelsB;
    public int[] laneLimits;
    public int[] labelIndexMapB;
    public String[] labelsC;
    public int finalIndex;
    public String[] endingDialog;
    public short[] palette;

    public Game() {
        super(false);
        int[] stepIds = new int[]{
            1, 3, 5, 7, 9, 11, 13, 14, 15, 17, 19, 20
        };
        int[] pairCounts = new int[]{
            2, 2, 3, 2, 2, 3, 2, 2, 4, 2, 5, 2,
            3, 3, 11, 9, 0, 5, 3, 3, 6, 2
        };
        this.key = -500;
        this.flags2 = new boolean[5];
        this.bestLevels = new int[5];
        this.bestTimes = new int[5];
        this.menuCount = 6;
        String[] menuItems = new String[]{
            " \u91cd\u65b0\u5f00\u59cb", "    \u7ee7\u7eed", "    \u8bbe\u5b9a", "    \u5e2e\u52a9",
            "    \u5173\u4e8e", " \u6e38\u620f\u7ed3\u675f", "\u4fe1\u606f\u4f7f\u7528\u8d39\u7528"
        };
        String[] modeNames = new String[]{
            "\u6545\u4e8b\u6a21\u5f0f", "\u7ec3\u4e60\u6a21\u5f0f"
        };
        this.menuLabels = new String[]{
            "3  \u5343\u7c73", "5  \u5343\u7c73", "10 \u5343\u7c73"
        };
        String[] pauseItems = new String[]{
            "\u7ee7\u7eed", "\u8bbe\u5b9a", "\u5e2e\u52a9", "\u5173\u4e8e", "\u56de\u4e3b\u83dc\u5355",
            "\u6e38\u620f\u7ed3\u675f"
        };
        String[] infoTitles = new String[]{
            " \u6e38\u620f\u7b80\u4ecb", " \u6e38\u620f\u65b9\u6cd5", "   \u9053\u5177", "   \u5176\u4ed6"
        };
        this.helpTexts = new String[]{
            "\u8fd9\u662f\u4ee5\u94c1\u4eba\u4e09\u9879\u8fd0\u52a8\u4e3a\u9898", "\u6750\u7684\u4f53\u80b2\u6e38\u620f\uff0c\u674e\u5c0f\u7ef4\u662f", "\u521a\u521a\u52a0\u5165\u5e02\u8fd0\u52a8\u961f\u7684\u65b0\u79c0",
            "\uff0c\u671d\u6c14\u84ec\u52c3\u524d\u9014\u65e0\u91cf\uff0c\u5982", "\u4eca\u5979\u8981\u5728\u6559\u7ec3\u7684\u5e26\u9886\u548c\u6307", "\u5bfc\u4e0b\u523b\u82e6\u8bad\u7ec3\uff0c\u5e0c\u6709\u671d\u4e00",
            "\u65e5\u5728\u4e16\u754c\u5927\u8d5b\u4e0a\u4e3a\u56fd\u4e89\u5149\u3002"
        };
        this.helpLabels = new String[]{
            "\u5bf9\u7167\u542f\u52a8\u88c5\u7f6e\u4e2d\u6570\u5b57\u4e0a", "\u9762\u7684\u4e94\u89d2\u661f\u6240\u5728\u7684\u4f4d\u7f6e", "\u6309\u4e0b\u786e\u5b9a\u952e\uff0c\u5c31\u80fd\u52a0\u5feb",
            "\u901f\u5ea6\uff0c\u5f53\u901f\u5ea6\u8fbe\u5230\u4e00\u5b9a", "\u7684\u9ad8\u5ea6\u7684\u65f6\u5019\u4e94\u89d2\u661f\u5c31", "\u4f1a\u79fb\u52a8\u5230\u4e0b\u4e00\u683c\u4f4d\u7f6e\uff0c",
            "\u4ee5\u6b64\u7c7b\u63a8\uff0c\u9636\u6bb5\u8d8a\u9ad8\u542f", "\u52a8\u901f\u5ea6\u88c5\u7f6e\u4e5f\u4f1a\u8d8a\u5feb\u3002", "\u542f\u52a8\u88c5\u7f6e\u53f3\u9762\u7684\u6309\u952e\u4e0d", "\u80fd\u5728\u4e00\u822c\u7684\u60c5\u51b5\u4e0b\u6309\u3002",
            "\u6700\u53f3\u9762\u7684\u952e\u662f\u5fc5\u6740\u952e\uff0c", "\u53734\u683c\u4f4d\u7f6e\u7684\u53f3\u9762\u88ab\u79f0", "\u4e4b\u4e3a\u5fc5\u6740\u952e\u3002\u5728\u90a3\u4e2a\u952e", "\u95ea\u70c1\u7684\u65f6\u5019\u6309\u4e0b\u53bb\u5c31\u80fd",
            "\u9047\u5230\u76f8\u5bf9\u5e94\u7684\u4e8b\u4ef6\u3002", "\u4f53\u529b\u69fd\u663e\u793a\u4e86\u4e3b\u89d2\u5f53\u524d", "\u7684\u4f53\u529b\u503c\uff0c\u635f\u5931\u7684\u4f53\u529b", "\u53ef\u4ee5\u901a\u8fc7\u6e38\u620f\u4e2d\u7684\u4e8b\u4ef6",
            "\u6216\u8005\u6e38\u620f\u4e2d\u5f97\u5230\u7684\u9053\u5177", "\u8865\u5145\u3002\u6bcf\u5173\u7684\u4f53\u529b\u521d\u503c", "\u4e0d\u540c\uff0c\u4f53\u529b\u69fd\u6ee1\u65f6\u4e3a76", "\u70b9\u4f53\u529b\uff0c\u542f\u52a83\u6bb5\u4ee5\u4e0a\u7684",
            "\u52a0\u901f\u88c5\u7f6e\uff0c\u6309\u9519\u952e\u6216\u4e8b", "\u4ef6\u6ca1\u80fd\u5b8c\u6210\u7684\u60c5\u51b5\u4e0b\u90fd", "\u4f1a\u6d88\u8017\u4f53\u529b\u3002\u9636\u6bb5\u7ed3\u675f", "\u540e\u6309\u7167\u5269\u4f59\u7684\u4f53\u529b\u7ed3\u7b97",
            "\u5956\u91d1\uff0c\u6bcf\u70b9\u4f53\u529b\u503c\u670930", "\u5757\u5956\u91d1\u3002\u5fc5\u6740\u69fd\u662f\u4e3a\u4e86", "\u5fc5\u6740\u51c6\u5907\u7684\uff0c\u5fc5\u6740\u69fd\u4f1a", "\u6839\u636e\u4f60\u6309\u52a0\u901f\u88c5\u7f6e\u7684\u6b21",
            "\u6570\u548c\u7b49\u7ea7\u9010\u6e10\u81ea\u52a8\u589e\u52a0\uff0c", "\u5f53\u69fd\u6ee1\u4e86\u4e4b\u540e\u52a0\u901f\u88c5\u7f6e", "\u6700\u53f3\u8fb9\u7684\u952e\u4f1a\u95ea\u70c1\u63d0\u793a", "\u5fc5\u6740\u53ef\u7528\u3002\u9053\u5177\u53ef\u4ee5\u5728",
            "\u4e00\u4e2a\u9636\u6bb5\u7ed3\u675f\u4e4b\u540e\u5728\u4e2d", "\u95f4\u7684\u5546\u5e97\u4e70\u5230\uff0c\u6bcf\u4e2a\u9053", "\u5177\u53ea\u80fd\u8d2d\u5165\u4e00\u4e2a\uff0c\u6bcf\u6b21", "\u6700\u591a\u8d2d\u5165\u4e09\u4e2a\uff0c\u8d2d\u5165\u7684",
            "\u9053\u5177\u53ef\u4ee5\u5728\u4e0b\u4e00\u4e2a\u9636\u6bb5", "\u4f7f\u7528\uff0c\u8d2d\u4e70\u7684\u9053\u5177\u5728\u9636", "\u6bb5\u7ed3\u675f\u540e\u81ea\u52a8\u6d88\u5931\u3002"
        };
        this.barX = new int[]{
            67, 67, 67, 56
        };
        int[] stageIds = new int[]{
            0, 2, 3, 8
        };
        this.itemFrames = new int[]{
            119, 120, 121, 109, 110, 111, 130, 131, 132, 115, 116, 117, 98, 99, 100, 135, 136, 137
        };
        this.jumpFrames = new int[]{
            125, 126, 127, 122, 123, 124
        };
        this.iconFrames2 = new int[]{
            345, 346, 347, 342, 343, 344
        };
        this.hurdleFrames = new int[]{
            138, 139
        };
        this.bodyFrames = new int[]{
            129, 128
        };
        this.menuIcons = new int[]{
            109, 110, 111, 130, 131, 132, 115, 116, 117, 98, 99, 100, 103, 104, 105, 135, 136, 137
        };
        this.columnGap = 90;
        this.horizonY = 180;
        this.leftBound = -183;
        this.skinEnd = 0;
        this.skinMid = 1;
        this.skinStart = 2;
        this.bonusIds = new int[]{
            197, 199, 201, 203, 205
        };
        this.spriteTable = new int[][]{
            {
                22, 5, 10, 16, 156, 130
            }, {
                23, 30, 35, 12, 133, 105
            }, {
                24, 50, 55, 10, 97, 90
            }, {
                25, 10, 65, 7, 97, 75
            }, {
                26, 60, 85, 5, 84, 65
            }, {
                27, 100, 110, 3, 64, 40
            }, {
                28, 1, 122, 5, 85, 65
            }, {
                30, 40, 135, 8, 120, 70
            }, {
                29, 20, 150, 11, 68, 95
            }, {
                23, 10, 170, 12, 133, 110
            }, {
                22, 25, 185, 16, 156, 125
            }
        };
        int[] spriteIds = new int[]{
            14, 15, 16, 17, 18, 19, 20, 21
        };
        this.frameCount = 4;
        this.bubbleImages = new int[]{
            280, 281, 282, 283
        };
        this.menuIndex2 = 1;
        this.introFlag = 1;
        this.levelCount = 6;
        this.iconsA = new int[]{
            229, 270, 265, 264, 275, 266
        };
        this.iconsB = new int[]{
            230, 272, 274, 277, 263
        };
        this.dustFrames = new int[]{
            231, 271, 273, 276, 262
        };
        this.fallFrames = new int[]{
            227, 270, 265, 264, 275, 266
        };
        this.altIconFrames = new int[]{
            228, 270, 265, 264, 275, 266
        };
        this.drinkNames = new String[]{
            "\u6d3b\u529b\u5242", "\u674e\u5b81", "\u5f6a\u9a6c", "\u9510\u6b65", "\u963f\u8fea\u8fbe\u65af"
        };
        this.namesB = new String[]{
            "\u52a8\u529b\u8dd1\u978b", "\u674e\u5b81", "\u5f6a\u9a6c", "\u9510\u6b65", "\u963f\u8fea\u8fbe\u65af"
        };
        this.cardNames = new String[]{
            "\u901a\u884c\u5361", "\u674e\u5b81", "\u5f6a\u9a6c", "\u9510\u6b65", "\u963f\u8fea\u8fbe\u65af"
        };
        this.namesD = new String[]{
            "\u6b21\u5143\u79d2\u8868", "\u674e\u5b81", "\u5f6a\u9a6c", "\u9510\u6b65", "\u963f\u8fea\u8fbe\u65af"
        };
        this.foodNames = new String[]{
            "\u8425\u517b\u5242", "\u7ef4\u4ed6\u547d", "\u4e0d\u8db33%\u65f6", "\u5de7\u514b\u529b\u6d3e", "\u5eb7\u5e08\u5085", "\u8f9b\u62c9\u9762"
        };
        String[] customText1 = new String[]{
            "\u4f60\u4e0d\u77e5\u9053\u6211\u4f60\u5c31\u662f\u95f4\u8c0d", "\u641c\u96c6\u4e94\u79cd\u7ef4\u4ed6\u547d", "\u7f3a\u5c11\u4ec0\u4e48\u7684\u8bdd\u5c31\u559d\u4e0b\u53bb",
            "\u4e0d\u8bf4\u4e5f\u77e5\u9053\u7684\u6d3e", "\u65b9\u4fbf\u9762\u9996\u9009\u5eb7\u5e08\u5085", "\u6ca1\u5403\u8fc7\u5c31\u8d81\u73b0\u5728"
        };
        this.descsA = new String[]{
            "\u80fd\u91cf\u589e\u52a0\u901f\u5ea6\u52a0 1", "\u9650\u901f\u8fdd\u89c42\u6b21", "\u9650\u901f\u8fdd\u89c43\u6b21", "\u9650\u901f\u8fdd\u89c44\u6b21", "\u9650\u901f\u8fdd\u89c4\u5168\u90e8", "HP \u4e0b\u964d-1", "\u751f\u547d\u4e0b\u964d -2", "\u751f\u547d\u4e0b\u964d -3", "\u751f\u547d\u4e0b\u964d -4", "\u751f\u547d\u4e0b\u964d -5", "\u521d\u59cb\u751f\u547d +10", "\u521d\u59cb\u751f\u547d +20", "\u521d\u59cb\u751f\u547d +25", "\u521d\u59cb\u751f\u547d +30"
        };
        this.bonusTable = new int[][]{
            {
                1, 15, 20, 25, 30, 15, 20, 25, 30, 0, 0, 0, 0, 0
            }, {
                1, 2, 3, 4, 7, 1, 2, 3, 4, 5, 10, 20, 25, 30
            }, {
                1, 2, 3, 4, 5, 1, 2, 3, 4, 5, 10, 20, 25, 30
            }, {
                1, 15, 20, 25, 30, 15, 20, 25, 30, 0, 0, 0, 0, 0
            }, {
                1, 15, 20, 25, 30, 15, 20, 25, 30, 0, 0, 0, 0, 0
            }, {
                1, 15, 20, 25, 30, 15, 20, 25, 30, 0, 0, 0, 0, 0
            }
        };
        this.descsB = new String[]{
            "\u901f\u5ea6\u63d0\u5347\u901f\u5ea6\u52a0 1", "\u901f\u5ea6\u4e0a\u53472\u5343\u7c73\u6bcf\u5c0f\u65f6", "\u901f\u5ea6\u4e0a\u53473\u5343\u7c73\u6bcf\u5c0f\u65f6", "\u901f\u5ea6\u4e0a\u53474\u5343\u7c73\u6bcf\u5c0f\u65f6", "\u901f\u5ea6\u4e0a\u53475\u5343\u7c73\u6bcf\u5c0f\u65f6", "\u80fd\u91cf\u589e\u52a0 +1", "\u80fd\u91cf\u589e\u52a0 +2", "\u80fd\u91cf\u589e\u52a0 +3", "\u80fd\u91cf\u589e\u52a0 +4", "\u80fd\u91cf\u589e\u52a0 +5", "\u771f\u7a7a\u52a0\u901f +10", "\u771f\u7a7a\u52a0\u901f +20", "\u771f\u7a7a\u52a0\u901f +25", "\u771f\u7a7a\u52a0\u901f +30"
        };
        this.descsC = new String[]{
            "\u4f53\u529b\u6d88\u8017\u901f\u5ea6\u51cf 1", "\u751f\u547d\u6dfb\u52a0 15", "\u751f\u547d\u6dfb\u52a0 20", "\u751f\u547d\u6dfb\u52a0 25", "\u751f\u547d\u6dfb\u52a0 30", "\u521d\u59cb\u751f\u547d +15", "\u521d\u59cb\u751f\u547d +20", "\u521d\u59cb\u751f\u547d +25", "\u521d\u59cb\u751f\u547d +30"
        };
        this.descsD = new String[]{
            "\u65e0\u89c6\u901f\u5ea6\u9650\u5236", "\u751f\u547d\u6dfb\u52a0 15", "\u751f\u547d\u6dfb\u52a0 20", "\u751f\u547d\u6dfb\u52a0 25", "\u751f\u547d\u6dfb\u52a0 30", "\u521d\u59cb\u751f\u547d +15", "\u521d\u59cb\u751f\u547d +20", "\u521d\u59cb\u751f\u547d +25", "\u521d\u59cb\u751f\u547d +30"
        };
        this.descsE = new String[]{
            "\u5fc5\u6740\u95ea\u70c1\u65f6\u6e38\u6807\u79fb\u52a8\u901f\u5ea6\u51cf\u6162", "\u751f\u547d\u6dfb\u52a0 15", "\u751f\u547d\u6dfb\u52a0 20", "\u751f\u547d\u6dfb\u52a0 25", "\u751f\u547d\u6dfb\u52a0 30", "\u521d\u59cb\u751f\u547d +15", "\u521d\u59cb\u751f\u547d +20", "\u521d\u59cb\u751f\u547d +25", "\u521d\u59cb\u751f\u547d +30"
        };
        String[] cityNames = new String[]{
            "\u4e3d\u6c5f", "\u6d4e\u5357", "\u9752\u5c9b", "\u62c9\u8428", "\u9152\u6cc9", "\u94c1\u5cad", "\u5317\u4eac", "\u4e0a\u6d77", "\u6210\u90fd", "\u5927\u8fde", "\u897f\u4e8c\u65d7", "\u91cd\u5e86", "\u5357\u660c", "\u5170\u5dde", "\u77f3\u5bb6\u5e84", "\u957f\u6625", "\u90d1\u5dde", "\u53f0\u5317", "\u6d1b\u9633", "\u4e5d\u9f99", "\u4e2d\u7538", "\u6606\u660e"
        };
        String[] achievementTexts = new String[]{
            "\u65e0", "\u5b8c\u6210\u4e00\u6b21\u4ee5\u4e0a\u5fc5\u6740", "\u65e0", "\u559d\u5b8c\u56db\u6876\u6c34", "\u65e0", "\u5b8c\u6210\u6700\u5feb\u7684\u5fc5\u6740", "\u65e0", "\u5b8c\u6210\u4e09\u6b21\u4ee5\u4e0a\u5fc5\u6740", "\u65e0", "\u7ef4\u630125\u5343\u7c73\u6bcf\u5c0f\u65f6",
            "\u65e0", "\u65e0\u505c\u987f\u8dd1\u6b65\u5b8c\u6210", "\u65e0", "\u65e0", "\u65e0", "\u5728\u6574\u9636\u6bb5\u65e0\u5931\u8bef", "\u65e0", "\u6574\u9636\u6bb5\u559d\u5b8c\u516d\u6876\u6c34", "\u65e0", "\u5168\u7a0b\u4e0d\u80fd\u559d\u6c34",
            "\u5b8c\u6210\u6240\u6709\u5fc5\u6740", "\u65e0"
        };
        this.dataB = new int[][][]{
            {
                {
                    ROW_G, 6500, 0, -1, -1, FLAG_L
                }, {
                    ROW_G, 0, 1, -1, -1, FLAG_M
                }, {
                    ROW_H, 0, 5, -1, -1, FLAG_L
                }, {
                    ROW_H, 0, 6, -1, -1, FLAG_M
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }
            }, {
                {
                    ROW_G, 0, 1, -1, -1, FLAG_M
                }, {
                    ROW_G, 0, 2, -1, -1, FLAG_N
                }, {
                    ROW_H, 0, 6, -1, -1, FLAG_M
                }, {
                    ROW_H, 0, 7, -1, -1, FLAG_N
                }, {
                    ROW_I, 0, 10, -1, -1, FLAG_L
                }, {
                    ROW_I, 0, 11, -1, -1, FLAG_M
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }
            }, {
                {
                    ROW_G, 0, 2, -1, -1, FLAG_N
                }, {
                    ROW_G, 0, 3, -1, -1, FLAG_O
                }, {
                    ROW_H, 0, 7, -1, -1, FLAG_N
                }, {
                    ROW_H, 0, 8, -1, -1, FLAG_O
                }, {
                    ROW_I, 0, 11, -1, -1, FLAG_M
                }, {
                    ROW_I, 0, 12, -1, -1, FLAG_N
                }, {
                    ROW_J, 0, 0, 5, 10, FLAG_L
                }, {
                    ROW_J, 0, 1, 6, 10, FLAG_M
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }
            }, {
                {
                    ROW_G, 0, 3, -1, -1, FLAG_O
                }, {
                    ROW_G, 0, 4, -1, -1, FLAG_P
                }, {
                    ROW_H, 0, 8, -1, -1, FLAG_O
                }, {
                    ROW_H, 0, 9, -1, -1, FLAG_P
                }, {
                    ROW_I, 0, 12, -1, -1, FLAG_N
                }, {
                    ROW_I, 0, 13, -1, -1, FLAG_O
                }, {
                    ROW_J, 0, 12, -1, -1, FLAG_M
                }, {
                    ROW_J, 0, 13, -1, -1, FLAG_N
                }, {
                    ROW_K, 0, 2, 7, 11, FLAG_L
                }, {
                    ROW_K, 0, 3, 8, 12, FLAG_M
                }
            }, {
                {
                    ROW_J, 0, 3, 8, 12, FLAG_O
                }, {
                    ROW_K, 0, 4, 9, 13, FLAG_N
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }
            }
        };
        this.dataC = new int[][][]{
            {
                {
                    KIND_A, 1500, 0, -1, -1
                }, {
                    KIND_A, 0, 1, -1, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }, {
                {
                    KIND_A, 0, 1, -1, -1
                }, {
                    KIND_A, 0, 2, -1, -1
                }, {
                    KIND_B, 0, 5, -1, -1
                }, {
                    KIND_B, 0, 6, -1, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }, {
                {
                    KIND_A, 0, 2, -1, -1
                }, {
                    KIND_A, 0, 3, -1, -1
                }, {
                    KIND_B, 0, 6, -1, -1
                }, {
                    KIND_B, 0, 7, -1, -1
                }, {
                    KIND_C, 0, 1, 5, -1
                }, {
                    KIND_C, 0, 1, 6, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }, {
                {
                    KIND_A, 0, 3, -1, -1
                }, {
                    KIND_A, 0, 4, -1, -1
                }, {
                    KIND_B, 0, 7, -1, -1
                }, {
                    KIND_B, 0, 8, -1, -1
                }, {
                    KIND_C, 0, 1, 6, -1
                }, {
                    KIND_C, 0, 2, 6, -1
                }, {
                    KIND_D, 0, 2, 6, -1
                }, {
                    KIND_D, 0, 2, 7, -1
                }, {
                    KIND_E, 0, 3, 7, -1
                }, {
                    KIND_E, 0, 3, 8, -1
                }
            }, {
                {
                    KIND_B, 0, 2, 7, -1
                }, {
                    KIND_D, 0, 3, 6, -1
                }, {
                    KIND_E, 0, 3, 8, -1
                }, {
                    KIND_F, 0, 4, 8, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }
        };
        this.dataD = new int[][][]{
            {
                {
                    KIND_A, 1500, 0, -1, -1
                }, {
                    KIND_A, 0, 1, -1, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }, {
                {
                    KIND_A, 0, 1, -1, -1
                }, {
                    KIND_A, 0, 2, -1, -1
                }, {
                    KIND_B, 0, 5, -1, -1
                }, {
                    KIND_B, 0, 6, -1, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }, {
                {
                    KIND_A, 0, 2, -1, -1
                }, {
                    KIND_A, 0, 3, -1, -1
                }, {
                    KIND_B, 0, 6, -1, -1
                }, {
                    KIND_B, 0, 7, -1, -1
                }, {
                    KIND_C, 0, 1, 5, -1
                }, {
                    KIND_C, 0, 1, 6, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }, {
                {
                    KIND_A, 0, 3, -1, -1
                }, {
                    KIND_A, 0, 4, -1, -1
                }, {
                    KIND_B, 0, 7, -1, -1
                }, {
                    KIND_B, 0, 8, -1, -1
                }, {
                    KIND_C, 0, 1, 6, -1
                }, {
                    KIND_C, 0, 2, 6, -1
                }, {
                    KIND_D, 0, 2, 6, -1
                }, {
                    KIND_D, 0, 2, 7, -1
                }, {
                    KIND_E, 0, 3, 7, -1
                }, {
                    KIND_E, 0, 3, 8, -1
                }
            }, {
                {
                    KIND_B, 0, 2, 7, -1
                }, {
                    KIND_D, 0, 3, 6, -1
                }, {
                    KIND_E, 0, 3, 8, -1
                }, {
                    KIND_F, 0, 4, 8, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }
        };
        this.dataE = new int[][][]{
            {
                {
                    ROW_G, 2400, 0, -1, -1, FLAG_L
                }, {
                    ROW_G, 0, 1, -1, -1, FLAG_M
                }, {
                    ROW_H, 0, 5, -1, -1, FLAG_L
                }, {
                    ROW_H, 0, 6, -1, -1, FLAG_M
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }
            }, {
                {
                    ROW_G, 0, 1, -1, -1, FLAG_M
                }, {
                    ROW_G, 0, 2, -1, -1, FLAG_N
                }, {
                    ROW_H, 0, 6, -1, -1, FLAG_M
                }, {
                    ROW_H, 0, 7, -1, -1, FLAG_N
                }, {
                    ROW_I, 0, 10, -1, -1, FLAG_L
                }, {
                    ROW_I, 0, 11, -1, -1, FLAG_M
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }
            }, {
                {
                    ROW_G, 0, 2, -1, -1, FLAG_N
                }, {
                    ROW_G, 0, 3, -1, -1, FLAG_O
                }, {
                    ROW_H, 0, 7, -1, -1, FLAG_N
                }, {
                    ROW_H, 0, 8, -1, -1, FLAG_O
                }, {
                    ROW_I, 0, 11, -1, -1, FLAG_M
                }, {
                    ROW_I, 0, 12, -1, -1, FLAG_N
                }, {
                    ROW_J, 0, 0, 5, 10, FLAG_L
                }, {
                    ROW_J, 0, 1, 6, 10, FLAG_M
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }
            }, {
                {
                    ROW_G, 0, 3, -1, -1, FLAG_O
                }, {
                    ROW_G, 0, 4, -1, -1, FLAG_P
                }, {
                    ROW_H, 0, 8, -1, -1, FLAG_O
                }, {
                    ROW_H, 0, 9, -1, -1, FLAG_P
                }, {
                    ROW_I, 0, 12, -1, -1, FLAG_N
                }, {
                    ROW_I, 0, 13, -1, -1, FLAG_O
                }, {
                    ROW_J, 0, 12, -1, -1, FLAG_M
                }, {
                    ROW_J, 0, 13, -1, -1, FLAG_N
                }, {
                    ROW_K, 0, 2, 7, 11, FLAG_L
                }, {
                    ROW_K, 0, 3, 8, 12, FLAG_M
                }
            }, {
                {
                    ROW_J, 0, 3, 8, 12, FLAG_O
                }, {
                    ROW_K, 0, 4, 9, 13, FLAG_N
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0, 0
                }
            }
        };
        this.dataF = new int[][][]{
            {
                {
                    KIND_A, 1500, 0, -1, -1
                }, {
                    KIND_A, 0, 1, -1, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }, {
                {
                    KIND_A, 0, 1, -1, -1
                }, {
                    KIND_A, 0, 2, -1, -1
                }, {
                    KIND_B, 0, 5, -1, -1
                }, {
                    KIND_B, 0, 6, -1, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }, {
                {
                    KIND_A, 0, 2, -1, -1
                }, {
                    KIND_A, 0, 3, -1, -1
                }, {
                    KIND_B, 0, 6, -1, -1
                }, {
                    KIND_B, 0, 7, -1, -1
                }, {
                    KIND_C, 0, 1, 5, -1
                }, {
                    KIND_C, 0, 1, 6, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }, {
                {
                    KIND_A, 0, 3, -1, -1
                }, {
                    KIND_A, 0, 4, -1, -1
                }, {
                    KIND_B, 0, 7, -1, -1
                }, {
                    KIND_B, 0, 8, -1, -1
                }, {
                    KIND_C, 0, 1, 6, -1
                }, {
                    KIND_C, 0, 2, 6, -1
                }, {
                    KIND_D, 0, 2, 6, -1
                }, {
                    KIND_D, 0, 2, 7, -1
                }, {
                    KIND_E, 0, 3, 7, -1
                }, {
                    KIND_E, 0, 3, 8, -1
                }
            }, {
                {
                    KIND_B, 0, 2, 7, -1
                }, {
                    KIND_D, 0, 3, 6, -1
                }, {
                    KIND_E, 0, 3, 8, -1
                }, {
                    KIND_F, 0, 4, 8, -1
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }, {
                    0, 0, 0, 0, 0
                }
            }
        };
        int[] scoreLimits = new int[]{
            1000, 1000, 2500, 2500, 3200, 3500, 3700, 4000, 4000, 4200, 4200, 4300, 4300, 4500, 4700, 4700, 500
        };
        this.barImages = new int[]{
            223, 256, 281, 225, 225, 225
        };
        int[] positions = new int[]{
            4, 39, 62, 91
        };
        this.hudYs = new int[]{
            87, 103, 119, 116, 116, 116
        };
        this.barXs = new int[]{
            12, 85, 92, 99, 106
        };
        this.barYs = new int[]{
            187, 187
        };
        this.jumpTable = new int[][]{
            {
                6, 7
            }, {
                7, 8
            }, {
                8, 10
            }, {
                9, 11
            }, {
                11, 12
            }
        };
        this.frameTable = new int[]{
            294, 295, 296, 295
        };
        this.gearSpeeds = new int[]{
            3, 5, 10
        };
        int[] rowIds = new int[]{
            309, 310, 311, 312, 313, 314
        };
        this.animTable = new int[]{
            317, 318, 319
        };
        int[] pathIds = new int[]{
            291, 292, 293, 292
        };
        this.cycleCount = 9;
        this.segmentStarts = new int[]{
            10, 21, 32, 43, 54, 65, 76
        };
        this.cloudXs = new int[]{
            236, 237, 238, 239, 240, 241, 242
        };
        this.cloudYs = new int[]{
            218, 217, 219, 215, 216
        };
        this.distanceMarks = new int[]{
            28, 56, 83, 111, 139, 167, 194, 222, 250, 278, 306, 333, 361, 389, 417, 444, 472, 500, 528, 556, 
            583, 611, 639, 667, 694, 722, 750, 778, 806, 833, 861, 889, 917, 944, 972, 1000, 1028, 1056, 
            1083, 1111, 1139, 1167, 1194, 1222, 1250, 1278, 1306, 1333, 1361, 1389, 1417, 1444, 1472, 1500, 
            1528, 1556, 1583, 1611, 1639, 1667, 1694, 1722, 1750, 1778, 1806, 1833, 1861, 1889, 1917, 1944, 
            1972, 2000, 2028, 2056, 2083, 2111, 2139, 2167, 2194, 2222, 2250, 2278, 2306, 2333, 2361, 2389, 
            2417, 2444, 2472, 2500, 2528, 2556, 2583, 2611, 2639, 2667, 2694, 2722, 2750, 2778, 2805, 2833, 
            2861, 2889, 2917, 2944, 2972, 3000, 3028, 3056, 3083, 3111, 3139, 3167, 3194, 3222, 3250, 3278, 
            3306, 3333, 3361, 3389, 3417, 3444, 3472, 3500, 3528, 3556, 3583, 3611, 3638, 3666, 3694, 3722, 
            3750, 3778, 3806, 3834, 3862, 3890, 3918, 3946, 3974, 4002, 4030, 4058, 4086, 4114, 4142, 4166, 
            4194, 4222, 4250, 4278, 4306, 4334, 4362, 4390, 4418, 4444, 4472, 4500, 4528, 4556, 4584, 4612, 
            4640, 4668, 4696, 4724, 4752, 4780, 4808, 4836, 4864, 4892, 4920, 4948, 4976, 5000, 5028, 5056, 
            5083, 5111, 5139, 5167, 5194, 5222, 5250, 5278, 5306, 5333, 5361, 5389, 5417, 5444, 5472, 5500, 
            5528, 5556
        };
        this.iconFrames = new int[]{
            0, 18, 30, 42, 54, 66
        };
        this.cellTable = new int[][]{
            {
                4, 30
            }, {
                5, 30
            }, {
                6, 0
            }, {
                7, 15
            }, {
                7, 20
            }, {
                8, 30
            }, {
                7, 10
            }, {
                8, 15
            }, {
                9, 10
            }, {
                7, 30
            }, {
                18, 9
            }, {
                10, 40
            }, {
                25, 30
            }, {
                10, 20
            }, {
                8, 10
            }, {
                7, 12
            }, {
                4, 50
            }, {
                8, 34
            }, {
                4, 38
            }, {
                4, 10
            }, {
                5, 30
            }, {
                1, 55
            }
        };
        this.frameCounts = new int[]{
            6, 7, 8, 5, 9, 10, 9, 10, 11, 11, 22, 15, 12, 8, 30, 24, 13, 12, 9, 7, 10, 8
        };
        this.stageScores = new int[]{
            76, 72, 70, 71, 73, 75, 68, 70, 72, 70, 76, 74, 69, 71, 75, 73, 74, 70, 68, 72, 76, 30
        };
        this.altRowTable = new int[]{
            3, 5, 10, 42
        };
        this.cycleIndex = new int[]{
            0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0, 1, 2
        };
        this.frameLimits = new int[]{
            9, 4, 4, 4, 6, 4, 6, 4, 4, 6, 9, 8, 8, 7, 8, 4, 4, 7, 4, 6, 6, 8
        };
        this.frameStarts = new int[]{
            0, 9, 13, 17, 21, 27, 31, 37, 41, 45, 51, 60, 66, 74, 81, 89, 93, 97, 104, 109, 114
        };
        // Stage briefings; each names the stage distance and time limit taken from frameCounts and cellTable
        this.labelsA = new String[]{
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
            "\u662f. . .",
            "\u6bcf\u4e2a\u73af\u8282\u90fd\u6709\u89c4\u5b9a\u7684\u65f6\u95f4,\u628a\u8bdd\u542c\u5b8c\u4e4b\u540e\u5c31\u51fa\u53d1\u5427",
            "\u662f. . .", "\u7b2c\u4e00\u6b21\u662f\u4f1a\u6709\u70b9\u7d27\u5f20", "\u6ca1\u6709\u554a...",
            "\u6069\uff0c\u7b2c\u4e00\u9636\u6bb5\u662f" + this.frameCounts[0] + "\u5343\u7c73\uff0c\u8981\u5728" + this.cellTable[0][0] + "\u5206"
                + this.cellTable[0][1] + "\u79d2\u4e4b\u5185\u5b8c\u6210\uff0c\u6ce8\u610f\u4e86",
            "\u6069...",
            "\u522b\u62c5\u5fc3\uff0c\u6211\u4f1a\u5e2e\u52a9\u4f60\u7684\uff0c\u522b\u6015",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f. . .",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[1] + "\u5343\u7c73\uff0c\u8981\u5728" + this.cellTable[1][0] + "\u5206"
                + this.cellTable[1][1] + "\u79d2\u4e4b\u5185\u5b8c\u6210\u3002",
            "\u662f...", "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
            "\u662f. . .",
            "\u8fd9\u4e2a\u9636\u6bb5\u7684\u603b\u957f\u662f" + this.frameCounts[2] + "\u5343\u7c73\uff0c\u6709\u70b9\u957f\uff0c\u8981\u5728"
                + this.cellTable[2][0] + "\u5206\u5185\u5b8c\u6210\uff0c",
            "\u6069...",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002 ", "\u662f. . .",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[3] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[3][0] + "\u5206"
                + this.cellTable[3][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u6bd4\u521a\u624d\u7684\u7b80\u5355\u554a\u3002",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f. . .",
            "\u4e0d\u8981\u968f\u4fbf\u82b1\u94b1\uff0c\u60f3\u6e05\u695a\u4e4b\u540e\u518d\u4e70\u4e1c\u897f\u3002",
            "\u6211\u4f1a\u6ce8\u610f\u7684",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[4] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[4][0] + "\u5206"
                + this.cellTable[4][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u6ca1\u4ec0\u4e48\u5927\u4e0d\u4e86\u7684\u3002",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f. . .",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[5] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[5][0] + "\u5206"
                + this.cellTable[5][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u662f.",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f.",
            "\u4f60\u8981\u8282\u7701\u4f60\u7684\u4f53\u529b\uff0c\u4f53\u529b\u5c31\u662f\u94b1.",
            "\u77e5\u9053\u4e86",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[6] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[6][0] + "\u5206"
                + this.cellTable[6][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u6ca1\u95ee\u9898.",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u6069.",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[7] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[7][0] + "\u5206"
                + this.cellTable[7][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u55ef",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u6069.",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[8] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[8][0] + "\u5206"
                + this.cellTable[8][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u6ca1\u6709\u4ec0\u4e48\u96be\u7684",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f...",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[9] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[9][0] + "\u5206"
                + this.cellTable[9][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u540c\u6837\u7684" + this.frameCounts[9] + "\u5343\u7c73\u600e\u4e48\u65f6\u95f4\u7f29\u77ed\u4e86?",
            "\u5c31\u662f\u8ba9\u4f60\u63d0\u9ad8\u901f\u5ea6\uff0c\u61c2\u4e48\uff1f", "\u54e6",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u55ef\u3002",
            "\u4f60\u4e00\u76f4\u5728\u8fdb\u6b65\uff0c\u597d.",
            "\u8fd9\u6b21\u7684\u8981\u6c42\u662f\u591a\u5c11?",
            "\u8fd9\u6b21\u8ddd\u79bb\u5f88\u957f\uff0c\u8981\u9002\u5f53\u5b89\u6392\u4f53\u529b.", "\u662f.",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[10] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[10][0] + "\u5206"
                + this.cellTable[10][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u90a3\u4e48\u7b97\u8d77\u6765\u7684\u8bdd\uff0c\u4e00\u5206\u949f...\u8981...\u597d\u51e0\u7c73\u554a.",
            "\u5929\u6c14\u5f88\u70ed\uff0c\u8bb0\u5f97\u8c03\u8282\u4f53\u529b\uff0c\u522b\u6025\u4e8e\u6c42\u6210\uff0c\u6162\u6162\u6765.",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u55ef...",
            "\u73b0\u5728\uff0c\u53ea\u8981\u5b8c\u6210\u4e86\u8fd9\u4e2a\u9636\u6bb5\u5c31\u5dee\u4e0d\u591a\u5230\u4f11\u606f\u7ad9\u4e86\uff0c\u52a0\u6cb9.",
            "\u8fd9\u4e2a\u9636\u6bb5\u5f88\u957f\u4e48?",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[11] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[11][0] + "\u5206"
                + this.cellTable[11][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u77e5\u9053\u4e86\uff0c\u9a6c\u4e0a\u5c31\u56de\u6765.",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
            "\u611f\u89c9\u8fc7\u4e86\u5f88\u957f\u7684\u65f6\u95f4.",
            "\u8f9b\u82e6\u4e86\uff0c\u5c31\u5feb\u5230\u4f11\u606f\u7ad9\u4e86.",
            "\u5662\uff01\u662f\u8fd9\u6837\u4e48\uff01\u6211\u8dd1\u4e86\u591a\u5c11\u516c\u91cc\u4e86?",
            "\u4e0d\u8981\u60f3\u8fd9\u4e9b\uff0c\u7ee7\u7eed\u524d\u8fdb\u5427", "-_-;",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[12] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[12][0] + "\u5206"
                + this.cellTable[12][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u662f.",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f..",
            "\u7701\u7740\u70b9\u82b1\u94b1\uff0c\u63a5\u4e0b\u6765\u7684\u90fd\u662f\u957f\u8ddd\u79bb\u7684\u4e86.",
            "\u591a\u957f\u7684\u8ddd\u79bb?",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[13] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[13][0] + "\u5206"
                + this.cellTable[13][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u4e5f\u4e0d\u957f\u554a?", "\u522b\u9a84\u50b2.",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
            "\u6ca1\u5173\u7cfb, \u8fd9\u79cd\u96be\u5ea6.", "\u8fd9\u6b21\u4e5f\u4f1a\u6ca1\u5173\u7cfb\u4e48?",
            "\u4ec0\u4e48?",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[14] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[14][0] + "\u5206"
                + this.cellTable[14][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u4ec0\u4e48\uff01" + this.frameCounts[14] + "\u5343\u7c73?",
            "\u597d\u597d\u8c03\u8282\u4f60\u7684\u8eab\u4f53.", "\u662f...",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f.",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[15] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[15][0] + "\u5206"
                + this.cellTable[15][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u554a\uff0c\u4e3a\u4ec0\u4e48\u90a3\u4e48\u957f?",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u6069...",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[16] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[16][0] + "\u5206"
                + this.cellTable[16][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u662f\uff0c\u9a6c\u4e0a\u5c31\u56de\u6765\u3002",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u662f.",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[17] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[17][0] + "\u5206"
                + this.cellTable[17][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u6211\u7684\u4f53\u529b\u8d8a\u6765\u8d8a\u5dee\u4e86\uff0c\u4f46\u662f\u8981\u6c42\u7684\u65f6\u95f4\u5374\u8d8a\u6765\u8d8a\u77ed.",
            "\u8fd9\u5c31\u662f\u5b8c\u6210\u68a6\u60f3\u7684\u4ee3\u4ef7.",
            "\u597d\uff0c\u9a6c\u4e0a\u5c31\u56de\u6765.", "\u6069\uff01\u522b\u9a84\u50b2.",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002",
            "\u6ca1\u95ee\u9898\uff0c\u8fd9\u4e2a\u7a0b\u5ea6\u7684\u8bdd.",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[18] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[18][0] + "\u5206"
                + this.cellTable[18][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u8fd8\u597d\u554a.",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u55ef...",
            "\u8fd9\u6b21\u7684\u8ddd\u79bb\u9002\u5ea6", "\u5443!",
            "\u8fd9\u4e2a\u9636\u6bb5\u662f" + this.frameCounts[19] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[19][0] + "\u5206"
                + this.cellTable[19][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u77e5\u9053\u4e86",
            "\u52a0\u6cb9\u5427\uff0c\u524d\u9762\u7684\u6311\u6218\u7b49\u7740\u4f60\u5462\u3002", "\u55ef.",
            "\u8fd9\u4e2a\u9636\u6bb5\u7684\u76ee\u7684\u5730\u662f\u6bd4\u8d5b\u7684\u7ec8\u70b9.",
            "\u554a\uff1f\u771f\u7684\uff1f\u597d\u554a~!",
            "\u6700\u540e\u662f" + this.frameCounts[20] + "\u5343\u7c73\uff0c \u8981\u5728" + this.cellTable[20][0] + "\u5206"
                + this.cellTable[20][1] + "\u79d2\u5185\u5b8c\u6210\u3002",
            "\u597d\u554a",
            "\u522b\u9a84\u50b2\uff0c\u5bb9\u6613\u51fa\u9519.", "\u77e5\u9053\u4e86.", "-_-", "-_-"
        };
        this.stepLimits = new int[]{
            6, 8, 7
        };
        this.labelIndexMapA = new int[]{
            0, 6, 14
        };
        this.labelsB = new String[]{
            "\u6211\u5c31\u662f\u4f60\u7684\u7279\u8bad\u6559\u7ec3\uff0c\u8ddf\u7740\u6211\u8bad\u7ec3\u53ef\u4e0d\u662f\u4ef6\u8f7b\u677e\u7684\u4e8b\u3002", "\u54e6", "\u4e3a\u4e86\u4f60\u53c2\u52a0\u56fd\u9645\u6bd4\u8d5b\u7684\u68a6\u60f3\uff0c\u4f60\u53ef\u8981\u52a0\u500d\u52aa\u529b\u554a", "\u5f88\u7b80\u5355.", "\u53bb\u5546\u5e97\u4e70\u4e9b\u5fc5\u9700\u54c1\u5427.", "\u8fd9\u91cc\u6709\u4ec0\u4e48\u597d\u4e1c\u897f\u4e48.", "\u5e72\u7684\u6f02\u4eae\uff0c\u8fd9\u662f\u989d\u5916\u7684\u5956\u52b1\uff01", "\u8fd9\u4e2a\u7a0b\u5ea6\u2026\u2026", "\u9a84\u50b2\u662f\u8fdb\u6b65\u7684\u6700\u5927\u963b\u788d, \u8fd9\u91cc\u662f\u4f60\u7684\u8f9b\u82e6\u8d39.", "\u591a\u7ed9\u70b9\u554a.", "\u5df2\u7ecf\u4e0d\u5c11\u4e86, \u53bb\u4e70\u4f60\u60f3\u8981\u7684\u4e1c\u897f\u5427.", "\u4e0d\u80fd\u518d\u7ed9\u70b9\u4e48...", "\u4e0d\u8981\u603b\u60f3\u7740\u94b1, \u53ea\u8981\u575a\u6301\u5230\u6700\u540e\u5c31\u80fd\u8fbe\u6210\u4f60\u7684\u5fc3\u613f, \u77e5\u9053\u4e48?", "\u662f...", "\u8fd8\u6ca1\u8fbe\u5230\u8981\u6c42\u4e48\uff1f\u6ca1\u529e\u6cd5\uff0c\u4f60\u786e\u5b9e\u4e5f\u5df2\u7ecf\u5c3d\u529b\u4e86\u554a\u3002", "\u6211\u4e5f\u60f3\u5b8c\u6210\u4efb\u52a1\u554a.", "\u8fd9\u6837\u554a, \u90a3\u6211\u5c31\u4e0d\u591a\u8d23\u602a\u4f60\u4e86.", "\u6211\u4e0b\u6b21\u4e00\u5b9a\u52aa\u529b.", "\u4f46\u662f, \u4f60\u8981\u662f\u6ca1\u80fd\u6512\u591f\u4e00\u5b9a\u7684\u94b1\u5230\u65f6\u5019\u5c31\u4e70\u4e0d\u5230\u4f60\u60f3\u4e70\u7684\u4e1c\u897f, \u8fd9\u6837\u4f1a\u5bf9\u4f60\u8dd1\u6b65\u9020\u6210\u969c\u788d.", "\u771f\u7684\u4e48?", "\u4e70\u4e9b\u5b9e\u7528\u7684\u4e1c\u897f\uff0c\u522b\u9020\u6210\u6d6a\u8d39."
        };
        this.laneLimits = new int[]{
            9, 7, 9, 9, 2, 4
        };
        this.labelIndexMapB = new int[]{
            0, 9, 16, 25, 34, 36
        };
        this.labelsC = new String[]{
            "\u8fd9\u4e9b\u90fd\u662f\u4f60\u5c06\u6765\u7684\u8d22\u5bcc...", "\u662f...", "\u5728\u7ec3\u4e60\u6a21\u5f0f3\u5343\u7c73,\u7ec3\u4e60\u5982\u4f55\u4f7f\u7528\u542f\u52a8\u88c5\u7f6e", "\u6211\uff0c\u8981\u505a\u90a3\u4e2a\u4e48....", "\u8fd9\u91cc\u662f\u7ec3\u4e60\u901f\u5ea6\u7684\u5730\u65b9.", "\u8fd9\u6709\u4ec0\u4e48\u597d\u5904\u4e48?", "\u5b8c\u6210\u4e4b\u540e\u80fd\u5f97\u5230\u5728\u6545\u4e8b\u6a21\u5f0f\u4e0a\u7ee7\u7eed\u6e38\u620f\u7684\u786c\u5e01\u4e00\u679a", "\u54e6, \u65f6\u95f4\u6761\u4ef6\u5462?", "\u4e00\u4e2a\u5c0f\u65f6, \u52a0\u6cb9.", "\u8fd9\u4e9b\u5c06\u6765\u90fd\u4f1a\u6210\u4e3a\u4f60\u8d22\u5bcc\u02c7.", "\u662f...", "\u7ec3\u4e60\u6a21\u5f0f5\u5343\u7c73, \u8fd9\u91cc\u662f\u7ec3\u4e60\u4f60\u7684\u901f\u5ea6\u8c03\u8282\u5730\u65b9.", "\u5b8c\u6210\u540e\u6709\u4ec0\u4e48\u597d\u5904\u5417?", "\u5b8c\u6210\u4e4b\u540e\u5c31\u80fd\u5f97\u5230\u5728\u7ec3\u4e60\u6a21\u5f0f\u91cc\u7ee7\u7eed\u6e38\u620f\u7684\u786c\u5e01\u4e24\u679a", "\u54e6, \u65f6\u95f4\u5462?", "\u4e09\u4e2a\u5c0f\u65f6, \u52a0\u6cb9 .", "\u6700\u540e\u8fd9\u4e9b\u90fd\u4f1a\u6210\u4e3a\u4f60\u7684\u8d22\u5bcc...", "\u662f...", "\u7ec3\u4e60\u6a21\u5f0f10\u5343\u7c73 \u4e3b\u8981\u662f\u7ec3\u4e60\u4f60\u5bf9\u901f\u5ea6\u7684\u8c03\u8282...", "\u6211\u8981\u505a\u4ec0\u4e48\u5417?", "\u5c3d\u529b\u8dd1\uff0c\u8fd9\u662f\u7ec3\u4e60\u8010\u529b\u7684\u597d\u673a\u4f1a", "\u5b8c\u6210\u540e\u6709\u4ec0\u4e48\u597d\u5904\u5417?", "\u5b8c\u6210\u4e4b\u540e\u5c31\u80fd\u5f97\u5230\u5728\u6545\u4e8b\u6a21\u5f0f\u91cc\u7ee7\u7eed\u6e38\u620f\u7684\u786c\u5e01\u56db\u679a", "\u54e6, \u65f6\u95f4\u6761\u4ef6?", "\u4e94\u4e2a\u5c0f\u65f6, \u52a0\u6cb9.", "\u505a\u5f97\u597d, \u8fd9\u4e9b\u90fd\u4f1a\u6210\u4e3a\u4f60\u7684\u8d22\u5bcc...", "\u662f...", "\u5728\u7ec3\u4e60\u6a21\u5f0f42.195\u5343\u7c73\u91cc\u4f60\u53ef\u4ee5\u7ec3\u4e60\uff0c\u901f\u5ea6\u8c03\u8282\uff0c\u559d\u6c34\uff0c\u719f\u6089\u9650\u901f\u533a\u57df..", "\u6211\u8981\u505a\u4ec0\u4e48\u5417?", "\u8fd8\u6709\u771f\u7a7a\u8dd1\u7684\u5730\u65b9.", "\u8fd9\u4e2a\u6709\u4ec0\u4e48\u597d\u5904\u4e48?", "\u5b8c\u6210\u4e86\u4e4b\u540e\u5c31\u80fd\u5f97\u5230\u5728\u6545\u4e8b\u6a21\u5f0f\u91cc\u7ee7\u7eed\u6e38\u620f\u7684\u786c\u5e01\u5341\u679a.", "\u65f6\u95f4\u6761\u4ef6\u5462?", "\u5341\u4e2a\u5c0f\u65f6, \u52a0\u6cb9.", "\u5e72\u5f97\u597d, \u6309\u7167\u7ea6\u5b9a\u7ed9\u4f60\u786c\u5e01", "\u5475\u5475, \u4e0d\u9519\u554a. ", "\u771f\u8ba9\u4eba\u5931\u671b, \u8fd9\u4e2a\u4e0d\u662f\u771f\u6b63\u7684\u4f60, \u518d\u6311\u6218\u8bd5\u8bd5.", "\u5feb\u7d2f\u6b7b\u4e86.", "\u90a3\u5c31\u7b97\u4e86\u5427, \u6069?", "......", "......", "......"
        };
        this.finalIndex = 4;
        this.endingDialog = new String[]{
            "\u5e72\u5f97\u6f02\u4eae\uff0c\u6700\u540e\u7684\u6311\u6218\u4f60\u4e5f\u5b8c\u6210\u4e86\uff01",
            "\u4f60\u7684\u8868\u73b0\u771f\u662f\u4ee4\u6211\u60ca\u8bb6\uff0c\u6211\u73b0\u5728\u5df2\u7ecf\u6ca1\u4ec0\u4e48\u53ef\u4ee5\u6559\u4f60\u7684\u4e86.",
            "\u4e0d\u8fc7\u2026\u2026\u4f60\u53ef\u4e0d\u80fd\u5c31\u6b64\u653e\u677e\u554a.",
            "\u5c06\u6765\u53c2\u52a0\u56fd\u9645\u6bd4\u8d5b\uff0c\u4e3a\u56fd\u4e89\u5149\u7684\u91cd\u4efb\u5c31\u4ea4\u7ed9\u4f60\u4e86\uff01"
        };
        // RGB triples
        this.palette = new short[]{
            0, 0, 0, 0, 0, 36, 0, 0, 73, 0, 0, 109, 0, 0, 146, 0, 0, 182, 0, 0, 219, 0, 0, 255, 0, 36, 0, 0, 36, 36, 0, 36, 73, 0, 36, 109, 0, 36, 
            146, 0, 36, 182, 0, 36, 219, 0, 36, 255, 0, 73, 0, 0, 73, 36, 0, 73, 73, 0, 73, 109, 0, 73, 146, 0, 73, 182, 0, 73, 219, 0, 73, 255, 0, 
            109, 0, 0, 109, 36, 0, 109, 73, 0, 109, 109, 0, 109, 146, 0, 109, 182, 0, 109, 219, 0, 109, 255, 0, 146, 0, 0, 146, 36, 0, 146, 73, 0, 
            146, 109, 0, 146, 146, 0, 146, 182, 0, 146, 219, 0, 146, 255, 0, 182, 0, 0, 182, 36, 0, 182, 73, 0, 182, 109, 0, 182, 146, 0, 182, 182, 
            0, 182, 219, 0, 182, 255, 0, 219, 0, 0, 219, 36, 0, 219, 73, 0, 219, 109, 0, 219, 146, 0, 219, 182, 0, 219, 219, 0, 219, 255, 0, 255, 
            0, 0, 255, 36, 0, 255, 73, 16, 241, 255, 0, 255, 146, 0, 255, 182, 0, 255, 219, 0, 255, 255, 85, 0, 0, 85, 0, 36, 85, 0, 73, 85, 0, 
            109, 85, 0, 146, 85, 0, 182, 85, 0, 219, 85, 0, 255, 85, 36, 0, 85, 36, 36, 85, 36, 73, 85, 36, 109, 85, 36, 146, 85, 36, 182, 85, 36, 
            219, 85, 36, 255, 85, 73, 0, 85, 73, 36, 85, 73, 73, 85, 73, 109, 85, 73, 146, 85, 73, 182, 85, 73, 219, 85, 73, 255, 85, 109, 0, 85, 
            109, 36, 85, 109, 73, 85, 109, 109, 85, 109, 146, 85, 109, 182, 85, 109, 219, 85, 109, 255, 85, 146, 0, 85, 146, 36, 85, 146, 73, 85, 
            146, 109, 85, 146, 146, 85, 146, 182, 85, 146, 219, 85, 146, 255, 85, 182, 0, 85, 182, 36, 85, 182, 73, 85, 182, 109, 85, 182, 146, 85, 
            182, 182, 85, 182, 219, 85, 182, 255, 85, 219, 0, 85, 219, 36, 85, 219, 73, 85, 219, 109, 85, 219, 146, 85, 219, 182, 85, 219, 219, 85, 
            219, 255, 85, 255, 0, 85, 255, 36, 85, 255, 73, 85, 255, 109, 85, 255, 146, 85, 255, 182, 85, 255, 219, 85, 255, 255, 171, 0, 0, 171, 0, 
            36, 171, 0, 73, 171, 0, 109, 171, 0, 146, 171, 0, 182, 171, 0, 219, 171, 0, 255, 171, 36, 0, 171, 36, 36, 171, 36, 73, 171, 36, 109, 171, 
            36, 146, 171, 36, 182, 171, 36, 219, 171, 36, 255, 171, 73, 0, 171, 73, 36, 171, 73, 73, 171, 73, 109, 171, 73, 146, 171, 73, 182, 171, 
            73, 219, 171, 73, 255, 171, 109, 0, 171, 109, 36, 171, 109, 73, 171, 109, 109, 171, 109, 146, 171, 109, 182, 171, 109, 219, 171, 109, 255, 
            171, 146, 0, 171, 146, 36, 171, 146, 73, 171, 146, 109, 171, 146, 146, 171, 146, 182, 171, 146, 219, 171, 146, 255, 171, 182, 0, 171, 182, 
            36, 171, 182, 73, 171, 182, 109, 171, 182, 146, 171, 182, 182, 171, 182, 219, 171, 182, 255, 171, 219, 0, 171, 219, 36, 171, 219, 73, 
            171, 219, 109, 171, 219, 146, 171, 219, 182, 171, 219, 219, 171, 219, 255, 171, 255, 0, 171, 255, 36, 171, 255, 73, 171, 255, 109, 171, 255, 
            146, 171, 255, 182, 171, 255, 219, 171, 255, 255, 255, 0, 0, 255, 0, 36, 255, 0, 73, 255, 0, 109, 255, 0, 146, 255, 0, 182, 255, 0, 219, 
            255, 0, 255, 255, 36, 0, 255, 36, 36, 255, 36, 73, 255, 36, 109, 255, 36, 146, 255, 36, 182, 255, 36, 219, 255, 36, 255, 255, 73, 0, 255, 
            73, 36, 255, 73, 73, 255, 73, 109, 255, 73, 146, 255, 73, 182, 255, 73, 219, 255, 73, 255, 255, 109, 0, 255, 109, 36, 252, 193, 31, 16, 134, 
            255, 255, 109, 146, 255, 109, 182, 255, 109, 219, 255, 109, 255, 255, 146, 0, 255, 146, 36, 255, 146, 73, 255, 146, 109, 255, 146, 146, 255, 
            146, 182, 255, 146, 219, 255, 146, 255, 255, 182, 0, 255, 182, 36, 255, 182, 73, 255, 182, 109, 255, 182, 146, 255, 182, 182, 255, 182, 
            219, 255, 182, 255, 255, 219, 0, 255, 219, 36, 255, 219, 73, 255, 219, 109, 255, 219, 146, 255, 219, 182, 255, 219, 219, 255, 219, 255, 
            255, 255, 0, 255, 255, 36, 255, 255, 73, 255, 255, 109, 255, 255, 146, 255, 255, 182, 255, 255, 219, 255, 255, 255
        };
        this.setFullScreenMode(true);
    }

}
