/*
 * Loads and drops the game's images and sounds, keeping every image in the shared game.images
 * array, indexed by slot. loadStageImages sets chosen slots to null for the current game.phase,
 * and loadStateImages then fills slots for that phase through loadImage, which reads a resource
 * only into an empty slot and redraws the loading screen after each call. Loading never overwrites
 * a filled slot, so clearing must come first whenever a slot is to take a different picture.
 * Sounds go through a SoundManager, filled by loadSounds under ids 0 to 12 and played or stopped
 * on request.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ResourceManager
{
	/**
	 * Shared game state: its images array, phase and stage fields are read and written here, and
	 * its drawLoading is called after each image load.
	 */
	public Game game;
	/**
	 * Only cleared and dropped here, through releaseScene; nothing in this class assigns it.
	 */
	public ImageLoader scene;
	/**
	 * Gates playSound only; stopSound runs whether or not sound is enabled.
	 */
	public boolean soundEnabled = true;

	public SoundManager soundManager;

	/**
	 * Id and loop count of the last sound passed to soundManager.play; a call made while sound is
	 * disabled changes neither.
	 */
	public int musicId;
	public int musicLoops;

	public ResourceManager(Game game)
	{
		this.game = game;
	}

	/*===========================================================

	【初始化声音】

	============================================================*/

	public final void initSound()
	{
		try
		{
			// The 13 here matches the 13 sounds loadSounds registers under ids 0 to 12. If
			// construction throws, soundManager stays null, and the later sound calls then fail
			// inside their own try blocks, which print the exception.
			soundManager = new SoundManager(13);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*===========================================================

	【图片加载管理器】

	============================================================*/

	public final void releaseScene()
	{
		// Null-safe, so calling this twice in a row is harmless: the second call finds scene
		// already null.
		if (scene != null)
		{
			scene.clearCache();
			scene = null;
		}
	}

	public final void unloadUnusedImages()
	{
		// Runs only while the game is not running; otherwise the call does nothing.
		if (!game.running)
		{
			// Empties slots 0 to imageCount - 1, so any later loadStateImages call reloads every
			// group it covers.
			for (int i = 0; i < game.imageCount; i++)
				game.images[i] = null;

			game.loadingBg = null;
			game.backgroundImage = null;
			game.loadingBar = null;

			// Runs after all references are dropped, so the released images can be reclaimed.
			System.gc();
		}
	}

	/*===========================================================

	【声音加载管理器】

	============================================================*/

	public final void loadSounds()
	{
		try
		{
			// Each call takes the current i and then increments it, so a sound's id is its
			// position in this list. For example, sound_jump.mid is the seventh line and gets id
			// 6. Inserting or removing a line shifts the id of every sound after it.
			int i = 0;
			soundManager.load(i++, "/zz/sound_clear.mid");
			soundManager.load(i++, "/zz/sound_combo_o.mid");
			soundManager.load(i++, "/zz/sound_combo_x.mid");
			soundManager.load(i++, "/zz/sound_comborun.mid");
			soundManager.load(i++, "/zz/sound_dialog.mid");
			soundManager.load(i++, "/zz/sound_gameover.mid");
			soundManager.load(i++, "/zz/sound_jump.mid");
			soundManager.load(i++, "/zz/sound_menu.mid");
			soundManager.load(i++, "/zz/sound_result.mid");
			soundManager.load(i++, "/zz/sound_Title.mid");
			soundManager.load(i++, "/zz/sound_walk.mid");
			soundManager.load(i++, "/zz/sound_water.mid");
			soundManager.load(i++, "/zz/sound_Whoops.mid");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void playSound(int i, int j)
	{
		// Returns before musicId and musicLoops are written, so they keep the last sound that was
		// actually requested from the manager.
		if (!soundEnabled) return;

		try
		{
			// Recorded before play, so they hold the request even when play throws.
			musicId = i;
			musicLoops = j;
			soundManager.play(i, j);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void stopSound()
	{
		try
		{
			soundManager.stop();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*===========================================================

	【加载指定图片】

	============================================================*/

	public final void loadStageImages()
	{
		// Phases 7 and 9, and phases 8 and 13, release the same sets. Phase 2 and any phase not
		// listed release nothing, but System.gc still runs for them.
		switch (game.phase)
		{
		case 2:
			break;
		case 9:
		case 7:
			loadGameImages();
			break;
		case 8:
		case 13:
			loadRunIdleImages();
			break;
		case 1:
			loadTitleImages();
			break;
		}

		// Runs for every phase, after the slots are nulled, so the memory they held can be
		// reclaimed before loadStateImages reads new files.
		System.gc();
	}

	private void loadTitleImages()
	{
		// Clears the title slots that loadMenuImages guards with slot 141. Slot 336 is reloaded
		// there only when slot 31 is empty, because loadMenuImages loads it under that sentinel.
		releaseImage(141);
		releaseImage(134);
		releaseImage(140);
		releaseImage(340);
		releaseImage(336);
	}

	private void loadRunIdleImages()
	{
		// Clearing slot 294 lets loadHudImages pass its null check and reload the run idle frames
		// into 294 to 296.
		releaseImage(294);
		releaseImage(295);
		releaseImage(296);
	}

	/**
	 * Sets to null every slot that loadSceneImages fills with stage-specific pictures. Slots 40, 0
	 * and 39 take a different file per stage, and loadImage skips filled slots, so without this
	 * step a new stage would keep the previous stage's pictures. Slots 41 and 90 appear twice, and
	 * the second write has no further effect.
	 */
	public final void loadGameImages()
	{
		releaseImage(294);
		releaseImage(295);
		releaseImage(296);

		releaseImage(309);
		releaseImage(310);
		releaseImage(311);
		releaseImage(312);
		releaseImage(313);
		releaseImage(314);
		releaseImage(315);
		releaseImage(316);

		releaseImage(317);
		releaseImage(318);
		releaseImage(319);

		releaseImage(320);
		releaseImage(321);
		releaseImage(322);
		releaseImage(323);
		releaseImage(324);
		releaseImage(325);
		releaseImage(326);
		releaseImage(327);

		// Slot 32 is the sentinel for the swim backgrounds; clearing it lets that group reload.
		releaseImage(32);

		releaseImage(40);
		releaseImage(41);
		releaseImage(89);
		releaseImage(90);

		releaseImage(0);
		releaseImage(1);
		releaseImage(2);
		releaseImage(3);
		releaseImage(4);
		releaseImage(5);

		releaseImage(6);
		releaseImage(7);
		releaseImage(8);
		releaseImage(9);
		releaseImage(10);
		releaseImage(11);

		releaseImage(12);
		releaseImage(13);

		releaseImage(54);
		releaseImage(55);
		releaseImage(56);
		releaseImage(57);

		releaseImage(50);
		releaseImage(41);

		releaseImage(51);
		releaseImage(90);

		releaseImage(61);
		releaseImage(62);

		releaseImage(58);
		releaseImage(59);

		releaseImage(39);
		releaseImage(42);
		releaseImage(53);

		releaseImage(43);
		releaseImage(44);
		releaseImage(45);

		releaseImage(33);
		releaseImage(34);
		releaseImage(35);
		releaseImage(36);
		releaseImage(37);

		releaseImage(190);
		releaseImage(191);
		releaseImage(192);
		releaseImage(193);
	}

	/**
	 * Drops only the array's reference. A copy of the Image held elsewhere stays valid.
	 */
	private void releaseImage(int i)
	{
		game.images[i] = null;
	}

	/**
	 * logoStep, the loading bar cell, starts again at 0 because each loadImage call below redraws
	 * the loading screen. Phases 2 and 7 load nothing, and neither does any phase not listed.
	 */
	public final void loadStateImages()
	{
		game.logoStep = 0;

		switch (game.phase)
		{
		case 9:
			loadSceneImages();
			break;
		case 7:
			break;
		case 8:
		case 13:
			loadHudImages();
			break;
		case 2:
			break;
		case 1:
			loadMenuImages();
			break;
		}
	}

	private void loadMenuImages()
	{
		// Each if tests one sentinel slot and loads its whole group only when that slot is empty.
		// Slots in the group that are already filled are skipped again inside loadImage.
		if (game.images[31] == null)
		{
			loadImage(31, "bg00.png");
			loadImage(336, "bg03.png");
		}

		// Guarded by its own slot, so this image is kept even when the title group is reloaded.
		if (game.images[341] == null)
			loadImage(341, "menu_huoqiu.png");

		if (game.images[141] == null)
		{
			loadImage(141, "menu_title.png");
			loadImage(340, "menu_title_1.png");
			loadImage(134, "menu_pressanykey.png");
			loadImage(140, "menu_tekfi.png");
		}

		// Slot 119 stands for the whole menu group below. If its file failed to load, the group is
		// attempted again on every later call, but loadImage reads only the slots that are still
		// empty.
		if (game.images[119] == null)
		{
			//  菜单

			loadImage(119, "menu_newgame_0.png");
			loadImage(120, "menu_newgame_1.png");
			loadImage(121, "menu_newgame_2.png");

			loadImage(109, "menu_continue_0.png");
			loadImage(110, "menu_continue_1.png");
			loadImage(111, "menu_continue_2.png");

			loadImage(130, "menu_option_0.png");
			loadImage(131, "menu_option_1.png");
			loadImage(132, "menu_option_2.png");

			loadImage(115, "menu_help_0.png");
			loadImage(116, "menu_help_1.png");
			loadImage(117, "menu_help_2.png");

			loadImage(98, "menu_about_0.png");
			loadImage(99, "menu_about_1.png");
			loadImage(100, "menu_about_2.png");

			loadImage(135, "menu_quit_0.png");
			loadImage(136, "menu_quit_1.png");
			loadImage(137, "menu_quit_2.png");

			loadImage(103, "menu_backmenu_0.png");
			loadImage(104, "menu_backmenu_1.png");
			loadImage(105, "menu_backmenu_2.png");

			loadImage(337, "menu_icon.png");
			loadImage(338, "menu_icon1.png");
			loadImage(339, "menu_icon2.png");

			loadImage(125, "menu_storymode_0.png");
			loadImage(126, "menu_storymode_1.png");
			loadImage(127, "menu_storymode_2.png");

			loadImage(122, "menu_practicemode_0.png");
			loadImage(123, "menu_practicemode_1.png");
			loadImage(124, "menu_practicemode_2.png");

			loadImage(345, "z_menu_introduce_0.png");
			loadImage(346, "z_menu_introduce_1.png");
			loadImage(347, "z_menu_introduce_2.png");

			loadImage(342, "z_menu_control_0.png");
			loadImage(343, "z_menu_control_1.png");
			loadImage(344, "z_menu_control_2.png");

			loadImage(101, "menu_about_bg.png");
			loadImage(142, "menu_up.png");
			loadImage(112, "menu_down.png");

			loadImage(133, "menu_option_bg.png");
			loadImage(138, "menu_radio_0.png");
			loadImage(139, "menu_radio_1.png");
			loadImage(102, "menu_arrow.png");
			loadImage(129, "menu_on.png");
			loadImage(128, "menu_off.png");

			loadImage(232, "ui_shop_point_side.png");
			loadImage(189, "ui_back_.png");

			loadImage(212, "ui_help_gear04.png");
			loadImage(213, "ui_help_hpsp.png");
			loadImage(214, "ui_help_speedboard01.png");

			loadImage(252, "ui_stride_num01.png");
			loadImage(254, "ui_stride_num02.png");
			loadImage(256, "ui_stride_num03.png");
			loadImage(258, "ui_stride_num04.png");

			loadImage(249, "ui_stride_cursor03.png");
			loadImage(243, "ui_stride_bar07_.png");

			loadImage(218, "ui_item_inven_food.png");
			loadImage(217, "ui_item_inven_cloth.png");
			loadImage(219, "ui_item_inven_shoes.png");
			loadImage(215, "ui_item_inven_card.png");
			loadImage(216, "ui_item_inven_clock.png");

			loadImage(348, "ui_shuibo.png");
		}
	}

	private void loadHudImages()
	{
		if (game.images[262] == null)
		{
			loadImage(262, "ui_talkface_co.png");
			loadImage(263, "ui_talkface_son.png");
			loadImage(208, "ui_enter.png");
			loadImage(209, "ui_enter_.png");
		}

		// Always loads the run idle frames, whatever sprite set loadSceneImages last used. These
		// slots therefore hold swim or bike frames until something clears slot 294.
		if (game.images[294] == null)
		{
			loadImage(294, "z_son_run_idle01.png");
			loadImage(295, "z_son_run_idle02.png");
			loadImage(296, "z_son_run_idle03.png");
		}

		if (game.images[187] == null)
		{
			loadImage(187, "tara_idle01.png");
		}

		if (game.images[265] == null)
		{
			loadImage(265, "ui_up.png");
			loadImage(207, "ui_down.png");
		}

		if (game.images[153] == null)
		{
			loadImage(153, "num_t00.png");
			loadImage(154, "num_t01.png");
			loadImage(155, "num_t02.png");
			loadImage(156, "num_t03.png");
			loadImage(157, "num_t04.png");
			loadImage(158, "num_t05.png");
			loadImage(159, "num_t06.png");
			loadImage(160, "num_t07.png");
			loadImage(161, "num_t08.png");
			loadImage(162, "num_t09.png");

			loadImage(143, "num_s00.png");
			loadImage(144, "num_s01.png");
			loadImage(145, "num_s02.png");
			loadImage(146, "num_s03.png");
			loadImage(147, "num_s04.png");
			loadImage(148, "num_s05.png");
			loadImage(149, "num_s06.png");
			loadImage(150, "num_s07.png");
			loadImage(151, "num_s08.png");
			loadImage(152, "num_s09.png");

			loadImage(163, "num_v00.png");
			loadImage(164, "num_v01.png");
			loadImage(165, "num_v02.png");
			loadImage(166, "num_v03.png");
			loadImage(167, "num_v04.png");
			loadImage(168, "num_v05.png");
			loadImage(169, "num_v06.png");
			loadImage(170, "num_v07.png");
			loadImage(171, "num_v08.png");
			loadImage(172, "num_v09.png");
		}

		if (game.images[173] == null)
		{
			loadImage(173, "num_w00.png");
			loadImage(174, "num_w01.png");
			loadImage(175, "num_w02.png");
			loadImage(176, "num_w03.png");
			loadImage(177, "num_w04.png");
			loadImage(178, "num_w05.png");
			loadImage(179, "num_w06.png");
			loadImage(180, "num_w07.png");
			loadImage(181, "num_w08.png");
			loadImage(182, "num_w09.png");
		}

		// Sentinel 229 is in the middle of the group; when it is empty the group's other slots are
		// still read only where they are empty.
		if (game.images[229] == null)
		{
			loadImage(223, "ui_shop_food.png");
			loadImage(224, "ui_shop_food_.png");
			loadImage(225, "ui_shop_info.png");
			loadImage(226, "ui_shop_info_.png");
			loadImage(234, "ui_shop_won.png");
			loadImage(233, "ui_shop_point_up.png");

			loadImage(229, "ui_shop_item_milk04.png");
			loadImage(231, "ui_shop_item_nike_cloth05.png");
			loadImage(230, "ui_shop_item_nice_shoes01.png");
			loadImage(227, "ui_shop_item_card.png");
			loadImage(228, "ui_shop_item_clock.png");
		}

		if (game.images[268] == null)
		{
			loadImage(268, "ui_window_yes.png");
			loadImage(269, "ui_window_yes_.png");
			loadImage(266, "ui_window_no.png");
			loadImage(267, "ui_window_no_.png");
		}
	}

	private void loadSceneImages()
	{
		// sprite set of the current stage: 0 = swim, 1 = bike, 2 = run
		int i = 0;

		// The stage index comes from cycleIndex: at mode3 when activePlayerId equals animFrame2,
		// else at formIndex when it equals flagLeft. If neither matches, i stays 0 and the swim
		// set loads.
		if (game.activePlayerId == game.animFrame2)
			i = game.cycleIndex[game.mode3];

		else if (game.activePlayerId == game.flagLeft)
			i = game.cycleIndex[game.formIndex];

		// These sprite loads have no sentinel check, but loadImage still skips filled slots, so a
		// stage's frames appear only in slots that were cleared before. Swim fills 309 to 315 and
		// 317 to 325, bike fills 309 to 327, and run leaves 315, 316, 318, 319, 326 and 327 as
		// they were. An index other than 0, 1 or 2 loads no sprites and no stage backgrounds, but
		// the shared groups after the second switch still load.
		switch (i)
		{
		case 0:

			loadImage(294, "z_son_swim_idle01.png");
			loadImage(295, "z_son_swim_idle02.png");
			loadImage(296, "z_son_swim_idle02.png");

			loadImage(309, "z_son_swim_a01.png");
			loadImage(310, "z_son_swim_a02.png");
			loadImage(311, "z_son_swim_a03.png");
			loadImage(312, "z_son_swim_a04.png");
			loadImage(313, "z_son_swim_a05.png");
			loadImage(314, "z_son_swim_a06.png");
			loadImage(315, "z_son_swim_a07.png");

			loadImage(317, "z_son_swim_b01.png");
			loadImage(318, "z_son_swim_b02.png");
			loadImage(319, "z_son_swim_b03.png");

			loadImage(320, "z_son_swim_c01.png");
			loadImage(321, "z_son_swim_c02.png");
			loadImage(322, "z_son_swim_c03.png");
			loadImage(323, "z_son_swim_c04.png");
			loadImage(324, "z_son_swim_c05.png");
			loadImage(325, "z_son_swim_c06.png");

			break;
		case 1:

			loadImage(294, "z_son_bike_idle01.png");
			loadImage(295, "z_son_bike_idle01.png");
			loadImage(296, "z_son_bike_idle01.png");

			loadImage(309, "z_son_bike_a01.png");
			loadImage(310, "z_son_bike_a02.png");
			loadImage(311, "z_son_bike_a03.png");
			loadImage(312, "z_son_bike_a04.png");
			loadImage(313, "z_son_bike_a05.png");
			loadImage(314, "z_son_bike_a06.png");
			loadImage(315, "z_son_bike_a07.png");
			loadImage(316, "z_son_bike_a08.png");

			loadImage(317, "z_son_bike_b01.png");
			loadImage(318, "z_son_bike_b02.png");
			loadImage(319, "z_son_bike_b03.png");

			loadImage(320, "z_son_bike_c01.png");
			loadImage(321, "z_son_bike_c02.png");
			loadImage(322, "z_son_bike_c03.png");
			loadImage(323, "z_son_bike_c04.png");
			loadImage(324, "z_son_bike_c05.png");
			loadImage(325, "z_son_bike_c06.png");
			loadImage(326, "z_son_bike_c07.png");
			loadImage(327, "z_son_bike_c08.png");

			break;
		case 2:

			loadImage(294, "z_son_run_idle01.png");
			loadImage(295, "z_son_run_idle02.png");
			loadImage(296, "z_son_run_idle03.png");

			loadImage(309, "z_son_run_a01.png");
			loadImage(310, "z_son_run_a02.png");
			loadImage(311, "z_son_run_a03.png");
			loadImage(312, "z_son_run_a04.png");
			loadImage(313, "z_son_run_a05.png");
			loadImage(314, "z_son_run_a06.png");

			loadImage(317, "z_son_run_b01.png");

			loadImage(320, "z_son_run_c01.png");
			loadImage(321, "z_son_run_c02.png");
			loadImage(322, "z_son_run_c03.png");
			loadImage(323, "z_son_run_c04.png");
			loadImage(324, "z_son_run_c05.png");
			loadImage(325, "z_son_run_c06.png");

		}

		// A second switch on the same index picks each stage's background groups. Several groups
		// use the same sentinel with different files per stage. For example, slot 39 holds
		// bg01_sea for swim and bg01_ground for bike and run.
		switch (i)
		{
		case 0:

			if (game.images[32] == null)
			{
				loadImage(32, "bg01.png");
				// Slot 40 takes bg01_obj01 here and bg02_obj01 in the bike case, so moving from
				// swim to bike shows the bike file only if slot 40 was cleared in between.
				loadImage(40, "bg01_obj01.png");
				loadImage(0, "audience1_sea.png");
			}

			if (game.images[39] == null)
				loadImage(39, "bg01_sea.png");

			if (game.images[43] == null)
			{
				loadImage(43, "bg01_signpost.png");
				loadImage(44, "bg01_signpost_00.png");
				loadImage(45, "bg01_signpost_01.png");
			}

			break;
		case 1:

			// Sentinel 54 guards the bike group. That group also writes slots 40, 56 to 59 and 0,
			// and the run group writes several of those same slots.
			if (game.images[54] == null)
			{
				loadImage(54, "bg04_obj02.png");
				loadImage(40, "bg02_obj01.png");
				loadImage(55, "bg04_obj05.png");
				loadImage(56, "bird_1.png");
				loadImage(57, "bird_2.png");
				loadImage(58, "car_ambulance.png");
				loadImage(59, "car_police.png");
				loadImage(0, "audience1.png");
			}

			if (game.images[39] == null)
			{
				loadImage(39, "bg01_ground.png");
				loadImage(42, "bg01_obj05.png");
				loadImage(53, "bg04_ground02.png");
			}

			if (game.images[43] == null)
			{
				loadImage(43, "bg01_signpost.png");
				loadImage(44, "bg01_signpost_00.png");
				loadImage(45, "bg01_signpost_01.png");
			}

			if (game.images[33] == null)
			{
				loadImage(33, "bg01_board.png");
				loadImage(34, "bg01_board_s01.png");
				loadImage(35, "bg01_board_s02.png");
				loadImage(36, "bg01_board_s03.png");
				loadImage(37, "bg01_board_s04.png");

				loadImage(190, "ui_buff_speed01.png");
				loadImage(191, "ui_buff_speed02.png");
				loadImage(192, "ui_buff_speed03.png");
				loadImage(193, "ui_buff_speed04.png");
			}

			break;
		case 2:

			// The run group writes the crowd slots 0 to 13. Only slot 0 is shared with the other
			// stages, and it gets audience1.png here as it does for bike.
			if (game.images[50] == null)
			{
				loadImage(50, "bg02.png");
				loadImage(41, "bg01_obj04.png");
				loadImage(51, "bg03_obj01.png");
				loadImage(89, "kiosk.png");
				loadImage(90, "lamp.png");
				loadImage(56, "bird_1.png");
				loadImage(57, "bird_2.png");
				loadImage(61, "dog_1.png");
				loadImage(62, "dog_2.png");
				loadImage(0, "audience1.png");
				loadImage(1, "audience1_1.png");
				loadImage(2, "audience2.png");
				loadImage(3, "audience2_1.png");
				loadImage(4, "audience3.png");
				loadImage(5, "audience3_1.png");
				loadImage(6, "auFront1_1.png");
				loadImage(7, "auFront1_2.png");
				loadImage(8, "auFront2_1.png");
				loadImage(9, "auFront2_2.png");
				loadImage(10, "auFront3_1.png");
				loadImage(11, "auFront3_2.png");
				loadImage(12, "auFront4_1.png");
				loadImage(13, "auFront4_2.png");
				loadImage(58, "car_ambulance.png");
				loadImage(59, "car_police.png");
			}

			if (game.images[39] == null)
			{
				loadImage(39, "bg01_ground.png");
				loadImage(42, "bg01_obj05.png");
				loadImage(53, "bg04_ground02.png");
			}

			if (game.images[43] == null)
			{
				loadImage(43, "bg01_signpost.png");
				loadImage(44, "bg01_signpost_00.png");
				loadImage(45, "bg01_signpost_01.png");
			}

			if (game.images[33] == null)
			{
				loadImage(33, "bg01_board.png");
				loadImage(34, "bg01_board_s01.png");
				loadImage(35, "bg01_board_s02.png");
				loadImage(36, "bg01_board_s03.png");
				loadImage(37, "bg01_board_s04.png");

				loadImage(190, "ui_buff_speed01.png");
				loadImage(191, "ui_buff_speed02.png");
				loadImage(192, "ui_buff_speed03.png");
				loadImage(193, "ui_buff_speed04.png");
			}

			break;
		}

		// From here to the end the groups are loaded for every stage index, each under its own
		// sentinel.
		if (game.images[265] == null)
		{
			loadImage(265, "ui_up.png");
			loadImage(207, "ui_down.png");
		}

		if (game.images[262] == null)
		{
			loadImage(262, "ui_talkface_co.png");
			loadImage(263, "ui_talkface_son.png");
			loadImage(208, "ui_enter.png");
			loadImage(209, "ui_enter_.png");
		}

		if (game.images[153] == null)
		{
			loadImage(153, "num_t00.png");
			loadImage(154, "num_t01.png");
			loadImage(155, "num_t02.png");
			loadImage(156, "num_t03.png");
			loadImage(157, "num_t04.png");
			loadImage(158, "num_t05.png");
			loadImage(159, "num_t06.png");
			loadImage(160, "num_t07.png");
			loadImage(161, "num_t08.png");
			loadImage(162, "num_t09.png");

			loadImage(143, "num_s00.png");
			loadImage(144, "num_s01.png");
			loadImage(145, "num_s02.png");
			loadImage(146, "num_s03.png");
			loadImage(147, "num_s04.png");
			loadImage(148, "num_s05.png");
			loadImage(149, "num_s06.png");
			loadImage(150, "num_s07.png");
			loadImage(151, "num_s08.png");
			loadImage(152, "num_s09.png");

			loadImage(163, "num_v00.png");
			loadImage(164, "num_v01.png");
			loadImage(165, "num_v02.png");
			loadImage(166, "num_v03.png");
			loadImage(167, "num_v04.png");
			loadImage(168, "num_v05.png");
			loadImage(169, "num_v06.png");
			loadImage(170, "num_v07.png");
			loadImage(171, "num_v08.png");
			loadImage(172, "num_v09.png");
		}

		if (game.images[247] == null)
		{
			loadImage(247, "ui_stride_cursor01.png");
			loadImage(248, "ui_stride_cursor02.png");
			loadImage(249, "ui_stride_cursor03.png");
			loadImage(250, "ui_stride_cursor04.png");

			// Slots 235 and 243 name the same file, and 244 to 246 share one file, so each of
			// these slots holds a separate Image decoded from one resource.
			loadImage(235, "ui_stride_bar07_.png");
			loadImage(236, "ui_stride_bar01.png");
			loadImage(237, "ui_stride_bar02.png");
			loadImage(238, "ui_stride_bar03.png");
			loadImage(239, "ui_stride_bar04.png");
			loadImage(240, "ui_stride_bar05.png");
			loadImage(241, "ui_stride_bar06.png");
			loadImage(242, "ui_stride_bar07.png");
			// loadMenuImages also fills slot 243, so when the menu has already loaded it this call
			// keeps that image.
			loadImage(243, "ui_stride_bar07_.png");
			loadImage(244, "ui_stride_bar07_sp01.png");
			loadImage(245, "ui_stride_bar07_sp01.png");
			loadImage(246, "ui_stride_bar07_sp01.png");

			loadImage(253, "ui_stride_num01_.png");
			loadImage(255, "ui_stride_num02_.png");
			loadImage(257, "ui_stride_num03_.png");
			loadImage(259, "ui_stride_num04_.png");

			loadImage(260, "ui_stride_x.png");
			loadImage(261, "ui_stride_x_.png");
		}

		if (game.images[264] == null)
			loadImage(264, "ui_track.png");

		if (game.images[65] == null)
		{
			loadImage(65, "effact_bomb_a01.png");
			loadImage(66, "effact_bomb_a03.png");
			loadImage(67, "effact_bomb_a05.png");
			loadImage(68, "effact_bomb_a07.png");

			loadImage(69, "effact_run_a02.png");
			loadImage(70, "effact_run_a04.png");
			loadImage(71, "effact_run_a06.png");

			loadImage(72, "effact_run_b01.png");
			loadImage(73, "effact_run_b03.png");
			loadImage(74, "effact_run_b04.png");

			loadImage(75, "effact_run_c01.png");
			loadImage(76, "effact_run_c03.png");
			loadImage(77, "effact_run_c05.png");

			loadImage(78, "effact_run_d01.png");
			loadImage(79, "effact_run_d03.png");
			loadImage(80, "effact_run_d05.png");
		}

		// Sentinel 27 is the sixth of this group's slots; the other slots are refilled only where
		// they are empty.
		if (game.images[27] == null)
		{
			loadImage(22, "bg_vacuum00_a01.png");
			loadImage(23, "bg_vacuum00_a02.png");
			loadImage(24, "bg_vacuum00_a03.png");
			loadImage(25, "bg_vacuum00_a04.png");
			loadImage(26, "bg_vacuum00_a05.png");
			loadImage(27, "bg_vacuum00_a06.png");
			loadImage(28, "bg_vacuum00_a07.png");
			loadImage(29, "bg_vacuum00_a08.png");
			loadImage(30, "bg_vacuum00_a09.png");
			loadImage(14, "bg_vacuum00_0.png");
			loadImage(195, "ui_combo_hand01.png");
			loadImage(196, "ui_combo_hand02.png");
			loadImage(220, "ui_kmh.png");
		}

		if (game.images[280] == null)
		{
			// The order of the slots from 280 to 286 follows the file names. The value each slot
			// stands for is set by the code that draws them.
			loadImage(280, "z_combo_levin_1.png"); //  >=  levin 1
			loadImage(281, "z_combo_levin_2.png"); //  >=  levin 2
			loadImage(282, "z_combo_levin_3.png"); //  >=  levin 3
			loadImage(283, "z_combo_levin_4.png"); //  >=  levin 4
			loadImage(284, "z_combo_text_bi.png"); //  >=  combo text bi
			loadImage(285, "z_combo_text_sha.png"); //  >=  combo text sha
			loadImage(286, "z_combo_text_whitebisha.png"); //  >=  white bi sha

			loadImage(197, "ui_combo_num01.png");
			loadImage(198, "ui_combo_num01_.png");
			loadImage(199, "ui_combo_num02.png");
			loadImage(200, "ui_combo_num02_.png");
			loadImage(201, "ui_combo_num03.png");
			loadImage(202, "ui_combo_num03_.png");
			loadImage(203, "ui_combo_num04.png");
			loadImage(204, "ui_combo_num04_.png");

		}

		if (game.images[210] == null)
		{
			loadImage(210, "ui_gameover01.png"); //  >=  gameover
			loadImage(211, "ui_gameover02.png"); //  >=  gameover
		}

		if (game.images[221] == null)
			loadImage(221, "ui_result.png");
	}

	/**
	 * Prefixes "/" so the name is read as a resource from the root of the application's resources
	 * by Image.createImage. It returns the slot's contents after the attempt, which is null if the
	 * file could not be read.
	 */
	private Image loadImage(int i, String s)
	{
		try
		{
			// An existing image is never replaced, so a slot can change its picture only after it
			// has been set to null. Calling this again on a filled slot therefore reads no file.
			if (game.images[i] == null)
				game.images[i] = Image.createImage("/" + s);
		}
		catch (Exception e)
		{
			// A failed read is printed and the slot stays null, so the next guarded pass tries
			// that slot again.
			e.printStackTrace();
		}

		// Called after every call, whether the slot was loaded, already filled or failed, so the
		// loading screen advances once per call.
		game.drawLoading();

		return game.images[i];
	}
}
