package support.version;

/**
 * Holds named integer codes for configuration choices. Constants for one option share a name
 * prefix, and each suffix names one choice, as with the three App_StatusBar_SwitchNodeShowType
 * codes 0, 1 and 2. The class has no methods; it only exposes public static fields.
 */
public class VersionChoiceList {

	/**
	 * These fields are not final, so any code can reassign them at runtime, and every reader then
	 * sees the new value.
	 */
	public static int App_Browser_SwithPrivilege_ContextFirst = 0;
	/**
	 * In every yes-or-no pair in the class the affirmative choice is 1 and the negative one is 0;
	 * HAS and HASN, and YES and NOT, follow the same rule.
	 */
	public static int App_Browser_isOperateWithLockContext_YES = 1;
	public static int App_Browser_isOperateWithLockContext_NO = 0;
	public static int Permctrl_UserPerm_isPermCtrlWithContext_Yes = 1;
	public static int Permctrl_UserPerm_isPermCtrlWithContext_No = 0;
	public static int Mmiconsole_Console_mainFrameType_DynamicMenu = 0;
	public static int Mmiconsole_Console_mainFrameType_Classified = 1;
	public static int Mmiconsole_Console_mainFrameType_All = 2;
	public static int App_MouseOperation_hasClockPointAck_HAS = 1;
	public static int App_MouseOperation_hasClockPointAck_HASN = 0;
	public static int App_Browser_hasDynamicPredict_HAS = 1;
	public static int App_Browser_hasDynamicPredict_HASN = 0;
	public static int Scadaoper_DTS_SwithArea_FUJIAN = 0;
	public static int Scadaoper_DTS_SwithArea_GUODIAO = 1;
	public static int Scadaoper_RefreshData_hasAllSystemAcert_YES = 1;
	public static int Scadaoper_RefreshData_hasAllSystemAcert_NOT = 0;
	
	/**
	 * These are compile-time constants, so their values are copied into the classes that use them,
	 * and changing one means rebuilding those classes too.
	 */
	public static final int App_Browser_ContextSwitchPolicyType_AutoSwitch=0;
	public static final int App_Browser_ContextSwitchPolicyType_Reserve=1;
	public static final int App_Browser_ContextSwitchPolicyType_Simple=2;
	public static final int App_Browser_DefaultPagePolicyType_ByRole=0;
	public static final int App_Browser_DefaultPagePolicyType_ByCurrentWindow=1;
	public static final int PushTable_Option_SwithArea_Station=0;
	public static final int PushTable_Option_SwithArea_StLwc=1;
	public static final int MenuEditor_isVisible_CtrlWithBOB_No=0;
	public static final int MenuEditor_isVisible_CtrlWithBOB_Yes=1;
	public static final int App_StatusBar_SwitchNodeShowType_IP=0;
	public static final int App_StatusBar_SwitchNodeShowType_NODENAME=1;
	public static final int App_StatusBar_SwitchNodeShowType_NONE=2;
	public static final int App_Browser_isShowNoteMessage_No=0;
	public static final int App_Browser_isShowNoteMessage_Yes=1;
	public static final int App_Browser_HomePagePolicy_FileInfo=0;
	public static final int App_Browser_HomePagePolicy_FileInfoAndContext=1;
	public static final int App_Browser_IsShowWaterFont_inVisible=0;
	public static final int App_Browser_IsShowWaterFont_onlyEpp=1;
	public static final int App_Browser_IsShowWaterFont_allVisible=2;
}
