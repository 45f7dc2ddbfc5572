/*
 * Holds pixel sizes for the layout, worked out once from the screen and shared through a lazily
 * created single instance. I() hands out that instance. initNumbers(context) then reads the
 * display width, height and density into static fields and fills the DP_n table through
 * MethodBean.calDesign. After that it derives composite sizes from the table and the status bar
 * height. Until initNumbers runs, every field filled there is 0, apart from the four single-media
 * sizes and the placeholder status bar height that the constructor sets.
 */
package co.vallerel.base;

import android.content.Context;

import co.vallerel.utils.MethodBean;

/**
 * Each value is a public mutable int read directly by callers. A field assigned only in
 * initNumbers is 0 until that method has run, and it changes again if initNumbers is called a
 * second time.
 */
public class StyleNumbers {

    /**
     * Instance returned by I(). It is volatile so that a thread passing the unlocked null check in
     * I() sees a fully constructed object rather than one whose constructor writes are not yet
     * visible.
     */
    private static volatile StyleNumbers styleNumbers=null;
    /**
     * Private monitor for the creation block in I(), so no outside code can hold this lock.
     */
    private static final Object object = new Object();
    /**
     * Static, so it is shared by every StyleNumbers object, not just the one from I(). It is
     * overwritten on each initNumbers call and is 0 before the first call.
     */
    public static int WIDTH;//宽
    public static int HEIGHT;//高
    /**
     * Display density in dots per inch, copied from DisplayMetrics in initNumbers. It is stored
     * here, but nothing in this class reads it back.
     */
    public static int DENSITYDPI;
    /**
     * These four sizes come from BaseApplication.WIDTH in the constructor, not from this class's
     * WIDTH. They are fixed once the instance exists, and a later initNumbers call does not change
     * them.
     */
    public int singleImageWidth;
    public int singleImageHeigt;
    public int singleVideoWidth;
    public int singleVideoHeigt;
    /**
     * These input_style values are computed with MethodBean.calWidth, while the DP_n table uses
     * MethodBean.calDesign, so input_style_30 and DP_30 need not be equal.
     */
    public int input_style_30;
    public int input_style_32;
    public int input_style_68;
    public int input_style_12;
    /**
     * Set to 40 by the constructor, then replaced in initNumbers by the system status_bar_height
     * dimension. It becomes -1 if that resource cannot be found.
     */
    public int statusBarHeight;
    /**
     * Equals calDesign(88) minus statusBarHeight. Its value therefore depends on statusBarHeight
     * having been looked up first in initNumbers.
     */
    public int tabHeight;

    /**
     * Width of one item in a row of three, after two calWidth(26) outer margins and two
     * calWidth(8) gaps are taken off WIDTH.
     */
    public int someImgWidth;

    /**
     * Copied from tabHeight once in initNumbers. If tabHeight is changed later, this field does
     * not follow it.
     */
    public int actionHeight_90;
    /**
     * Computed by the same calDesign(15) call as DP_15. The trailing comment on its assignment
     * marks it as the same value everywhere in the app.
     */
    public int SPACE_LR;
    /**
     * Set from DP_18, while actionleftImgWidth is set from DP_11. Both are copies taken after
     * initXQM, so they are 0 if read before initNumbers.
     */
    public int actionleftImgHight;
    public int actionleftImgWidth;
    /**
     * This class reads this field but never assigns it. It must be set before initNumbers runs for
     * commentImage_Width2 and commentImage_Width3 to follow it.
     */
    public int commentRv_Width;
    //两栏留白占比
    public int commentImage_Width2;
    /**
     * One third of commentRv_Width minus dip2px(6), using integer division. With a width of 700,
     * 700 / 3 is 233 before the subtraction.
     */
    public int commentImage_Width3;
    //摇钱树高度
    public int roll_height;

    /**
     * Copied from DP_5 at the end of initNumbers, after initXQM has filled the table.
     */
    public int roll_point_size;

    /**
     * Each DP_n holds MethodBean.calDesign(n) once initXQM has run, and 0 before that. Use the
     * field rather than calling calDesign again so every view gets the same cached value.
     */
    public int DP_1 ;
    public int DP_2 ;
    public int DP_3 ;
    public int DP_4 ;
    public int DP_5 ;
    public int DP_6 ;
    public int DP_7 ;
    public int DP_8 ;
    public int DP_9 ;
    public int DP_10;
    public int DP_11;
    public int DP_12;
    public int DP_13;
    public int DP_14;
    public int DP_15;
    public int DP_16;
    public int DP_17;
    public int DP_18;
    public int DP_19;
    public int DP_20;
    public int DP_21;
    public int DP_22;
    public int DP_23;
    public int DP_24;
    public int DP_25;

