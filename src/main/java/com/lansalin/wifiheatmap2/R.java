package com.lansalin.wifiheatmap2;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ahpm_action_item_btn=0x7f020000;
        public static final int ahpm_menu_separator=0x7f020001;
        public static final int ahpm_popup=0x7f020002;
        public static final int icon=0x7f020003;
    }
    public static final class id {
        public static final int iv_icon=0x7f070000;
        public static final int tv_title=0x7f070001;
        public static final int scroller=0x7f070002;
        public static final int tracks=0x7f070003;
        public static final int iv_separator=0x7f070004;
    }
    public static final class layout {
        public static final int ahpm_action_item_vertical=0x7f030000;
        public static final int ahpm_popup_vertical=0x7f030001;
        public static final int ahpm_vert_separator=0x7f030002;
    }
    public static final class string {
        public static final int Settings=0x7f050000;
        public static final int GENERALSET=0x7f050001;
        public static final int Info=0x7f050002;
        public static final int Zthresh=0x7f050003;
        public static final int Zthresh_s=0x7f050004;
        public static final int KeepAlive=0x7f050005;
        public static final int KeepAlive_s=0x7f050006;
        public static final int KeepAlive_s2=0x7f050007;
        public static final int ShowScanP=0x7f050008;
        public static final int ShowScanP_s=0x7f050009;
        public static final int ShowScanP_s2=0x7f05000a;
        public static final int InterpType=0x7f05000b;
        public static final int ENGmode=0x7f05000c;
        public static final int ENGmode_s=0x7f05000d;
        public static final int ENGmode_s2=0x7f05000e;
        public static final int FullKeyb=0x7f05000f;
        public static final int FullKeyb_s=0x7f050010;
        public static final int FullKeyb_s2=0x7f050011;
        public static final int Manual=0x7f050012;
        public static final int ManInput=0x7f050013;
        public static final int Yes=0x7f050014;
        public static final int Save=0x7f050015;
        public static final int Error=0x7f050016;
        public static final int Warning=0x7f050017;
        public static final int Delete=0x7f050018;
        public static final int ExitConfirm=0x7f050019;
        public static final int Exit=0x7f05001a;
        public static final int AreYouSure=0x7f05001b;
        public static final int Filesys=0x7f05001c;
        public static final int Filesys_s=0x7f05001d;
        public static final int NoFsys=0x7f05001e;
        public static final int User=0x7f05001f;
        public static final int UserName=0x7f050020;
        public static final int PleaseSeeInfo=0x7f050021;
        public static final int PleaseSeeInfo2=0x7f050022;
        public static final int ScreenOr=0x7f050023;
        public static final int ScreenOr_s=0x7f050024;
        public static final int DataSavedIn=0x7f050025;
        public static final int InternetErr=0x7f050026;
        public static final int InternetErr_s=0x7f050027;
        public static final int SNerr=0x7f050028;
        public static final int WriteErr=0x7f050029;
        public static final int WriteErr_s=0x7f05002a;
        public static final int GpsErr=0x7f05002b;
        public static final int PleaseEnGps=0x7f05002c;
        public static final int GpsTrack=0x7f05002d;
        public static final int GpsTrack_s=0x7f05002e;
        public static final int GpsWait=0x7f05002f;
        public static final int GpsLocErr=0x7f050030;
        public static final int Add=0x7f050031;
        public static final int Remove=0x7f050032;
        public static final int DataSaving=0x7f050033;
        public static final int DataSavedQ=0x7f050034;
        public static final int ImgSavedQ=0x7f050035;
        public static final int Edit=0x7f050037;
        public static final int Rename=0x7f050036;
        public static final int Value=0x7f050038;
        public static final int TryAgain=0x7f050039;
        public static final int Import1=0x7f05003a;
        public static final int Import2=0x7f05003b;
        public static final int Import3=0x7f05003c;
        public static final int Import4=0x7f05003d;
        public static final int ImportWarn=0x7f05003e;
        public static final int StartNew=0x7f05003f;
        public static final int AddMoreData=0x7f050040;
        public static final int StorageWarn=0x7f050041;
        public static final int LocationWarn=0x7f050042;
        public static final int AccelWarn=0x7f050043;
        public static final int MagnetWarn=0x7f050044;
        public static final int ScanWarn=0x7f050045;
        public static final int ScanWarn2=0x7f050046;
        public static final int SetBg=0x7f050047;
        public static final int NofSteps=0x7f050048;
        public static final int Project=0x7f05004a;
        public static final int ProjectErr=0x7f05004b;
        public static final int FloorWithNoData=0x7f05004c;
        public static final int FloorWithWrongImg=0x7f05004d;
        public static final int WaitScan1=0x7f05004e;
        public static final int WaitScan2=0x7f05004f;
        public static final int WaitScan3=0x7f050050;
        public static final int SetLinkScale=0x7f050051;
        public static final int SetSignScale=0x7f050052;
        public static final int MoreDetails=0x7f050069;
        public static final int ItWas=0x7f050054;
        public static final int NowIs=0x7f050053;
        public static final int SetHMtarget=0x7f050049;
        public static final int GoogTrans=0x7f050057;
        public static final int Consent=0x7f050055;
        public static final int Consent_s=0x7f050056;
        public static final int M_Tip0=0x7f050058;
        public static final int M_Info0=0x7f050059;
        public static final int M_Info2=0x7f05005a;
        public static final int M_Info3=0x7f05005b;
        public static final int M_Info4=0x7f05005c;
        public static final int M_Info4b=0x7f05005d;
        public static final int M_Info5=0x7f05005e;
        public static final int About=0x7f05005f;
        public static final int UserGuide=0x7f050060;
        public static final int Language=0x7f050061;
        public static final int LicCode=0x7f050062;
        public static final int LicInsert=0x7f050063;
        public static final int LicReg=0x7f050064;
        public static final int LicErr=0x7f050065;
        public static final int LicOk=0x7f050066;
        public static final int CannotWrite=0x7f050067;
        public static final int Device=0x7f050068;
        public static final int MemSupport=0x7f05006a;
        public static final int Archive=0x7f05006b;
        public static final int BlocNote=0x7f05006c;
        public static final int Copy=0x7f05006d;
        public static final int CopyErr=0x7f05006e;
        public static final int DelConfirm=0x7f05006f;
        public static final int DirRename=0x7f050070;
        public static final int EmptyArch=0x7f050071;
        public static final int FileExist=0x7f050072;
        public static final int FileExist_s=0x7f050073;
        public static final int Graph=0x7f050074;
        public static final int Import=0x7f050075;
        public static final int InDir=0x7f050076;
        public static final int ItemNotValid=0x7f050077;
        public static final int JumpToRow=0x7f050078;
        public static final int Name=0x7f050079;
        public static final int NameExists=0x7f05007a;
        public static final int New=0x7f05007b;
        public static final int NewDir=0x7f05007c;
        public static final int NoteHint=0x7f05007d;
        public static final int OpNok=0x7f05007f;
        public static final int OpOk=0x7f05007e;
        public static final int Send=0x7f050080;
        public static final int SendSel=0x7f050081;
        public static final int SendToDir=0x7f050082;
        public static final int SendToEmail=0x7f050083;
        public static final int Share=0x7f050084;
        public static final int ValRange=0x7f050085;
        public static final int Cancel=0x7f050086;
        public static final int ValueNotValid=0x7f050087;
        public static final int FV_Info1=0x7f050088;
        public static final int FV_Info4=0x7f050089;
        public static final int FV_Info5=0x7f05008a;
    }
    public static final class style {
        public static final int DarkTheme=0x7f060000;
    }
    public static final class xml {
        public static final int provider_paths=0x7f040000;
    }
}
