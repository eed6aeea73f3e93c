/*
 * Gives each name a distinct int key, numbered densely from 0 to 200 (201 keys) in ASCII order of
 * the names, so every later value follows from the ones before it. Since the values come from that
 * order alone, a name inserted in the middle would move every later value by one, so code should
 * use the constants and never their raw numbers.
 */
package com.velvivan.hzm;

public class BR {
    /**
     * Zero goes to _all because '_' (95) sorts before every lowercase first letter used by the
     * other names; in Android data binding this id stands for all properties at once.
     */
    public static final int _all = 0;

    /**
     * A digit sorts before any letter, so action1Enabled, action2Enabled and action3Enabled take
     * 1, 2 and 3 ahead of actionExampleVisibility at 4.
     */
    public static final int action1Enabled = 1;

    public static final int action2Enabled = 2;

    public static final int action3Enabled = 3;

    public static final int actionExampleVisibility = 4;

    public static final int actionIDString = 5;

    public static final int actionTBPriceString = 6;

    public static final int actionTBUserString = 7;

    public static final int actionTimeString = 8;

    public static final int allPayMoneyString = 9;

    public static final int attachLayoutVisibility = 10;

    public static final int attachTaskVisibility = 11;

    public static final int backMoneyModeString = 12;

    /**
     * Order is letter by letter, not word by word: backMoneyModeString (12) precedes bankData (13)
     * because 'c' sorts before 'n' at the third letter.
     */
    public static final int bankData = 13;

    public static final int bankDetailString = 14;

    public static final int bankNameString = 15;

    public static final int bankNameViewVisibility = 16;

    public static final int bankStatusDetailColor = 17;

    public static final int bankTagString = 18;

    public static final int bankTextString = 19;

    public static final int buyCountString = 20;

    public static final int buyMessageString = 21;

    public static final int buyNumSpec1String = 22;

    public static final int buyNumString = 23;

    public static final int buyPriceString = 24;

    public static final int buyerInfoString = 25;

    public static final int buyerList = 26;

    public static final int buyerStatusDetailColor = 27;

    public static final int buyerStatusDetailString = 28;

    public static final int buyerTagString = 29;

    public static final int checkLayoutVisibility = 30;

    public static final int city = 31;

    public static final int comNoteVisibility = 32;

    /**
     * The digit decides before the suffix, so each comShop group is numbered as a block: comShop1
     * takes 33 to 35 and comShop2 takes 36 to 38.
     */
    public static final int comShop1BuyNum = 33;

    public static final int comShop1Price = 34;

    public static final int comShop1Visibility = 35;

    public static final int comShop2BuyNum = 36;

    public static final int comShop2Price = 37;

    public static final int comShop2Visibility = 38;

    public static final int commentButtonEnabled = 39;

    public static final int commentButtonTextString = 40;

    public static final int commentTimeString = 41;

    public static final int commentTypeString = 42;

    public static final int confirmTimeString = 43;

    public static final int connectViewVisibility = 44;

    public static final int dealPrice = 45;

    public static final int deviceTypeViewVisibility = 46;

    public static final int doneEarnString = 47;

    public static final int doneTimeString = 48;

    public static final int getMoneyString = 49;

    public static final int getTime = 50;

    public static final int hurryMoneyButtonEnabled = 51;

    /**
     * Uppercase 'D' in iDCard sorts below any lowercase second letter, which places the three
     * iDCard names (52 to 54) ahead of isJdChecked (55).
     */
    public static final int iDCardDetailString = 52;

    public static final int iDCardStatusDetailColor = 53;

    public static final int iDCardTagString = 54;

    public static final int isJdChecked = 55;

    public static final int isMgjChecked = 56;

    public static final int isMlsChecked = 57;

    public static final int isTaskDispatching = 58;

    public static final int isTbChecked = 59;