    public int DP_26;
    public int DP_27;
    public int DP_28;
    public int DP_29;
    public int DP_30;
    public int DP_31;
    public int DP_32;
    public int DP_33;
    public int DP_34;
    public int DP_35;
    public int DP_36;
    public int DP_37;
    public int DP_38;
    public int DP_39;
    public int DP_40;
    public int DP_41;
    public int DP_42;
    public int DP_43;
    public int DP_44;
    public int DP_45;
    public int DP_46;
    public int DP_47;
    public int DP_48;
    public int DP_49;
    public int DP_50;
    public int DP_51;
    public int DP_52;
    public int DP_53;
    public int DP_54;
    public int DP_55;
    public int DP_56;
    public int DP_57;
    public int DP_58;
    public int DP_59;
    public int DP_60;
    public int DP_61;
    public int DP_62;
    public int DP_63;
    public int DP_64;
    public int DP_65;
    public int DP_66;
    public int DP_67;
    public int DP_68;
    public int DP_69;
    public int DP_70;
    public int DP_71;
    public int DP_72;
    public int DP_73;
    public int DP_74;
    public int DP_75;
    public int DP_76;
    public int DP_77;
    public int DP_78;
    public int DP_79;
    public int DP_80;
    public int DP_81;
    public int DP_82;
    public int DP_83;
    public int DP_84;
    public int DP_85;
    public int DP_86;
    public int DP_87;
    public int DP_88;
    public int DP_89;
    public int DP_90;
    public int DP_91;
    public int DP_92;
    public int DP_93;
    public int DP_94;
    public int DP_95;
    public int DP_96;
    public int DP_97;
    public int DP_98;
    public int DP_99;
    public int DP_100;
    public int DP_101;
    public int DP_102;
    public int DP_103;
    public int DP_104;
    public int DP_105;
    public int DP_106;
    public int DP_107;
    public int DP_108;
    public int DP_109;
    public int DP_110;
    public int DP_111;
    public int DP_112;
    public int DP_113;
    public int DP_114;
    public int DP_115;
    public int DP_116;
    public int DP_117;
    public int DP_118;
    public int DP_119;
    public int DP_120;
    public int DP_121;
    public int DP_122;
    public int DP_123;
    public int DP_124;
    public int DP_125;
    public int DP_126;
    public int DP_127;
    public int DP_128;
    public int DP_129;
    public int DP_130;
    public int DP_131;
    public int DP_132;
    public int DP_133;
    public int DP_134;
    public int DP_135;
    public int DP_136;
    public int DP_137;
    public int DP_138;
    public int DP_139;
    public int DP_140;
    public int DP_141;
    public int DP_142;
    public int DP_143;
    public int DP_144;
    public int DP_145;
    public int DP_146;
    public int DP_147;
    public int DP_148;
    public int DP_149;
    public int DP_150;
    public int DP_151;
    public int DP_152;
    public int DP_153;
    public int DP_154;
    public int DP_155;
    public int DP_156;
    public int DP_157;
    public int DP_158;
    public int DP_159;
    public int DP_160;
    public int DP_161;
    public int DP_162;
    public int DP_163;
    public int DP_164;
    public int DP_165;
    public int DP_166;
    public int DP_167;
    public int DP_168;
    public int DP_169;
    public int DP_170;
    public int DP_171;
    public int DP_172;
    public int DP_173;
    public int DP_174;
    public int DP_175;
    public int DP_176;
    public int DP_177;
    public int DP_178;
    public int DP_179;
    public int DP_180;
    public int DP_181;
    public int DP_182;
    public int DP_183;
    public int DP_184;
    public int DP_185;
    public int DP_186;
    public int DP_187;
    public int DP_188;
    public int DP_189;
    public int DP_190;
    public int DP_191;
    public int DP_192;
    public int DP_193;
    public int DP_194;
    public int DP_195;
    public int DP_196;
    public int DP_197;
    public int DP_198;
    public int DP_199;
    public int DP_200;
    public int DP_201;
    public int DP_202;
    public int DP_203;
    public int DP_204;
    public int DP_205;
    public int DP_206;
    public int DP_207;
    public int DP_208;
    public int DP_209;
    public int DP_210;
    public int DP_211;
    public int DP_212;
    public int DP_213;
    public int DP_214;
    public int DP_215;
    public int DP_216;
    public int DP_217;
    public int DP_218;
    public int DP_219;
    public int DP_220;
    public int DP_221;
    public int DP_222;
    public int DP_223;
    public int DP_224;
    public int DP_225;
    public int DP_226;
    public int DP_227;
    public int DP_228;
    public int DP_229;
    public int DP_230;
    public int DP_231;
    public int DP_232;
    public int DP_233;
    public int DP_234;
    public int DP_235;
    public int DP_236;
    public int DP_237;
    public int DP_238;
    public int DP_239;
    public int DP_240;
    public int DP_241;
    public int DP_242;
    public int DP_243;
    public int DP_244;
    public int DP_245;
    public int DP_246;
    public int DP_247;
    public int DP_248;
    public int DP_249;
    public int DP_250;
    public int DP_251;
    public int DP_252;
    public int DP_253;
    public int DP_254;
    public int DP_255;
    public int DP_256;
    public int DP_257;
    public int DP_258;
    public int DP_259;
    public int DP_260;
    public int DP_261;
    public int DP_262;
    public int DP_263;
    public int DP_264;
    public int DP_265;
    public int DP_266;
    public int DP_267;
    public int DP_268;
    public int DP_269;
    public int DP_270;
    public int DP_271;
    public int DP_272;
    public int DP_273;
    public int DP_274;
    public int DP_275;
    public int DP_276;
    public int DP_277;
    public int DP_278;
    public int DP_279;
    public int DP_280;
    public int DP_281;
    public int DP_282;
    public int DP_283;
    public int DP_284;
    public int DP_285;
    public int DP_286;
    public int DP_287;
    public int DP_288;
    public int DP_289;
    public int DP_290;
    public int DP_291;
    public int DP_292;
    public int DP_293;
    public int DP_294;
    public int DP_295;
    public int DP_296;
    public int DP_297;
    public int DP_298;
    public int DP_299;
    public int DP_300;
    public int DP_301;
    public int DP_302;
    public int DP_303;
    public int DP_304;
    public int DP_305;
    public int DP_306;
    public int DP_307;
    public int DP_308;
    public int DP_309;
    public int DP_310;
    public int DP_311;
    public int DP_312;
    public int DP_313;
    public int DP_314;
    public int DP_315;
    public int DP_316;
    public int DP_317;
    public int DP_318;
    public int DP_319;
    public int DP_320;
    public int DP_321;
    public int DP_322;
    public int DP_323;
    public int DP_324;
    public int DP_325;
    public int DP_326;
    public int DP_327;
    public int DP_328;
    public int DP_329;
    public int DP_330;
    public int DP_331;
    public int DP_332;
    public int DP_333;
    public int DP_334;
    public int DP_335;
    public int DP_336;
    public int DP_337;
    public int DP_338;
    public int DP_339;
    public int DP_340;
    public int DP_341;
    public int DP_342;
    public int DP_343;
    public int DP_344;
    public int DP_345;
    public int DP_346;
    public int DP_347;
    public int DP_348;
    public int DP_349;
    public int DP_350;
    public int DP_351;
    public int DP_352;
    public int DP_353;
    public int DP_354;
    public int DP_355;
    public int DP_356;
    public int DP_357;
    public int DP_358;
    public int DP_359;
    public int DP_360;
    public int DP_361;
    public int DP_362;
    public int DP_363;
    public int DP_364;
    public int DP_365;
    public int DP_366;
    public int DP_367;
    public int DP_368;
    public int DP_369;
    public int DP_370;
    public int DP_371;
    public int DP_372;
    public int DP_373;
    public int DP_374;
    public int DP_375;
    /**
     * Above 375 the table is sparse: only 389, 392, 412, 422, 451 and 481 exist. Any other large
     * size needs a direct MethodBean.calDesign call or a new field, with a matching line added to
     * initXQM.
     */
    public int DP_389;
    public int DP_392;
    public int DP_412;
    public int DP_422;
    public int DP_451;
    public int DP_481;

