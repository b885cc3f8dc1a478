/*
 * Pairs each styleable array of attribute IDs with index fields that give each attribute's
 * position in that array. A view passes the array to Android's obtainStyledAttributes and then
 * reads values from the returned TypedArray by those indexes. Every int[] lists its IDs in
 * ascending order, and the index fields follow that order rather than the alphabetical order of
 * their names. An index only means something for the array named by its prefix. The same attribute
 * can sit at different positions in different arrays, and several arrays repeat the same list of
 * IDs.
 */
package me.ktx.helper;

public final class R$styleable {
    /**
     * Index 0 of BadgeTextView is the entry named android_background, 16842964, which is not one
     * of the package's R$attr values. Indexes 1 to 12 then follow the badge_* attributes in ID
     * order; for example, index 1 holds 2130968702, the value of R$attr.badge_border_color.
     */
    public static int BadgeTextView_android_background = 0;
    public static int BadgeTextView_badge_border_color = 1;
    public static int BadgeTextView_badge_border_width = 2;
    public static int BadgeTextView_badge_circle_threshold = 3;
    public static int BadgeTextView_badge_count = 4;
    public static int BadgeTextView_badge_max_number = 5;
    public static int BadgeTextView_badge_padding_horizontal = 6;
    public static int BadgeTextView_badge_padding_vertical = 7;
    public static int BadgeTextView_badge_round_corner_ratio = 8;
    public static int BadgeTextView_badge_shadow_color = 9;
    public static int BadgeTextView_badge_shadow_offset_x = 10;
    public static int BadgeTextView_badge_shadow_offset_y = 11;
    public static int BadgeTextView_badge_shadow_radius = 12;
    /**
     * debug takes the last slot, 13, because its ID 2130969077 is larger than every badge_* ID,
     * the largest of which is 2130968713. A TypedArray from this 14-entry array therefore accepts
     * indexes 0 to 13.
     */
    public static int BadgeTextView_debug = 13;
    /**
     * CircularProgressButton indexes run 0 to 6 over a 7-entry array. backColor is 0 because
     * 2130968671 is the smallest of its IDs, and progress is 6 because 2130969916 is the largest.
     */
    public static int CircularProgressButton_backColor = 0;
    public static int CircularProgressButton_backWidth = 1;
    public static int CircularProgressButton_progColor = 2;
    public static int CircularProgressButton_progFirstColor = 3;
    public static int CircularProgressButton_progStartColor = 4;
    public static int CircularProgressButton_progWidth = 5;
    public static int CircularProgressButton_progress = 6;
    /**
     * In CustomRatingBar, clickable is index 0 because R$attr.clickable, 2130968917, sorts before
     * every star* ID. stepSize, 2130970163, comes after starStep, 2130970140, so it takes the last
     * index, 8.
     */
    public static int CustomRatingBar_clickable = 0;
    public static int CustomRatingBar_starCount = 1;
    public static int CustomRatingBar_starEmpty = 2;
    public static int CustomRatingBar_starFill = 3;
    public static int CustomRatingBar_starHalf = 4;
    public static int CustomRatingBar_starImageSize = 5;
    public static int CustomRatingBar_starPadding = 6;
    public static int CustomRatingBar_starStep = 7;
    public static int CustomRatingBar_stepSize = 8;
    /**
     * DotsIndicator has no stroke attributes but does include dotsElevation at 3, so dotsSize
     * lands at 4 here. WormDotsIndicator, which lacks dotsElevation, puts the same ID, 2130969108,
     * at 3, so an index from one set reads the wrong slot in the other array.
     */
    public static int DotsIndicator_dotsClickable = 0;
    public static int DotsIndicator_dotsColor = 1;
    public static int DotsIndicator_dotsCornerRadius = 2;
    public static int DotsIndicator_dotsElevation = 3;
    public static int DotsIndicator_dotsSize = 4;
    public static int DotsIndicator_dotsSpacing = 5;
    public static int DotsIndicator_dotsWidthFactor = 6;
    /**
     * progressMode, 2130969919, and selectedDotColor, 2130969990, are larger than every dots* ID,
     * so they take the last two slots, 7 and 8, after dotsWidthFactor at 6.
     */
    public static int DotsIndicator_progressMode = 7;
    public static int DotsIndicator_selectedDotColor = 8;
    /**
     * FoldTextView's indexes 0 to 3 follow its IDs: expandActionColorFold (2130969192) comes
     * before expandActionFold (2130969193), then limitedMaxLinesFold and originalTextFold.
     */
    public static int FoldTextView_expandActionColorFold = 0;
    public static int FoldTextView_expandActionFold = 1;
    public static int FoldTextView_limitedMaxLinesFold = 2;
    public static int FoldTextView_originalTextFold = 3;
    /**
     * In SpringDotsIndicator, dampingRatio (2130969070) sorts below every dots* ID and so takes
     * index 0, which pushes dotsClickable to 1. DotsIndicator and WormDotsIndicator both give
     * dotsClickable index 0.
     */
    public static int SpringDotsIndicator_dampingRatio = 0;
    public static int SpringDotsIndicator_dotsClickable = 1;
    public static int SpringDotsIndicator_dotsColor = 2;
    public static int SpringDotsIndicator_dotsCornerRadius = 3;
    public static int SpringDotsIndicator_dotsSize = 4;
    public static int SpringDotsIndicator_dotsSpacing = 5;
    public static int SpringDotsIndicator_dotsStrokeColor = 6;
    public static int SpringDotsIndicator_dotsStrokeWidth = 7;
    public static int SpringDotsIndicator_stiffness = 8;
    /**
     * TeenModePasswordView has 25 entries, indexes 0 to 24, matching the consecutive R$attr IDs
     * 2130969825 through 2130969849 one for one. For example, index 9 holds 2130969834, which is
     * R$attr.password_cursorFrequencyMillisecond.
     */
    public static int TeenModePasswordView_password_box_hasInput_backgroundDrawable = 0;
    public static int TeenModePasswordView_password_box_highLight_backgroundDrawable = 1;
    public static int TeenModePasswordView_password_box_locked_backgroundDrawable = 2;
    public static int TeenModePasswordView_password_box_notInput_backgroundDrawable = 3;
    public static int TeenModePasswordView_password_box_setMargin = 4;
    public static int TeenModePasswordView_password_box_setNumber = 5;
    public static int TeenModePasswordView_password_box_setSize = 6;
    public static int TeenModePasswordView_password_cursorBackgroundDrawable = 7;
    public static int TeenModePasswordView_password_cursorColor = 8;
    public static int TeenModePasswordView_password_cursorFrequencyMillisecond = 9;
    public static int TeenModePasswordView_password_cursorHeight = 10;
    public static int TeenModePasswordView_password_cursorWidth = 11;
    public static int TeenModePasswordView_password_enableCursor = 12;
    public static int TeenModePasswordView_password_enableHideBoxWhenNotInput = 13;
    public static int TeenModePasswordView_password_enableHideCode = 14;
    public static int TeenModePasswordView_password_enableHideCodeSetText = 15;
    public static int TeenModePasswordView_password_enableHighLight = 16;
    public static int TeenModePasswordView_password_enableLockTextView = 17;
    public static int TeenModePasswordView_password_enableSoftKeyboardAutoClose = 18;
    public static int TeenModePasswordView_password_enableSoftKeyboardAutoShow = 19;
    public static int TeenModePasswordView_password_setViewBackground = 20;
    public static int TeenModePasswordView_password_text_setColor = 21;
    public static int TeenModePasswordView_password_text_setInputType = 22;
    public static int TeenModePasswordView_password_text_setIsBold = 23;
    public static int TeenModePasswordView_password_text_setSize = 24;
    /**
     * TextImageView's IDs are not consecutive, but its indexes are dense: drawableBottomHeight
     * (2130969124) is 0, drawableLeftHeight (2130969128) is 2, and drawableTopWidth (2130969139)
     * is the last, 7.
     */
    public static int TextImageView_drawableBottomHeight = 0;
    public static int TextImageView_drawableBottomWidth = 1;
    public static int TextImageView_drawableLeftHeight = 2;
    public static int TextImageView_drawableLeftWidth = 3;
    public static int TextImageView_drawableRightHeight = 4;
    public static int TextImageView_drawableRightWidth = 5;
    public static int TextImageView_drawableTopHeight = 6;
    public static int TextImageView_drawableTopWidth = 7;
    /**
     * UIButton index 0 is android_shadowColor, the entry 16843105, which is not an R$attr value.
     * Its ui_* indexes 1 to 30 point into a 31-entry list that the UIConstraintLayout,
     * UIFrameLayout, UIImageView, UILayer, UILinearLayout and UITextView arrays repeat. Those
     * seven index sets therefore agree number for number.
     */
    public static int UIButton_android_shadowColor = 0;
    public static int UIButton_ui_borderColor = 1;
    public static int UIButton_ui_borderWidth = 2;
    public static int UIButton_ui_bottomDividerColor = 3;
    public static int UIButton_ui_bottomDividerHeight = 4;
    public static int UIButton_ui_bottomDividerInsetLeft = 5;
    public static int UIButton_ui_bottomDividerInsetRight = 6;
    public static int UIButton_ui_hideRadiusSide = 7;
    public static int UIButton_ui_leftDividerColor = 8;
    public static int UIButton_ui_leftDividerInsetBottom = 9;
    public static int UIButton_ui_leftDividerInsetTop = 10;
    public static int UIButton_ui_leftDividerWidth = 11;
    public static int UIButton_ui_outerNormalColor = 12;
    public static int UIButton_ui_outlineExcludePadding = 13;
    public static int UIButton_ui_outlineInsetBottom = 14;
    public static int UIButton_ui_outlineInsetLeft = 15;
    public static int UIButton_ui_outlineInsetRight = 16;
    public static int UIButton_ui_outlineInsetTop = 17;
    public static int UIButton_ui_radius = 18;
    public static int UIButton_ui_rightDividerColor = 19;
    public static int UIButton_ui_rightDividerInsetBottom = 20;
    public static int UIButton_ui_rightDividerInsetTop = 21;
    public static int UIButton_ui_rightDividerWidth = 22;
    public static int UIButton_ui_shadowAlpha = 23;
    public static int UIButton_ui_shadowElevation = 24;
    public static int UIButton_ui_showBorderOnlyBeforeL = 25;
    public static int UIButton_ui_topDividerColor = 26;
    public static int UIButton_ui_topDividerHeight = 27;
    public static int UIButton_ui_topDividerInsetLeft = 28;
    public static int UIButton_ui_topDividerInsetRight = 29;
    public static int UIButton_ui_useThemeGeneralShadowElevation = 30;
    /**
     * UIConstraintLayout's indexes equal UIButton's one for one. For example, ui_radius is 18 in
     * both because 2130970533 is the nineteenth entry of each array.
     */
    public static int UIConstraintLayout_android_shadowColor = 0;
    public static int UIConstraintLayout_ui_borderColor = 1;
    public static int UIConstraintLayout_ui_borderWidth = 2;
    public static int UIConstraintLayout_ui_bottomDividerColor = 3;
    public static int UIConstraintLayout_ui_bottomDividerHeight = 4;
    public static int UIConstraintLayout_ui_bottomDividerInsetLeft = 5;
    public static int UIConstraintLayout_ui_bottomDividerInsetRight = 6;
    public static int UIConstraintLayout_ui_hideRadiusSide = 7;
    public static int UIConstraintLayout_ui_leftDividerColor = 8;
    public static int UIConstraintLayout_ui_leftDividerInsetBottom = 9;
    public static int UIConstraintLayout_ui_leftDividerInsetTop = 10;
    public static int UIConstraintLayout_ui_leftDividerWidth = 11;
    public static int UIConstraintLayout_ui_outerNormalColor = 12;
    public static int UIConstraintLayout_ui_outlineExcludePadding = 13;
    public static int UIConstraintLayout_ui_outlineInsetBottom = 14;
    public static int UIConstraintLayout_ui_outlineInsetLeft = 15;
    public static int UIConstraintLayout_ui_outlineInsetRight = 16;
    public static int UIConstraintLayout_ui_outlineInsetTop = 17;
    public static int UIConstraintLayout_ui_radius = 18;
    public static int UIConstraintLayout_ui_rightDividerColor = 19;
    public static int UIConstraintLayout_ui_rightDividerInsetBottom = 20;
    public static int UIConstraintLayout_ui_rightDividerInsetTop = 21;
    public static int UIConstraintLayout_ui_rightDividerWidth = 22;
    public static int UIConstraintLayout_ui_shadowAlpha = 23;
    public static int UIConstraintLayout_ui_shadowElevation = 24;
    public static int UIConstraintLayout_ui_showBorderOnlyBeforeL = 25;
    public static int UIConstraintLayout_ui_topDividerColor = 26;
    public static int UIConstraintLayout_ui_topDividerHeight = 27;
    public static int UIConstraintLayout_ui_topDividerInsetLeft = 28;
    public static int UIConstraintLayout_ui_topDividerInsetRight = 29;
    public static int UIConstraintLayout_ui_useThemeGeneralShadowElevation = 30;
    /**
     * UIFrameLayout uses the same 31 positions, and ui_useThemeGeneralShadowElevation, 2130970549,
     * is the largest ID and so the last index, 30.
     */
    public static int UIFrameLayout_android_shadowColor = 0;
    public static int UIFrameLayout_ui_borderColor = 1;
    public static int UIFrameLayout_ui_borderWidth = 2;
    public static int UIFrameLayout_ui_bottomDividerColor = 3;
    public static int UIFrameLayout_ui_bottomDividerHeight = 4;
    public static int UIFrameLayout_ui_bottomDividerInsetLeft = 5;
    public static int UIFrameLayout_ui_bottomDividerInsetRight = 6;
    public static int UIFrameLayout_ui_hideRadiusSide = 7;
    public static int UIFrameLayout_ui_leftDividerColor = 8;
    public static int UIFrameLayout_ui_leftDividerInsetBottom = 9;
    public static int UIFrameLayout_ui_leftDividerInsetTop = 10;
    public static int UIFrameLayout_ui_leftDividerWidth = 11;
    public static int UIFrameLayout_ui_outerNormalColor = 12;
    public static int UIFrameLayout_ui_outlineExcludePadding = 13;
    public static int UIFrameLayout_ui_outlineInsetBottom = 14;
    public static int UIFrameLayout_ui_outlineInsetLeft = 15;
    public static int UIFrameLayout_ui_outlineInsetRight = 16;
    public static int UIFrameLayout_ui_outlineInsetTop = 17;
    public static int UIFrameLayout_ui_radius = 18;
    public static int UIFrameLayout_ui_rightDividerColor = 19;
    public static int UIFrameLayout_ui_rightDividerInsetBottom = 20;
    public static int UIFrameLayout_ui_rightDividerInsetTop = 21;
    public static int UIFrameLayout_ui_rightDividerWidth = 22;
    public static int UIFrameLayout_ui_shadowAlpha = 23;
    public static int UIFrameLayout_ui_shadowElevation = 24;
    public static int UIFrameLayout_ui_showBorderOnlyBeforeL = 25;
    public static int UIFrameLayout_ui_topDividerColor = 26;
    public static int UIFrameLayout_ui_topDividerHeight = 27;
    public static int UIFrameLayout_ui_topDividerInsetLeft = 28;
    public static int UIFrameLayout_ui_topDividerInsetRight = 29;
    public static int UIFrameLayout_ui_useThemeGeneralShadowElevation = 30;
    /**
     * UIImageView also uses positions 0 to 30. ui_rightDividerColor is 19 because it directly
     * follows ui_radius (18) in ID order, 2130970533 then 2130970538.
     */
    public static int UIImageView_android_shadowColor = 0;
    public static int UIImageView_ui_borderColor = 1;
    public static int UIImageView_ui_borderWidth = 2;
    public static int UIImageView_ui_bottomDividerColor = 3;
    public static int UIImageView_ui_bottomDividerHeight = 4;
    public static int UIImageView_ui_bottomDividerInsetLeft = 5;
    public static int UIImageView_ui_bottomDividerInsetRight = 6;
    public static int UIImageView_ui_hideRadiusSide = 7;
    public static int UIImageView_ui_leftDividerColor = 8;
    public static int UIImageView_ui_leftDividerInsetBottom = 9;
    public static int UIImageView_ui_leftDividerInsetTop = 10;
    public static int UIImageView_ui_leftDividerWidth = 11;
    public static int UIImageView_ui_outerNormalColor = 12;
    public static int UIImageView_ui_outlineExcludePadding = 13;
    public static int UIImageView_ui_outlineInsetBottom = 14;
    public static int UIImageView_ui_outlineInsetLeft = 15;
    public static int UIImageView_ui_outlineInsetRight = 16;
    public static int UIImageView_ui_outlineInsetTop = 17;
    public static int UIImageView_ui_radius = 18;
    public static int UIImageView_ui_rightDividerColor = 19;
    public static int UIImageView_ui_rightDividerInsetBottom = 20;
    public static int UIImageView_ui_rightDividerInsetTop = 21;
    public static int UIImageView_ui_rightDividerWidth = 22;
    public static int UIImageView_ui_shadowAlpha = 23;
    public static int UIImageView_ui_shadowElevation = 24;
    public static int UIImageView_ui_showBorderOnlyBeforeL = 25;
    public static int UIImageView_ui_topDividerColor = 26;
    public static int UIImageView_ui_topDividerHeight = 27;
    public static int UIImageView_ui_topDividerInsetLeft = 28;
    public static int UIImageView_ui_topDividerInsetRight = 29;
    public static int UIImageView_ui_useThemeGeneralShadowElevation = 30;
    /**
     * UILayer has the same layout as UIButton. ui_hideRadiusSide is 7 because its ID, 2130970521,
     * falls between ui_bottomDividerInsetRight (6, 2130970518) and ui_leftDividerColor (8,
     * 2130970523).
     */
    public static int UILayer_android_shadowColor = 0;
    public static int UILayer_ui_borderColor = 1;
    public static int UILayer_ui_borderWidth = 2;
    public static int UILayer_ui_bottomDividerColor = 3;
    public static int UILayer_ui_bottomDividerHeight = 4;
    public static int UILayer_ui_bottomDividerInsetLeft = 5;
    public static int UILayer_ui_bottomDividerInsetRight = 6;
    public static int UILayer_ui_hideRadiusSide = 7;
    public static int UILayer_ui_leftDividerColor = 8;
    public static int UILayer_ui_leftDividerInsetBottom = 9;
    public static int UILayer_ui_leftDividerInsetTop = 10;
    public static int UILayer_ui_leftDividerWidth = 11;
    public static int UILayer_ui_outerNormalColor = 12;
    public static int UILayer_ui_outlineExcludePadding = 13;
    public static int UILayer_ui_outlineInsetBottom = 14;
    public static int UILayer_ui_outlineInsetLeft = 15;
    public static int UILayer_ui_outlineInsetRight = 16;
    public static int UILayer_ui_outlineInsetTop = 17;
    public static int UILayer_ui_radius = 18;
    public static int UILayer_ui_rightDividerColor = 19;
    public static int UILayer_ui_rightDividerInsetBottom = 20;
    public static int UILayer_ui_rightDividerInsetTop = 21;
    public static int UILayer_ui_rightDividerWidth = 22;
    public static int UILayer_ui_shadowAlpha = 23;
    public static int UILayer_ui_shadowElevation = 24;
    public static int UILayer_ui_showBorderOnlyBeforeL = 25;
    public static int UILayer_ui_topDividerColor = 26;
    public static int UILayer_ui_topDividerHeight = 27;
    public static int UILayer_ui_topDividerInsetLeft = 28;
    public static int UILayer_ui_topDividerInsetRight = 29;
    public static int UILayer_ui_useThemeGeneralShadowElevation = 30;
    /**
     * UILayout's array starts with four extra entries before the shadow colour, so its indexes run
     * 0 to 34. The fields are declared alphabetically but numbered by ID, which is why maxHeight
     * is 1 and maxWidth is 0: index 0 holds 16843039 and index 1 holds 16843040.
     */
    public static int UILayout_android_maxHeight = 1;
    public static int UILayout_android_maxWidth = 0;
    public static int UILayout_android_minHeight = 3;
    public static int UILayout_android_minWidth = 2;
    /**
     * From android_shadowColor onward, every UILayout index is the matching UIButton index plus 4;
     * ui_borderColor is 5 here and 1 in UIButton. A UIButton_* constant therefore reads the wrong
     * slot of a TypedArray obtained with UILayout.
     */
    public static int UILayout_android_shadowColor = 4;
    public static int UILayout_ui_borderColor = 5;
    public static int UILayout_ui_borderWidth = 6;
    public static int UILayout_ui_bottomDividerColor = 7;
    public static int UILayout_ui_bottomDividerHeight = 8;
    public static int UILayout_ui_bottomDividerInsetLeft = 9;
    public static int UILayout_ui_bottomDividerInsetRight = 10;
    public static int UILayout_ui_hideRadiusSide = 11;
    public static int UILayout_ui_leftDividerColor = 12;
    public static int UILayout_ui_leftDividerInsetBottom = 13;
    public static int UILayout_ui_leftDividerInsetTop = 14;
    public static int UILayout_ui_leftDividerWidth = 15;
    public static int UILayout_ui_outerNormalColor = 16;
    public static int UILayout_ui_outlineExcludePadding = 17;
    public static int UILayout_ui_outlineInsetBottom = 18;
    public static int UILayout_ui_outlineInsetLeft = 19;
    public static int UILayout_ui_outlineInsetRight = 20;
    public static int UILayout_ui_outlineInsetTop = 21;
    public static int UILayout_ui_radius = 22;
    public static int UILayout_ui_rightDividerColor = 23;
    public static int UILayout_ui_rightDividerInsetBottom = 24;
    public static int UILayout_ui_rightDividerInsetTop = 25;
    public static int UILayout_ui_rightDividerWidth = 26;
    public static int UILayout_ui_shadowAlpha = 27;
    public static int UILayout_ui_shadowElevation = 28;
    public static int UILayout_ui_showBorderOnlyBeforeL = 29;
    public static int UILayout_ui_topDividerColor = 30;
    public static int UILayout_ui_topDividerHeight = 31;
    public static int UILayout_ui_topDividerInsetLeft = 32;
    public static int UILayout_ui_topDividerInsetRight = 33;
    public static int UILayout_ui_useThemeGeneralShadowElevation = 34;
    /**
     * UILinearLayout again follows UIButton's numbering; ui_topDividerColor is 26 here, as in each
     * of the seven 31-entry arrays.
     */
    public static int UILinearLayout_android_shadowColor = 0;
    public static int UILinearLayout_ui_borderColor = 1;
    public static int UILinearLayout_ui_borderWidth = 2;
    public static int UILinearLayout_ui_bottomDividerColor = 3;
    public static int UILinearLayout_ui_bottomDividerHeight = 4;
    public static int UILinearLayout_ui_bottomDividerInsetLeft = 5;
    public static int UILinearLayout_ui_bottomDividerInsetRight = 6;
    public static int UILinearLayout_ui_hideRadiusSide = 7;
    public static int UILinearLayout_ui_leftDividerColor = 8;
    public static int UILinearLayout_ui_leftDividerInsetBottom = 9;
    public static int UILinearLayout_ui_leftDividerInsetTop = 10;
    public static int UILinearLayout_ui_leftDividerWidth = 11;
    public static int UILinearLayout_ui_outerNormalColor = 12;
    public static int UILinearLayout_ui_outlineExcludePadding = 13;
    public static int UILinearLayout_ui_outlineInsetBottom = 14;
    public static int UILinearLayout_ui_outlineInsetLeft = 15;
    public static int UILinearLayout_ui_outlineInsetRight = 16;
    public static int UILinearLayout_ui_outlineInsetTop = 17;
    public static int UILinearLayout_ui_radius = 18;
    public static int UILinearLayout_ui_rightDividerColor = 19;
    public static int UILinearLayout_ui_rightDividerInsetBottom = 20;
    public static int UILinearLayout_ui_rightDividerInsetTop = 21;
    public static int UILinearLayout_ui_rightDividerWidth = 22;
    public static int UILinearLayout_ui_shadowAlpha = 23;
    public static int UILinearLayout_ui_shadowElevation = 24;
    public static int UILinearLayout_ui_showBorderOnlyBeforeL = 25;
    public static int UILinearLayout_ui_topDividerColor = 26;
    public static int UILinearLayout_ui_topDividerHeight = 27;
    public static int UILinearLayout_ui_topDividerInsetLeft = 28;
    public static int UILinearLayout_ui_topDividerInsetRight = 29;
    public static int UILinearLayout_ui_useThemeGeneralShadowElevation = 30;
    /**
     * UITextView's ui_shadowAlpha is 23 and ui_shadowElevation is 24, the same as in UIButton,
     * because both arrays hold 2130970542 and 2130970543 at those positions.
     */
    public static int UITextView_android_shadowColor = 0;
    public static int UITextView_ui_borderColor = 1;
    public static int UITextView_ui_borderWidth = 2;
    public static int UITextView_ui_bottomDividerColor = 3;
    public static int UITextView_ui_bottomDividerHeight = 4;
    public static int UITextView_ui_bottomDividerInsetLeft = 5;
    public static int UITextView_ui_bottomDividerInsetRight = 6;
    public static int UITextView_ui_hideRadiusSide = 7;
    public static int UITextView_ui_leftDividerColor = 8;
    public static int UITextView_ui_leftDividerInsetBottom = 9;
    public static int UITextView_ui_leftDividerInsetTop = 10;
    public static int UITextView_ui_leftDividerWidth = 11;
    public static int UITextView_ui_outerNormalColor = 12;
    public static int UITextView_ui_outlineExcludePadding = 13;
    public static int UITextView_ui_outlineInsetBottom = 14;
    public static int UITextView_ui_outlineInsetLeft = 15;
    public static int UITextView_ui_outlineInsetRight = 16;
    public static int UITextView_ui_outlineInsetTop = 17;
    public static int UITextView_ui_radius = 18;
    public static int UITextView_ui_rightDividerColor = 19;
    public static int UITextView_ui_rightDividerInsetBottom = 20;
    public static int UITextView_ui_rightDividerInsetTop = 21;
    public static int UITextView_ui_rightDividerWidth = 22;
    public static int UITextView_ui_shadowAlpha = 23;
    public static int UITextView_ui_shadowElevation = 24;
    public static int UITextView_ui_showBorderOnlyBeforeL = 25;
    public static int UITextView_ui_topDividerColor = 26;
    public static int UITextView_ui_topDividerHeight = 27;
    public static int UITextView_ui_topDividerInsetLeft = 28;
    public static int UITextView_ui_topDividerInsetRight = 29;
    public static int UITextView_ui_useThemeGeneralShadowElevation = 30;
    /**
     * WormDotsIndicator has seven entries, 0 to 6. With no dotsElevation, dotsSize and dotsSpacing
     * sit at 3 and 4 here, against 4 and 5 in DotsIndicator. The stroke pair takes 5 and 6 here,
     * against 6 and 7 in SpringDotsIndicator.
     */
    public static int WormDotsIndicator_dotsClickable = 0;
    public static int WormDotsIndicator_dotsColor = 1;
    public static int WormDotsIndicator_dotsCornerRadius = 2;
    public static int WormDotsIndicator_dotsSize = 3;
    public static int WormDotsIndicator_dotsSpacing = 4;
    public static int WormDotsIndicator_dotsStrokeColor = 5;
    public static int WormDotsIndicator_dotsStrokeWidth = 6;
    /**
     * BadgeTextView has 14 entries in ascending order: first 16842964, the one value outside
     * R$attr, then the R$attr badge_* IDs, then R$attr.debug.
     */
    public static int[] BadgeTextView = {16842964, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130969077};
    /**
     * Each of these seven values is an R$attr ID: backColor and backWidth, then the prog* IDs and
     * progress, in ascending order.
     */
    public static int[] CircularProgressButton = {2130968671, 2130968673, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916};
    /**
     * Holds nine IDs: R$attr.clickable, the seven star* IDs, then R$attr.stepSize.
     */
    public static int[] CustomRatingBar = {2130968917, 2130970134, 2130970135, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140, 2130970163};
    /**
     * Lists the dots* IDs without the stroke pair, then progressMode and selectedDotColor. The
     * 2130969104 here is the same R$attr.dotsClickable that SpringDotsIndicator and
     * WormDotsIndicator also contain.
     */
    public static int[] DotsIndicator = {2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969112, 2130969919, 2130969990};
    /**
     * The gaps between 2130969193, 2130969542 and 2130969798 have no effect on reading, because a
     * TypedArray is indexed by array position, 0 to 3, not by ID.
     */
    public static int[] FoldTextView = {2130969192, 2130969193, 2130969542, 2130969798};
    /**
     * Holds nine entries, dampingRatio first and stiffness last, with the dots* and stroke IDs
     * between them. dotsElevation and dotsWidthFactor are not in this array.
     */
    public static int[] SpringDotsIndicator = {2130969070, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130970164};
    /**
     * Holds 25 consecutive IDs, 2130969825 to 2130969849, in the same order as the
     * TeenModePasswordView_* index fields 0 to 24.
     */
    public static int[] TeenModePasswordView = {2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849};
    /**
     * Holds eight drawable* size IDs ordered bottom, left, right, top, with height before width in
     * each pair, matching indexes 0 to 7.
     */
    public static int[] TextImageView = {2130969124, 2130969125, 2130969128, 2130969129, 2130969131, 2130969132, 2130969138, 2130969139};
    /**
     * Holds 31 entries: 16843105, which is not an R$attr value, then 30 ui_* IDs from 2130970513
     * to 2130970549. The six UI* arrays below it, all except UILayout, hold the same values in the
     * same order, but each initializer creates its own array object.
     */
    public static int[] UIButton = {16843105, 2130970513, 2130970514, 2130970515, 2130970516, 2130970517, 2130970518, 2130970521, 2130970523, 2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970538, 2130970539, 2130970540, 2130970541, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970548, 2130970549};
    public static int[] UIConstraintLayout = {16843105, 2130970513, 2130970514, 2130970515, 2130970516, 2130970517, 2130970518, 2130970521, 2130970523, 2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970538, 2130970539, 2130970540, 2130970541, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970548, 2130970549};
    public static int[] UIFrameLayout = {16843105, 2130970513, 2130970514, 2130970515, 2130970516, 2130970517, 2130970518, 2130970521, 2130970523, 2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970538, 2130970539, 2130970540, 2130970541, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970548, 2130970549};
    public static int[] UIImageView = {16843105, 2130970513, 2130970514, 2130970515, 2130970516, 2130970517, 2130970518, 2130970521, 2130970523, 2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970538, 2130970539, 2130970540, 2130970541, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970548, 2130970549};
    public static int[] UILayer = {16843105, 2130970513, 2130970514, 2130970515, 2130970516, 2130970517, 2130970518, 2130970521, 2130970523, 2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970538, 2130970539, 2130970540, 2130970541, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970548, 2130970549};
    /**
     * Holds the same 31 values as UIButton, preceded by four more (16843039, 16843040, 16843071
     * and 16843072), all smaller than 16843105. This is why every shared index here is 4 higher.
     */
    public static int[] UILayout = {16843039, 16843040, 16843071, 16843072, 16843105, 2130970513, 2130970514, 2130970515, 2130970516, 2130970517, 2130970518, 2130970521, 2130970523, 2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970538, 2130970539, 2130970540, 2130970541, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970548, 2130970549};
    public static int[] UILinearLayout = {16843105, 2130970513, 2130970514, 2130970515, 2130970516, 2130970517, 2130970518, 2130970521, 2130970523, 2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970538, 2130970539, 2130970540, 2130970541, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970548, 2130970549};
    public static int[] UITextView = {16843105, 2130970513, 2130970514, 2130970515, 2130970516, 2130970517, 2130970518, 2130970521, 2130970523, 2130970524, 2130970525, 2130970526, 2130970527, 2130970528, 2130970529, 2130970530, 2130970531, 2130970532, 2130970533, 2130970538, 2130970539, 2130970540, 2130970541, 2130970542, 2130970543, 2130970544, 2130970545, 2130970546, 2130970547, 2130970548, 2130970549};
    /**
     * Holds seven IDs, all also present in SpringDotsIndicator, which adds dampingRatio and
     * stiffness. The first five also appear in DotsIndicator.
     */
    public static int[] WormDotsIndicator = {2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969110, 2130969111};

    /**
     * The private constructor keeps other classes from creating instances; the class serves only
     * as a holder for its static fields.
     */
    private R$styleable() {
    }
}