    /**
     * '_' sorts after every uppercase letter, so is_fav_cart, is_fav_goods and is_fav_shop (60 to
     * 62) come after isTbChecked (59), even though all share the is prefix.
     */
    public static final int is_fav_cart = 60;

    public static final int is_fav_goods = 61;

    public static final int is_fav_shop = 62;

    /**
     * The jD names (63 to 66) precede the jd names (67 to 75) because 'D' (68) is below 'd' (100)
     * in ASCII.
     */
    public static final int jDBuyerStatusDetailColor = 63;

    public static final int jDBuyerStatusDetailString = 64;

    public static final int jDSkuLayoutVisibility = 65;

    public static final int jDSkuString = 66;

    /**
     * The jd, mgj, mls and tb prefixes each carry the same nine suffixes, from CheckStatus to
     * UserNoString, in the same order; tb alone also has tbPlatViewVisibility (187) and
     * tbUserString (190), which split its run.
     */
    public static final int jdCheckStatus = 67;

    public static final int jdFlSetEnabled = 68;

    public static final int jdFlSetGetVisibility = 69;

    public static final int jdFlSetNoVisibility = 70;

    public static final int jdFlSetVisibility = 71;

    public static final int jdModeString = 72;

    public static final int jdNumString = 73;

    public static final int jdUserGetString = 74;

    public static final int jdUserNoString = 75;

    public static final int keyword = 76;

    public static final int keywordData = 77;

    public static final int layoutMsgVisibility = 78;

    public static final int layoutNewHandVisibility = 79;

    public static final int layoutNoticeVisibility = 80;

    public static final int layoutTeachVisibility = 81;

    public static final int levelString = 82;

    /**
     * Most limit groups pair a String id with a Visibility id, as Age does with 83 and 84; the HB
     * group instead has four ids (89 to 92), adding limitHBTitleNoteString and limitHBTitleString.
     */
    public static final int limitAgeString = 83;

    public static final int limitAgeVisibility = 84;

    public static final int limitBackString = 85;

    public static final int limitBackVisibility = 86;

    public static final int limitCollectionString = 87;

    public static final int limitCollectionVisibility = 88;

    public static final int limitHBString = 89;

    public static final int limitHBTitleNoteString = 90;

    public static final int limitHBTitleString = 91;

    public static final int limitHBVisibility = 92;

    public static final int limitLevelString = 93;

    public static final int limitLevelVisibility = 94;

    public static final int limitPlaceString = 95;

    public static final int limitPlaceVisibility = 96;

    public static final int limitSexString = 97;

    public static final int limitSexVisibility = 98;

    /**
     * mAddDatas (99) and the mELISHUO and mGJ names (100 to 103) come before message1String (104)
     * because their uppercase second letters sort below 'e'.
     */
    public static final int mAddDatas = 99;

    public static final int mELISHUOBuyerStatusDetailColor = 100;

    public static final int mELISHUOBuyerStatusDetailString = 101;

    public static final int mGJBuyerStatusDetailColor = 102;

    public static final int mGJBuyerStatusDetailString = 103;

    public static final int message1String = 104;

    public static final int mgjCheckStatus = 105;

    public static final int mgjFlSetEnabled = 106;

    public static final int mgjFlSetGetVisibility = 107;

    public static final int mgjFlSetNoVisibility = 108;

    public static final int mgjFlSetVisibility = 109;

    public static final int mgjModeString = 110;

    public static final int mgjNumString = 111;

    public static final int mgjUserGetString = 112;

    public static final int mgjUserNoString = 113;

    public static final int mlsCheckStatus = 114;

    public static final int mlsFlSetEnabled = 115;

    public static final int mlsFlSetGetVisibility = 116;

    public static final int mlsFlSetNoVisibility = 117;

    public static final int mlsFlSetVisibility = 118;

    public static final int mlsModeString = 119;

    public static final int mlsNumString = 120;

    public static final int mlsUserGetString = 121;