    /**
     * Does not read the Context or the display metrics. Everything screen-dependent except the
     * four media sizes waits for initNumbers.
     */
    public StyleNumbers() {
        // Subtracts a fixed 52 pixels from BaseApplication.WIDTH. For a width of 1080, all four
        // media sizes become 1028, giving a square for both image and video.
        singleImageWidth=BaseApplication.WIDTH-52;
        singleImageHeigt=BaseApplication.WIDTH-52;
        singleVideoWidth=BaseApplication.WIDTH-52;
        singleVideoHeigt=BaseApplication.WIDTH-52;
        // Placeholder that holds only until initNumbers replaces it with the looked-up status bar
        // height.
        statusBarHeight=40;
    }


    /**
     * Call this once a Context is available, before reading any size. The order of steps matters:
     * metrics first, then initXQM for the DP table, then the status bar lookup, and only then the
     * values built on DP_18, DP_11, DP_5 and statusBarHeight.
     */
    public void initNumbers(Context context) {
        // The three metrics are read from the Context's resources at call time, so calling this
        // again after a configuration change refreshes the static sizes and everything derived
        // from them.
        WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        HEIGHT = context.getResources().getDisplayMetrics().heightPixels;
        DENSITYDPI=context.getResources().getDisplayMetrics().densityDpi;
        // Must run before the lines below that copy DP_18, DP_11 and DP_5. Moving it later would
        // leave those copies at 0.
        initXQM();
        //获取status_bar_height资源的ID状态栏高度
        statusBarHeight = getStatusBarHeight(context);
        // The left action image is DP_18 high and DP_11 wide, both taken from the table initXQM
        // just filled.
        actionleftImgHight = DP_18;
        actionleftImgWidth = DP_11;
        // Halves commentRv_Width with integer division, then subtracts dip2px(6). For example, 701
        // / 2 is 350, so the result is 350 minus whatever dip2px returns for 6.
        commentImage_Width2 = commentRv_Width / 2 -MethodBean.dip2px(context, 6);
        commentImage_Width3 = commentRv_Width / 3 -MethodBean.dip2px(context, 6);

        // The float division is truncated by the int cast. WIDTH 1080 gives 720, and WIDTH 1000
        // gives 666.67, cut to 666.
        roll_height = (int) (WIDTH /1.5f);
        //设计尺寸
        input_style_68 = MethodBean.calWidth(68);
        // These use calWidth, unlike the DP table, so they follow that helper's scaling, which is
        // not shown here.
        input_style_30 = MethodBean.calWidth(30);
        input_style_32 = MethodBean.calWidth(32);
        input_style_12 = MethodBean.calWidth(12);
        // Runs after statusBarHeight is set above. If calDesign(88) were 176 and the bar 63,
        // tabHeight is 113. If the lookup returned -1, subtracting it adds 1, giving 177.
        tabHeight = MethodBean.calDesign(88)-statusBarHeight;
        // Takes a copy, so both fields stay equal only until one of them is reassigned.
        actionHeight_90 =tabHeight;
        // For example, if calWidth(26) were 52 and calWidth(8) were 16 on a 1080-wide screen, the
        // result is (1080 - 104 - 32) / 3 = 314. Integer division drops any remainder.
        someImgWidth = (WIDTH - (MethodBean.calWidth(26) * 2) - MethodBean.calWidth(8) * 2) / 3;
        // Taken from DP_5, which initXQM set earlier in this method.
        roll_point_size=DP_5;

    }


