/*
 * Holds the integer IDs of custom view attributes, one static field each, and the same numbers
 * reappear inside the R$styleable arrays, where a view reads each value by its position. The
 * fields are not final, so they are not compile-time constants. The Java compiler reads them at
 * run time instead of inlining them, and they cannot serve as switch case labels. One ID can
 * belong to several styleable arrays at once.
 */
package me.ktx.helper;

public final class R$attr {
    /**
     * backColor and backWidth are entries 0 and 1 of R$styleable.CircularProgressButton, and the
     * prog* fields and progress further down fill entries 2 to 6.
     */
    public static int backColor = 2130968671;
    public static int backWidth = 2130968673;
    /**
     * badge_border_color through badge_shadow_radius, 2130968702 to 2130968713, are entries 1 to
     * 12 of R$styleable.BadgeTextView, and debug, 2130969077, is its entry 13.
     */
    public static int badge_border_color = 2130968702;
    public static int badge_border_width = 2130968703;
    public static int badge_circle_threshold = 2130968704;
    public static int badge_count = 2130968705;
    public static int badge_max_number = 2130968706;
    public static int badge_padding_horizontal = 2130968707;
    public static int badge_padding_vertical = 2130968708;
    public static int badge_round_corner_ratio = 2130968709;
    public static int badge_shadow_color = 2130968710;
    public static int badge_shadow_offset_x = 2130968711;
    public static int badge_shadow_offset_y = 2130968712;
    public static int badge_shadow_radius = 2130968713;
    /**
     * clickable, 2130968917, is entry 0 of R$styleable.CustomRatingBar, and the star* fields and
     * stepSize fill entries 1 to 8.
     */
    public static int clickable = 2130968917;
    /**
     * dampingRatio is entry 0 and stiffness is entry 8 of R$styleable.SpringDotsIndicator, with
     * the shared dots* IDs between them.
     */
    public static int dampingRatio = 2130969070;
    public static int debug = 2130969077;
    /**
     * The DotsIndicator, SpringDotsIndicator and WormDotsIndicator arrays all contain
     * dotsClickable, dotsColor, dotsCornerRadius, dotsSize and dotsSpacing, at different
     * positions: dotsClickable is at index 0, 1 and 0 in those arrays.
     */
    public static int dotsClickable = 2130969104;
    public static int dotsColor = 2130969105;
    public static int dotsCornerRadius = 2130969106;
    public static int dotsElevation = 2130969107;
    public static int dotsSize = 2130969108;
    public static int dotsSpacing = 2130969109;
    /**
     * Only the spring and worm indicator arrays list the stroke pair, and only DotsIndicator lists
     * dotsElevation and dotsWidthFactor.
     */
    public static int dotsStrokeColor = 2130969110;
    public static int dotsStrokeWidth = 2130969111;
    public static int dotsWidthFactor = 2130969112;
    /**
     * The eight drawable* size IDs are not consecutive (2130969124, 2130969125, then 2130969128),
     * yet they fill R$styleable.TextImageView densely at indexes 0 to 7.
     */
    public static int drawableBottomHeight = 2130969124;
    public static int drawableBottomWidth = 2130969125;
    public static int drawableLeftHeight = 2130969128;
    public static int drawableLeftWidth = 2130969129;
    public static int drawableRightHeight = 2130969131;
    public static int drawableRightWidth = 2130969132;
    public static int drawableTopHeight = 2130969138;
    public static int drawableTopWidth = 2130969139;
    public static int expandActionColorFold = 2130969192;
    public static int expandActionFold = 2130969193;
    public static int limitedMaxLinesFold = 2130969542;
    public static int originalTextFold = 2130969798;
    /**
     * The 25 password_* IDs run consecutively from 2130969825 to 2130969849 and form
     * R$styleable.TeenModePasswordView in the same order. Each one's index there is its ID minus
     * 2130969825: password_text_setSize gives 2130969849 - 2130969825 = 24.
     */
    public static int password_box_hasInput_backgroundDrawable = 2130969825;
    public static int password_box_highLight_backgroundDrawable = 2130969826;
    public static int password_box_locked_backgroundDrawable = 2130969827;
    public static int password_box_notInput_backgroundDrawable = 2130969828;
    public static int password_box_setMargin = 2130969829;
    public static int password_box_setNumber = 2130969830;
    public static int password_box_setSize = 2130969831;
    public static int password_cursorBackgroundDrawable = 2130969832;
    public static int password_cursorColor = 2130969833;
    public static int password_cursorFrequencyMillisecond = 2130969834;
    public static int password_cursorHeight = 2130969835;
    public static int password_cursorWidth = 2130969836;
    public static int password_enableCursor = 2130969837;
    public static int password_enableHideBoxWhenNotInput = 2130969838;
    public static int password_enableHideCode = 2130969839;
    public static int password_enableHideCodeSetText = 2130969840;
    public static int password_enableHighLight = 2130969841;
    public static int password_enableLockTextView = 2130969842;
    public static int password_enableSoftKeyboardAutoClose = 2130969843;
    public static int password_enableSoftKeyboardAutoShow = 2130969844;
    public static int password_setViewBackground = 2130969845;
    public static int password_text_setColor = 2130969846;
    public static int password_text_setInputType = 2130969847;
    public static int password_text_setIsBold = 2130969848;
    public static int password_text_setSize = 2130969849;
    public static int progColor = 2130969912;
    public static int progFirstColor = 2130969913;
    public static int progStartColor = 2130969914;
    public static int progWidth = 2130969915;
    public static int progress = 2130969916;
    /**
     * progressMode is entry 7 of R$styleable.DotsIndicator, not part of the CircularProgressButton
     * array.
     */
    public static int progressMode = 2130969919;
    public static int selectedDotColor = 2130969990;
    public static int starCount = 2130970134;
    public static int starEmpty = 2130970135;
    public static int starFill = 2130970136;
    public static int starHalf = 2130970137;
    public static int starImageSize = 2130970138;
    public static int starPadding = 2130970139;
    public static int starStep = 2130970140;
    public static int stepSize = 2130970163;
    public static int stiffness = 2130970164;
    public static int ui_alpha_disabled = 2130970511;
    public static int ui_alpha_pressed = 2130970512;
    /**
     * The ui_* IDs listed in the UI* styleable arrays sit at indexes 1 to 30 in each array except
     * UILayout, where they sit at 5 to 34. For example, ui_radius is 18 in UIButton and 22 in
     * UILayout.
     */
    public static int ui_borderColor = 2130970513;
    public static int ui_borderWidth = 2130970514;
    public static int ui_bottomDividerColor = 2130970515;
    public static int ui_bottomDividerHeight = 2130970516;
    public static int ui_bottomDividerInsetLeft = 2130970517;
    public static int ui_bottomDividerInsetRight = 2130970518;
    public static int ui_general_shadow_alpha = 2130970519;
    public static int ui_general_shadow_elevation = 2130970520;
    public static int ui_hideRadiusSide = 2130970521;
    public static int ui_isRadiusAdjustBounds = 2130970522;
    public static int ui_leftDividerColor = 2130970523;
    public static int ui_leftDividerInsetBottom = 2130970524;
    public static int ui_leftDividerInsetTop = 2130970525;
    public static int ui_leftDividerWidth = 2130970526;
    public static int ui_outerNormalColor = 2130970527;
    public static int ui_outlineExcludePadding = 2130970528;
    public static int ui_outlineInsetBottom = 2130970529;
    public static int ui_outlineInsetLeft = 2130970530;
    public static int ui_outlineInsetRight = 2130970531;
    public static int ui_outlineInsetTop = 2130970532;
    public static int ui_radius = 2130970533;
    public static int ui_radiusBottomLeft = 2130970534;
    public static int ui_radiusBottomRight = 2130970535;
    public static int ui_radiusTopLeft = 2130970536;
    public static int ui_radiusTopRight = 2130970537;
    public static int ui_rightDividerColor = 2130970538;
    public static int ui_rightDividerInsetBottom = 2130970539;
    public static int ui_rightDividerInsetTop = 2130970540;
    public static int ui_rightDividerWidth = 2130970541;
    public static int ui_shadowAlpha = 2130970542;
    public static int ui_shadowElevation = 2130970543;
    public static int ui_showBorderOnlyBeforeL = 2130970544;
    public static int ui_topDividerColor = 2130970545;
    public static int ui_topDividerHeight = 2130970546;
    public static int ui_topDividerInsetLeft = 2130970547;
    public static int ui_topDividerInsetRight = 2130970548;
    public static int ui_useThemeGeneralShadowElevation = 2130970549;

    /**
     * The private constructor keeps other classes from creating instances.
     */
    private R$attr() {
    }
}