    public static final int mlsUserNoString = 122;

    public static final int modeString = 123;

    public static final int moneyPromoteString = 124;

    public static final int moneyTodayString = 125;

    public static final int newHandCountString = 126;

    public static final int noteString = 127;

    public static final int noticeMsgString = 128;

    public static final int noticeString = 129;

    public static final int noticeTextColor = 130;

    public static final int ownTaskRequireVisibility = 131;

    public static final int pasteButtonVisibility = 132;

    public static final int payTimeString = 133;

    public static final int payTypeViewVisibility = 134;

    public static final int personNumberString = 135;

    public static final int pickOrderIdHintString = 136;

    public static final int pickOrderIdNoteString = 137;

    public static final int platIconDrawable = 138;

    public static final int platPic = 139;

    public static final int positionString = 140;

    public static final int priceRange = 141;

    public static final int qQDetailColor = 142;

    public static final int qQDetailString = 143;

    public static final int qQTagColor = 144;

    public static final int qQTagString = 145;

    public static final int rateString = 146;

    public static final int reMoneyString = 147;

    public static final int refundMoneyAccountString = 148;

    public static final int refundMoneyBankString = 149;

    public static final int refundMoneyString = 150;

    public static final int refundOrderIdString = 151;

    public static final int refundTimeString = 152;

    public static final int remarkString = 153;

    public static final int searchPrice = 154;

    public static final int sellerIDString = 155;

    public static final int sellerWangWangString = 156;

    public static final int sname = 157;

    public static final int spec1 = 158;

    public static final int statusNoteString = 159;

    public static final int statusString = 160;

    /**
     * Step ids are interleaved by step number because the digit decides first: step1Enabled 161,
     * step1NoteString 162, then step2Enabled 163 through step2TitleString 165; steps 4 and 5 have
     * only an Enabled id (168, 169).
     */
    public static final int step1Enabled = 161;

    public static final int step1NoteString = 162;

    public static final int step2Enabled = 163;

    public static final int step2NoteString = 164;

    public static final int step2TitleString = 165;

    public static final int step3Enabled = 166;

    public static final int step3NoteString = 167;

    public static final int step4Enabled = 168;

    public static final int step5Enabled = 169;

    public static final int switchVisibility = 170;

    public static final int takType = 171;

    public static final int taoKeyPic = 172;

    public static final int taoKeyVisibility = 173;

    public static final int taskData = 174;

    public static final int taskID = 175;

    public static final int taskInfoArrowVisibility = 176;

    public static final int taskInfoLayoutClickable = 177;

    public static final int taskTypePic = 178;

    public static final int taskTypeStringDetailString = 179;

    public static final int tbCheckStatus = 180;

    public static final int tbFlSetEnabled = 181;

    public static final int tbFlSetGetVisibility = 182;

    public static final int tbFlSetNoVisibility = 183;

    public static final int tbFlSetVisibility = 184;

    public static final int tbModeString = 185;

    public static final int tbNumString = 186;

    public static final int tbPlatViewVisibility = 187;

    public static final int tbUserGetString = 188;

    public static final int tbUserNoString = 189;

    public static final int tbUserString = 190;

    public static final int tbshopname = 191;

    public static final int tuwenData = 192;

    public static final int tuwenSpec1String = 193;

    /**
     * A name that is a prefix of another sorts first, so type (194) precedes typeString (195),
     * just as keyword (76) precedes keywordData (77).
     */
    public static final int type = 194;

    public static final int typeString = 195;

    public static final int userData = 196;

    /**
     * userIDString (197) and userIdString (198) differ only in case and get separate ids, so code
     * using one id does not refer to the other.
     */
    public static final int userIDString = 197;

    public static final int userIdString = 198;

    public static final int userNameString = 199;

    /**
     * viewModel is last in ASCII order and so takes the top id, 200.
     */
    public static final int viewModel = 200;
}