    /**
     * 获取状态栏高度
     */
    private   int getStatusBarHeight(Context context){
        // -1 marks a failed lookup. Callers such as the tabHeight computation use it as is,
        // without checking for it.
        int result = -1;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Resources.getIdentifier returns 0 when no resource matches, so a positive id means the
        // system dimension exists.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        // On success this is getDimensionPixelSize of the system dimension, which is already
        // converted to whole pixels for the current density.
        return result;
    }

    /**
     * Fills SPACE_LR and the DP_n table by calling MethodBean.calDesign once per entry, in
     * ascending order. Its results depend only on what calDesign returns at the time of the call.
     */
    private void initXQM(){
        // Uses the same argument as DP_15, so both hold the same calDesign(15) result.
        SPACE_LR= MethodBean.calDesign(15);//全局一致
        // Each field's numeric suffix is the argument passed to calDesign. Renaming or adding a
        // field must keep the two matching, or lookups by name will return the wrong size.
        DP_1 = MethodBean.calDesign(1);
        DP_2 = MethodBean.calDesign(2);
        DP_3 = MethodBean.calDesign(3);
        DP_4 = MethodBean.calDesign(4);
        DP_5 = MethodBean.calDesign(5);
        DP_6 = MethodBean.calDesign(6);
        DP_7 = MethodBean.calDesign(7);
        DP_8 = MethodBean.calDesign(8);
        DP_9 = MethodBean.calDesign(9);
        DP_10 = MethodBean.calDesign(10);
        DP_11 = MethodBean.calDesign(11);
        DP_12 = MethodBean.calDesign(12);
        DP_13 = MethodBean.calDesign(13);
        DP_14 = MethodBean.calDesign(14);
        DP_15 = MethodBean.calDesign(15);
        DP_16 = MethodBean.calDesign(16);
        DP_17 = MethodBean.calDesign(17);
        DP_18 = MethodBean.calDesign(18);
        DP_19 = MethodBean.calDesign(19);
        DP_20 = MethodBean.calDesign(20);
        DP_21 = MethodBean.calDesign(21);
        DP_22 = MethodBean.calDesign(22);
        DP_23 = MethodBean.calDesign(23);
        DP_24 = MethodBean.calDesign(24);
        DP_25 = MethodBean.calDesign(25);
        DP_26 = MethodBean.calDesign(26);
        DP_27 = MethodBean.calDesign(27);
        DP_28 = MethodBean.calDesign(28);
        DP_29 = MethodBean.calDesign(29);
        DP_30 = MethodBean.calDesign(30);
        DP_31 = MethodBean.calDesign(31);
        DP_32 = MethodBean.calDesign(32);
        DP_33 = MethodBean.calDesign(33);
        DP_34 = MethodBean.calDesign(34);
        DP_35 = MethodBean.calDesign(35);
        DP_36 = MethodBean.calDesign(36);
        DP_37 = MethodBean.calDesign(37);
        DP_38 = MethodBean.calDesign(38);
        DP_39 = MethodBean.calDesign(39);
        DP_40 = MethodBean.calDesign(40);
        DP_41 = MethodBean.calDesign(41);
        DP_42 = MethodBean.calDesign(42);
        DP_43 = MethodBean.calDesign(43);
        DP_44 = MethodBean.calDesign(44);
        DP_45 = MethodBean.calDesign(45);
        DP_46 = MethodBean.calDesign(46);
        DP_47 = MethodBean.calDesign(47);
        DP_48 = MethodBean.calDesign(48);
        DP_49 = MethodBean.calDesign(49);
        DP_50 = MethodBean.calDesign(50);
        DP_51 = MethodBean.calDesign(51);
        DP_52 = MethodBean.calDesign(52);
        DP_53 = MethodBean.calDesign(53);
        DP_54 = MethodBean.calDesign(54);
        DP_55 = MethodBean.calDesign(55);
        DP_56 = MethodBean.calDesign(56);
        DP_57 = MethodBean.calDesign(57);
        DP_58 = MethodBean.calDesign(58);
        DP_59 = MethodBean.calDesign(59);
        DP_60 = MethodBean.calDesign(60);
        DP_61 = MethodBean.calDesign(61);
        DP_62 = MethodBean.calDesign(62);
        DP_63 = MethodBean.calDesign(63);
        DP_64 = MethodBean.calDesign(64);
        DP_65 = MethodBean.calDesign(65);
        DP_66 = MethodBean.calDesign(66);
        DP_67 = MethodBean.calDesign(67);
        DP_68 = MethodBean.calDesign(68);
        DP_69 = MethodBean.calDesign(69);
        DP_70 = MethodBean.calDesign(70);
        DP_71 = MethodBean.calDesign(71);
        DP_72 = MethodBean.calDesign(72);
        DP_73 = MethodBean.calDesign(73);
        DP_74 = MethodBean.calDesign(74);
        DP_75 = MethodBean.calDesign(75);
        DP_76 = MethodBean.calDesign(76);
        DP_77 = MethodBean.calDesign(77);
        DP_78 = MethodBean.calDesign(78);
        DP_79 = MethodBean.calDesign(79);
        DP_80 = MethodBean.calDesign(80);
        DP_81 = MethodBean.calDesign(81);
        DP_82 = MethodBean.calDesign(82);
        DP_83 = MethodBean.calDesign(83);
        DP_84 = MethodBean.calDesign(84);
        DP_85 = MethodBean.calDesign(85);
        DP_86 = MethodBean.calDesign(86);
        DP_87 = MethodBean.calDesign(87);
        DP_88 = MethodBean.calDesign(88);
        DP_89 = MethodBean.calDesign(89);
        DP_90 = MethodBean.calDesign(90);
        DP_91 = MethodBean.calDesign(91);
        DP_92 = MethodBean.calDesign(92);
        DP_93 = MethodBean.calDesign(93);
        DP_94 = MethodBean.calDesign(94);
        DP_95 = MethodBean.calDesign(95);
        DP_96 = MethodBean.calDesign(96);
        DP_97 = MethodBean.calDesign(97);
        DP_98 = MethodBean.calDesign(98);
        DP_99 = MethodBean.calDesign(99);
        DP_100 = MethodBean.calDesign(100);
        DP_101 = MethodBean.calDesign(101);
        DP_102 = MethodBean.calDesign(102);
        DP_103 = MethodBean.calDesign(103);
        DP_104 = MethodBean.calDesign(104);
        DP_105 = MethodBean.calDesign(105);
        DP_106 = MethodBean.calDesign(106);
        DP_107 = MethodBean.calDesign(107);
        DP_108 = MethodBean.calDesign(108);
        DP_109 = MethodBean.calDesign(109);
        DP_110 = MethodBean.calDesign(110);
        DP_111 = MethodBean.calDesign(111);
        DP_112 = MethodBean.calDesign(112);
        DP_113 = MethodBean.calDesign(113);
        DP_114 = MethodBean.calDesign(114);
        DP_115 = MethodBean.calDesign(115);
        DP_116 = MethodBean.calDesign(116);
        DP_117 = MethodBean.calDesign(117);
        DP_118 = MethodBean.calDesign(118);
        DP_119 = MethodBean.calDesign(119);
        DP_120 = MethodBean.calDesign(120);
        DP_121 = MethodBean.calDesign(121);
        DP_122 = MethodBean.calDesign(122);
        DP_123 = MethodBean.calDesign(123);
        DP_124 = MethodBean.calDesign(124);
        DP_125 = MethodBean.calDesign(125);
        DP_126 = MethodBean.calDesign(126);
        DP_127 = MethodBean.calDesign(127);
        DP_128 = MethodBean.calDesign(128);
        DP_129 = MethodBean.calDesign(129);
        DP_130 = MethodBean.calDesign(130);
        DP_131 = MethodBean.calDesign(131);
        DP_132 = MethodBean.calDesign(132);
        DP_133 = MethodBean.calDesign(133);
        DP_134 = MethodBean.calDesign(134);
        DP_135 = MethodBean.calDesign(135);
        DP_136 = MethodBean.calDesign(136);
        DP_137 = MethodBean.calDesign(137);
        DP_138 = MethodBean.calDesign(138);
        DP_139 = MethodBean.calDesign(139);
        DP_140 = MethodBean.calDesign(140);
        DP_141 = MethodBean.calDesign(141);
        DP_142 = MethodBean.calDesign(142);
        DP_143 = MethodBean.calDesign(143);
        DP_144 = MethodBean.calDesign(144);
        DP_145 = MethodBean.calDesign(145);
        DP_146 = MethodBean.calDesign(146);
        DP_147 = MethodBean.calDesign(147);
        DP_148 = MethodBean.calDesign(148);
        DP_149 = MethodBean.calDesign(149);
        DP_150 = MethodBean.calDesign(150);
        DP_151 = MethodBean.calDesign(151);
        DP_152 = MethodBean.calDesign(152);
        DP_153 = MethodBean.calDesign(153);
        DP_154 = MethodBean.calDesign(154);
        DP_155 = MethodBean.calDesign(155);
        DP_156 = MethodBean.calDesign(156);
        DP_157 = MethodBean.calDesign(157);
        DP_158 = MethodBean.calDesign(158);
        DP_159 = MethodBean.calDesign(159);
        DP_160 = MethodBean.calDesign(160);
        DP_161 = MethodBean.calDesign(161);
        DP_162 = MethodBean.calDesign(162);
        DP_163 = MethodBean.calDesign(163);
        DP_164 = MethodBean.calDesign(164);
        DP_165 = MethodBean.calDesign(165);
        DP_166 = MethodBean.calDesign(166);
        DP_167 = MethodBean.calDesign(167);
        DP_168 = MethodBean.calDesign(168);
        DP_169 = MethodBean.calDesign(169);
        DP_170 = MethodBean.calDesign(170);
        DP_171 = MethodBean.calDesign(171);
        DP_172 = MethodBean.calDesign(172);
        DP_173 = MethodBean.calDesign(173);
        DP_174 = MethodBean.calDesign(174);
        DP_175 = MethodBean.calDesign(175);
        DP_176 = MethodBean.calDesign(176);
        DP_177 = MethodBean.calDesign(177);
        DP_178 = MethodBean.calDesign(178);
        DP_179 = MethodBean.calDesign(179);
        DP_180 = MethodBean.calDesign(180);
        DP_181 = MethodBean.calDesign(181);
        DP_182 = MethodBean.calDesign(182);
        DP_183 = MethodBean.calDesign(183);
        DP_184 = MethodBean.calDesign(184);
        DP_185 = MethodBean.calDesign(185);
        DP_186 = MethodBean.calDesign(186);
        DP_187 = MethodBean.calDesign(187);
        DP_188 = MethodBean.calDesign(188);
        DP_189 = MethodBean.calDesign(189);
        DP_190 = MethodBean.calDesign(190);
        DP_191 = MethodBean.calDesign(191);
        DP_192 = MethodBean.calDesign(192);
        DP_193 = MethodBean.calDesign(193);
        DP_194 = MethodBean.calDesign(194);
        DP_195 = MethodBean.calDesign(195);
        DP_196 = MethodBean.calDesign(196);
        DP_197 = MethodBean.calDesign(197);
        DP_198 = MethodBean.calDesign(198);
        DP_199 = MethodBean.calDesign(199);
        DP_200 = MethodBean.calDesign(200);
        DP_201 = MethodBean.calDesign(201);
        DP_202 = MethodBean.calDesign(202);
        DP_203 = MethodBean.calDesign(203);
        DP_204 = MethodBean.calDesign(204);
        DP_205 = MethodBean.calDesign(205);
        DP_206 = MethodBean.calDesign(206);
        DP_207 = MethodBean.calDesign(207);
        DP_208 = MethodBean.calDesign(208);
        DP_209 = MethodBean.calDesign(209);
        DP_210 = MethodBean.calDesign(210);
        DP_211 = MethodBean.calDesign(211);
        DP_212 = MethodBean.calDesign(212);
        DP_213 = MethodBean.calDesign(213);
        DP_214 = MethodBean.calDesign(214);
        DP_215 = MethodBean.calDesign(215);
        DP_216 = MethodBean.calDesign(216);
        DP_217 = MethodBean.calDesign(217);
        DP_218 = MethodBean.calDesign(218);
        DP_219 = MethodBean.calDesign(219);
        DP_220 = MethodBean.calDesign(220);
        DP_221 = MethodBean.calDesign(221);
        DP_222 = MethodBean.calDesign(222);
        DP_223 = MethodBean.calDesign(223);
        DP_224 = MethodBean.calDesign(224);
        DP_225 = MethodBean.calDesign(225);
        DP_226 = MethodBean.calDesign(226);
        DP_227 = MethodBean.calDesign(227);
        DP_228 = MethodBean.calDesign(228);
        DP_229 = MethodBean.calDesign(229);
        DP_230 = MethodBean.calDesign(230);
        DP_231 = MethodBean.calDesign(231);
        DP_232 = MethodBean.calDesign(232);
        DP_233 = MethodBean.calDesign(233);
        DP_234 = MethodBean.calDesign(234);
        DP_235 = MethodBean.calDesign(235);
        DP_236 = MethodBean.calDesign(236);
        DP_237 = MethodBean.calDesign(237);
        DP_238 = MethodBean.calDesign(238);
        DP_239 = MethodBean.calDesign(239);
        DP_240 = MethodBean.calDesign(240);
        DP_241 = MethodBean.calDesign(241);
        DP_242 = MethodBean.calDesign(242);
        DP_243 = MethodBean.calDesign(243);
        DP_244 = MethodBean.calDesign(244);
        DP_245 = MethodBean.calDesign(245);
        DP_246 = MethodBean.calDesign(246);
        DP_247 = MethodBean.calDesign(247);
        DP_248 = MethodBean.calDesign(248);
        DP_249 = MethodBean.calDesign(249);
        DP_250 = MethodBean.calDesign(250);
        DP_251 = MethodBean.calDesign(251);
        DP_252 = MethodBean.calDesign(252);
        DP_253 = MethodBean.calDesign(253);
        DP_254 = MethodBean.calDesign(254);
        DP_255 = MethodBean.calDesign(255);
        DP_256 = MethodBean.calDesign(256);
        DP_257 = MethodBean.calDesign(257);
        DP_258 = MethodBean.calDesign(258);
        DP_259 = MethodBean.calDesign(259);
        DP_260 = MethodBean.calDesign(260);
        DP_261 = MethodBean.calDesign(261);
        DP_262 = MethodBean.calDesign(262);
        DP_263 = MethodBean.calDesign(263);
        DP_264 = MethodBean.calDesign(264);
        DP_265 = MethodBean.calDesign(265);
        DP_266 = MethodBean.calDesign(266);
        DP_267 = MethodBean.calDesign(267);
        DP_268 = MethodBean.calDesign(268);
        DP_269 = MethodBean.calDesign(269);
        DP_270 = MethodBean.calDesign(270);
        DP_271 = MethodBean.calDesign(271);
        DP_272 = MethodBean.calDesign(272);
        DP_273 = MethodBean.calDesign(273);
        DP_274 = MethodBean.calDesign(274);
        DP_275 = MethodBean.calDesign(275);
        DP_276 = MethodBean.calDesign(276);
        DP_277 = MethodBean.calDesign(277);
        DP_278 = MethodBean.calDesign(278);
        DP_279 = MethodBean.calDesign(279);
        DP_280 = MethodBean.calDesign(280);
        DP_281 = MethodBean.calDesign(281);
        DP_282 = MethodBean.calDesign(282);
        DP_283 = MethodBean.calDesign(283);
        DP_284 = MethodBean.calDesign(284);
        DP_285 = MethodBean.calDesign(285);
        DP_286 = MethodBean.calDesign(286);
        DP_287 = MethodBean.calDesign(287);
        DP_288 = MethodBean.calDesign(288);
        DP_289 = MethodBean.calDesign(289);
        DP_290 = MethodBean.calDesign(290);
        DP_291 = MethodBean.calDesign(291);
        DP_292 = MethodBean.calDesign(292);
        DP_293 = MethodBean.calDesign(293);
        DP_294 = MethodBean.calDesign(294);
        DP_295 = MethodBean.calDesign(295);
        DP_296 = MethodBean.calDesign(296);
        DP_297 = MethodBean.calDesign(297);
        DP_298 = MethodBean.calDesign(298);
        DP_299 = MethodBean.calDesign(299);
        DP_300 = MethodBean.calDesign(300);
        DP_301 = MethodBean.calDesign(301);
        DP_302 = MethodBean.calDesign(302);
        DP_303 = MethodBean.calDesign(303);
        DP_304 = MethodBean.calDesign(304);
        DP_305 = MethodBean.calDesign(305);
        DP_306 = MethodBean.calDesign(306);
        DP_307 = MethodBean.calDesign(307);
        DP_308 = MethodBean.calDesign(308);
        DP_309 = MethodBean.calDesign(309);
        DP_310 = MethodBean.calDesign(310);
        DP_311 = MethodBean.calDesign(311);
        DP_312 = MethodBean.calDesign(312);
        DP_313 = MethodBean.calDesign(313);
        DP_314 = MethodBean.calDesign(314);
        DP_315 = MethodBean.calDesign(315);
        DP_316 = MethodBean.calDesign(316);
        DP_317 = MethodBean.calDesign(317);
        DP_318 = MethodBean.calDesign(318);
        DP_319 = MethodBean.calDesign(319);
        DP_320 = MethodBean.calDesign(320);
        DP_321 = MethodBean.calDesign(321);
        DP_322 = MethodBean.calDesign(322);
        DP_323 = MethodBean.calDesign(323);
        DP_324 = MethodBean.calDesign(324);
        DP_325 = MethodBean.calDesign(325);
        DP_326 = MethodBean.calDesign(326);
        DP_327 = MethodBean.calDesign(327);
        DP_328 = MethodBean.calDesign(328);
        DP_329 = MethodBean.calDesign(329);
        DP_330 = MethodBean.calDesign(330);
        DP_331 = MethodBean.calDesign(331);
        DP_332 = MethodBean.calDesign(332);
        DP_333 = MethodBean.calDesign(333);
        DP_334 = MethodBean.calDesign(334);
        DP_335 = MethodBean.calDesign(335);
        DP_336 = MethodBean.calDesign(336);
        DP_337 = MethodBean.calDesign(337);
        DP_338 = MethodBean.calDesign(338);
        DP_339 = MethodBean.calDesign(339);
        DP_340 = MethodBean.calDesign(340);
        DP_341 = MethodBean.calDesign(341);
        DP_342 = MethodBean.calDesign(342);
        DP_343 = MethodBean.calDesign(343);
        DP_344 = MethodBean.calDesign(344);
        DP_345 = MethodBean.calDesign(345);
        DP_346 = MethodBean.calDesign(346);
        DP_347 = MethodBean.calDesign(347);
        DP_348 = MethodBean.calDesign(348);
        DP_349 = MethodBean.calDesign(349);
        DP_350 = MethodBean.calDesign(350);
        DP_351 = MethodBean.calDesign(351);
        DP_352 = MethodBean.calDesign(352);
        DP_353 = MethodBean.calDesign(353);
        DP_354 = MethodBean.calDesign(354);
        DP_355 = MethodBean.calDesign(355);
        DP_356 = MethodBean.calDesign(356);
        DP_357 = MethodBean.calDesign(357);
        DP_358 = MethodBean.calDesign(358);
        DP_359 = MethodBean.calDesign(359);
        DP_360 = MethodBean.calDesign(360);
        DP_361 = MethodBean.calDesign(361);
        DP_362 = MethodBean.calDesign(362);
        DP_363 = MethodBean.calDesign(363);
        DP_364 = MethodBean.calDesign(364);
        DP_365 = MethodBean.calDesign(365);
        DP_366 = MethodBean.calDesign(366);
        DP_367 = MethodBean.calDesign(367);
        DP_368 = MethodBean.calDesign(368);
        DP_369 = MethodBean.calDesign(369);
        DP_370 = MethodBean.calDesign(370);
        DP_371 = MethodBean.calDesign(371);
        DP_372 = MethodBean.calDesign(372);
        DP_373 = MethodBean.calDesign(373);
        DP_374 = MethodBean.calDesign(374);
        DP_375 = MethodBean.calDesign(375);
        // Only these six sizes above 375 are computed, matching the sparse fields declared above
        // them.
        DP_389 = MethodBean.calDesign(389);
        DP_392 = MethodBean.calDesign(392);
        DP_412 = MethodBean.calDesign(412);
        DP_422 = MethodBean.calDesign(422);
        DP_451 = MethodBean.calDesign(451);
        DP_481 = MethodBean.calDesign(481);

    }


    /**
     * Returns the shared instance, creating it on first use. It does not call initNumbers, so a
     * caller must still do that before the sizes are meaningful. Objects made with new bypass this
     * instance but still share the static WIDTH, HEIGHT and DENSITYDPI.
     */
    public static StyleNumbers I(){
        // First check without the lock keeps later calls cheap once the instance exists.
        if (styleNumbers == null) {
            synchronized (object) {
                // Second check inside the lock stops two threads that both passed the first check
                // from each creating an instance.
                if (styleNumbers == null) {
                    styleNumbers = new StyleNumbers();
                }
            }
        }
        // Returns the same object on every call after the first.
        return styleNumbers;
    }





}
