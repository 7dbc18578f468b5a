/*
 * Collects, as static fields, addresses the app works with: server endpoints, web pages opened by
 * URL, HTML pages packed into the app's assets, and a few plain settings values. Most endpoints
 * are compile-time constants formed as ZSA_GOV_URL plus a path that starts with "app/". For
 * example, SYSTEM_ZSLOGIN is the ZSA_GOV_URL text followed by "app/system/zsLogin". Others write
 * the whole address out, start from another base, or hold only a path that a caller must join to a
 * host. There are no methods and no state beyond the fields. A static final field set from a
 * constant expression is copied into each calling class when that class compiles, so callers must
 * be rebuilt after it changes; fields declared without final are read at run time and any class
 * may reassign them.
 */
package com.example.innovation.common;

/**
 * Every member is static and nothing is stored per instance, so callers read fields through the
 * class name, e.g. HttpUrl.SYSTEM_ZSLOGIN, and creating an instance gains nothing.
 */
public class HttpUrl {

    private static final String FILE_PATH = "file:///android_asset/";

    /**
     * Base for the file upload service. It ends in a slash because UPLOAD_10M_FILE and
     * GET_UPLOAD_IMG_URL append paths with no leading slash, e.g. FILE_PREFIX +
     * "fileupload/file/uploadFile" ends in "/pro-asian-api/fileupload/file/uploadFile".
     */
    public static final String FILE_PREFIX = "https://cloud.vendor.example/pro-asian-api/";
    /**
     * Base of most endpoints in this class, and its trailing slash is what separates it from the
     * appended paths: ZSA_GOV_URL + "app/system/zsLogin" ends in "/zsagov/app/system/zsLogin",
     * while without the slash it would end in "/zsagovapp/system/zsLogin". Addresses written out
     * in full, such as GET_BAFFLE_PLATE_DETAIL, repeat this text and do not follow edits here.
     */
    public static final String ZSA_GOV_URL = "https://www.vendor.example/zsagov/";
    /**
     * Base for QUERYMONITOR_5010_RTSP and SELECT_MONITOR_USER_BY_ORGANIZATION_ID; the paths joined
     * to it carry no "app/" segment, unlike those joined to ZSA_GOV_URL.
     */
    public static final String ZSA_OP_URL = "https://www.vendor.example/zsaop/";
    /**
     * Resolves to the ZSA_GOV_URL text followed by "app/". The endpoints in this class append
     * "app/..." to ZSA_GOV_URL themselves rather than using this field, so changing it alone moves
     * none of them.
     */
    public static final String PREFIX_NEW = ZSA_GOV_URL + "app/";
    /**
     * GET_WFW_PUBLIC_URL begins with this exact text but is written as a full literal, so edits
     * here leave it unchanged.
     */
    public static final String WFW_BASE_URL = "https://cloud.vendor.example/pro-api/";
    /**
     * UPLOAD_FILE and UPLOAD_FILE_NEW start with this host text but spell it out, so they do not
     * follow changes made here.
     */
    public static final String RESOURCE_PREFIX = "https://media.vendor.example/";
    /**
     * UPLOAD_VIDEO_SUCCESS and UPLOAD_10M_VIDEO begin with this same text written out in full;
     * VIDEO_PREFIX + "videoFile/uploadVideo" equals UPLOAD_10M_VIDEO only because the two literals
     * happen to match.
     */
    public static final String VIDEO_PREFIX = "https://media.vendor.example/zsaVideos/app/";

    public static final String CITY_CODE = "";
    public static final String HUIDU = "7";
    public static final String SPF_KEY = "keyinfo";
    public static final int COMPRESS_QUALITY = 75;
    public static final int MINI_SIZE = 500;

    //用户绑定电话
    public static String BindData = ZSA_GOV_URL + "app/system/bindingCellPhone";
    //强制登出
    public static String Check_Accout = ZSA_GOV_URL + "app/system/forceLogout";
    //解绑手机号
    public static String ChangeBindData = ZSA_GOV_URL + "app/system/untieThePhone ";
    //扫码登录
    public static String CodeLogin = ZSA_GOV_URL + "app/scanCode/appScanner";
    //更新初始化信息
    public static String initialization = ZSA_GOV_URL + "app/system/initialization";
    //判断是否绑定手机号
    public static String isBindPhone = ZSA_GOV_URL + "app/system/phones";
    //修改密码
    public static String UpatePWd = ZSA_GOV_URL + "app/system/updatePassWord";
    /**
     * Like the system endpoints declared above it, this field is not final: it is read when used
     * rather than copied into callers at compile time, and any class may assign a new address that
     * every later reader then sees. Its path differs from UpatePWd and MODIY_PWD, so the three
     * reach separate server actions.
     */
    public static String UPDATE_PASSWORD_NEW = ZSA_GOV_URL + "app/system/updatePasswordNew";
    /**
     * The isPass action also exists under feedbackDsf (THIRD_CHECK_CHANGE) and feedbackSpecial
     * (FEEDBACK_SPECIAL); this one targets the plain feedback controller and is one of the
     * non-final fields.
     */
    public static String DoIT = ZSA_GOV_URL + "app/feedback/isPass";
    /**
     * updateExplain appears under check here, under checkLhfj on the next line, under checkDsf in
     * UpExpalin_DSF and under checkSpecial in SPECIAL_UPLOAD_EXPLAIN; all but the checkLhfj one
     * are non-final, so only that one is fixed at compile time.
     */
    public static String UpExpalin = ZSA_GOV_URL + "app/check/updateExplain";
    public static final String UpExpalin_LHPJ = ZSA_GOV_URL + "app/checkLhfj/updateExplain";

    //获取token
    public static final String AVURL = ZSA_GOV_URL + "app/applyTokenController/getToken";
    public static final String RTSP_URL = ZSA_GOV_URL + "app/applyTokenController/getRtspUrl";

    //获取软件版本
    public static final String SYSTEM_LOGIN_UPLOAD_URL = ZSA_GOV_URL + "app/version/getLastVersion";
    //分享的html路径
    public static final String HTML_API_URL = "https://www.vendor.example/htmlApi/app/";

    //本地页面
    public static final String COMPANYPUBLIC = FILE_PATH + "companypublic/selfdetails.html";
    public static final String DES_WEB = FILE_PATH + "detail/govpublicity.html";
    public static final String FENXIANG_WEB = FILE_PATH + "list/securityList.html";
    /**
     * Uses the same file name as DES_WEB and SELFPUBLICITY, govpublicity.html, but in the
     * jgdspotpublic folder, so the three constants name three separate asset files.
     */
    public static final String JGDSPOTPUBLIC = FILE_PATH + "jgdspotpublic/govpublicity.html";
    public static final String SANCHU = FILE_PATH + "govXcheck/index.html";
    public static final String SELFPUBLICITY = FILE_PATH + "public/govpublicity.html";

    //消息中心
    //未读消息列表
    public static final String WARN_TYPE_LIST = ZSA_GOV_URL + "app/messageData/selectNewWarningList";
    //未读消息数量
    public static final String WARN_NUM = ZSA_GOV_URL + "app/messageData/selectWarnItemsCount";
    //消息列表
    public static final String WARN_SPECIAL = ZSA_GOV_URL + "app/messageData/selectWarningList";
    //红外光栅预警列表
    public static final String WARN_BAFFLE = ZSA_GOV_URL + "app/stock/getEarlyWarningList";
    //预警汇总详情
    public static final String WARN_SUMMAR = ZSA_GOV_URL + "app/warningCenter/selectWarningCenterData";
    public static final String WAREHOUSDETAIL = ZSA_GOV_URL + "app/warningCenter/warehousDetail";
    //添加剂经营主体详情
    public static final String WARN_ADDITIVE = ZSA_GOV_URL + "app/warningCenter/additiveMatureDetail";
    /**
     * Differs from WARN_ADDITIVE only by the trailing 2, so it reaches a separate server action;
     * swapping the two changes which action a screen calls.
     */
    public static final String WARN_ADDITIVE2 = ZSA_GOV_URL + "app/warningCenter/additiveMatureDetail2";
    //历史温度记录
    public static final String WARN_TEMPERATURE_LIST = ZSA_GOV_URL + "app/wkNode/list";
    /**
     * Holds the same address as WARN_TEMPERATURE_LIST above; the two are separate constants, so
     * editing one leaves the other still pointing at wkNode/list.
     */
    public static final String WARN_TEMPERATURE = ZSA_GOV_URL + "app/wkNode/list";

    public static final String MESSAGESYS_MESSAGE_RECORD = ZSA_GOV_URL + "app/messageRecord/selectAll";
    /**
     * Same address as MSG_SELECT_LIST in the message list group, and the next constant matches
     * MSG_DETAIL; the informationConfig endpoints there (MSG_SELECT_LIST_NEW, MSG_DETAIL_NEW) are
     * a separate pair.
     */
    public static final String MESSAGESYS_SELECTALL = ZSA_GOV_URL + "app/messageSys/selectAll";
    public static final String MESSAGESYS_SELECTALL_DETAIL = ZSA_GOV_URL + "app/messageSys/selectById";

    //首页欢迎界面升级通知轮播图
    public static final String BANNER = ZSA_GOV_URL + "app/article/selectBanners";
    /**
     * Ends in "#/", so the caller appends a route after the hash. Under the URL standard the part
     * after "#" is a fragment that the browser keeps to itself, so the route and any parameters in
     * it reach the page's script, not the server.
     */
    public static final String BANNER_SHARE = "https://www.vendor.example/statusweb/h5/hyzx/#/" ;
    //登录前获取链接
    public static final String LOGIN_BEFORE = ZSA_GOV_URL + "app/system/getUrl";
    //获取首页功能权限
    public static final String GET_COLUMNS_BY_USERID = ZSA_GOV_URL + "app/system/getColumnsByUserId";
    public static final String GET_COLUMNS_BY_USERID_AND_ORGID = ZSA_GOV_URL + "app/system/getColumnsByUserIdAndOrgId";
    public static final String GET_ALL_CODE = ZSA_GOV_URL + "app/permission/getSysPermissionsNew";

    //登录
    public static final String SYSTEM_ZSLOGIN = ZSA_GOV_URL + "app/system/zsLogin";
    //老登录
    public static final String SYSTEM_LOGIN = ZSA_GOV_URL + "app/system/logins";
    //注销账号
    public static final String LOGOFF_ACCOUNT = "https://www.vendor.example/zsacom/app/system/insertLogoutMessage";
    //获取app信息
    public static final String GET_APP_PHONE = ZSA_GOV_URL + "app/dictionary/getAppInfo";
    //请求点检项标签库的数据
    public static final String SELECTTEMPLATERULELIST = ZSA_GOV_URL + "app/partyGuide/selectTemplateRuleList";
    //请求条件过滤的值的来源
    public static final String SELECTTEMPLATE = ZSA_GOV_URL + "app/partyGuide/selectTemplate";
    //获取字段类型集合
    public static final String DICTIONARY_SELECT_GROUP_BY_TYPE = ZSA_GOV_URL + "app/dictionary/selectGroupByType";
    //解析条件的答案
    public static final String SELECTANSWERLIST = ZSA_GOV_URL + "app/partyGuide/selectAnswerList";
    //编辑选择的订单（指导继续进行）
    public static final String GUIDESAVE = ZSA_GOV_URL + "app/partyGuide/guideSave";
    //编辑驳回的订单
    public static final String GUIDEREJECTSAVE = ZSA_GOV_URL + "app/partyGuide/guideRejectSave";
    //查询所有的指导记录
    public static final String PARTYGUIDE_LIST = ZSA_GOV_URL + "app/partyGuide/selectPage";
    //根据主键查询指导记录
    public static final String SELECT_BY_PRIMARYKEY = ZSA_GOV_URL + "app/partyGuide/selectByPrimaryKey";
    /**
     * Differs from NEWQUESTION_URL (educateModule/list) only by the trailing 2; the Dsf, Lhfj and
     * Special lists are THIRD_CHECK_QUESTION_LIST, CHECK_LHPJ_QUESTION_LIST and
     * CHECK_SPECIAL_QUESTION_LIST.
     */
    public static final String NEWQUESTION_URL2 = ZSA_GOV_URL + "app/educateModule/list2";

    public static final String ANSWERSAVE = ZSA_GOV_URL + "app/partyGuide/answerSave";

    public static final String PARTYRECORD_DETAIL = ZSA_GOV_URL + "app/partyRecord/selectById";
    public static final String PARTYRECORD_LIST = ZSA_GOV_URL + "app/partyRecord/selectPage";
    public static final String CHEF_DETAIL = ZSA_GOV_URL + "app/partyRecord/selectChefRelevanceDetail";
    public static final String SELECT_CHEFRELEVANCE_PAGE = ZSA_GOV_URL + "app/partyRecord/selectChefRelevancePage";
    public static final String SELECT_COMMITMENT = ZSA_GOV_URL + "app/partyRecord/selectCommitment";


    /**
     * Same address as ORG_EXAMINE_UPDATE further down; both point at sysOrganizationDsfxg/update,
     * and editing one does not change the other.
     */
    public static final String UPDATE_SHOP_SECOND = ZSA_GOV_URL + "app/sysOrganizationDsfxg/update";
    //随机抽查任务列表
    public static final String GET_CHECK_TASKS_LIST = ZSA_GOV_URL + "app/exam/getCheckTasks";
    //根据线上考试id获取试题'
    public static final String TEST_PAPER_CONTENT = ZSA_GOV_URL + "app/userCheck/selectTestList";

    //用户登录获取上次抽查的结果
    public static final String GET_RECORDBYID = ZSA_GOV_URL + "app/exam/getRecordById";

    //提交考卷的答案
    public static final String SUBMIT_TEST_RESULT = ZSA_GOV_URL + "app/exam/getExamResult";
    //获取模板的公用模板
    public static final String SELECT_EXAMTEMPLATE = ZSA_GOV_URL + "app/exam/selectExamTemplate";

    //获取扫一扫的结果
    public static final String GET_QR_CODE_URL = ZSA_GOV_URL + "app/exam/getExamORurl";

    //查询用户的监督考试记录
    public static final String SELECT_USER_LIST = ZSA_GOV_URL + "app/exam/selectUserList";

    //请求自己所在企业
    public static final String NEW_ORGANIZATION_SELECTBASELIST = ZSA_GOV_URL + "app/organization/selectBaseListEs";
    /**
     * Differs from NEW_ORGANIZATION_SELECTBASELIST just above only by lacking the Es suffix, so
     * the two reach separate server actions.
     */
    public static final String ORGANIZATION_SELECTBASELIST = ZSA_GOV_URL + "app/organization/selectBaseList";
    public static final String SELECT_BASE_LIST_APP = ZSA_GOV_URL + "app/organization/selectBaseListForAppByES";
    public static final String SELECT_BASE_LIST_DSFV2 = ZSA_GOV_URL + "app/organization/selectBaseListDsfV2";
    public static final String SELECT_BASE_LIST_JQ_DSFV2 = ZSA_GOV_URL + "app/organization/selectBaseListJqV2";
    public static final String APP_ORGANIZATION = ZSA_GOV_URL + "app/organization/selectRegionId";
    /**
     * Same address as ORGANIZATION_SELECTORGANIZATIOND in the organization group near the end.
     */
    public static final String ORGANIZATION_DETAIL = ZSA_GOV_URL + "app/organization/selectOrganizationDetail";
    //企业搜索单位
    public static final String SEARCH_ORG_LIST = ZSA_GOV_URL + "app/exam/getOrgLikeName";
    //考试模板
    public static final String TEMPLATE_SELECT_LIST = ZSA_GOV_URL + "app/exam/selectExamTemplate";
    public static final String SELECT_CHECKPAGE = ZSA_GOV_URL + "app/exam/selectCheckPage";
    //获取验证码
    public static final String GET_PHONE_CODE = ZSA_GOV_URL + "app/system/getPhoneCode";
    public static final String SEND_SMS = ZSA_GOV_URL + "app/sms/send";
    public static final String SCAN_QRCODE = ZSA_GOV_URL + "app/QRCode/scanQRCode";
    public static final String GET_USER_TYPE = ZSA_GOV_URL + "app/user/getUserType";
    public static final String GET_SUPERVISORY_ID_OF_LATANG = ZSA_GOV_URL + "app/system/getGPS";


    /**
     * @description: 获取公共token
     */
    public static final String GET_PUBLIC_TOKEN = "zsabasedata/systemUser/login/getToken";
    /**
     * 获取挡板设备详情
     */
    public static final String GET_BAFFLE_PLATE_DETAIL = "https://www.vendor.example/zsagov/app/stock/selectDetails7";
    
    /**
     * Written out in full, yet equal to ZSA_GOV_URL + "app/areaDsfxg/getListByUserId"; its sibling
     * GET_PQ_LIST is built from ZSA_GOV_URL, so only that one follows a change of base. The same
     * holds for the literal selectDetails7 and selectDetails8 addresses around it.
     */
    public static final String GET_PQ_USER_LIST = "https://www.vendor.example/zsagov/app/areaDsfxg/getListByUserId";

    /**
     * 获取公共url
     */
    public static final String GET_WFW_PUBLIC_URL = "https://cloud.vendor.example/pro-api/zsabasedata/userLogin/loginGetUrlByNode";
    /**
     * 消毒灭菌器详情
     */
    public static final String GET_STERILLIZER_DETAIl = "https://www.vendor.example/zsagov/app/stock/selectDetails8";
    /**
     * The stock/selectDetails addresses (selectDetails1, 4, 7, 8 and 20) differ only in the
     * trailing number, which alone selects the server action, so each constant must keep its own
     * number.
     */
    public static final String GET_DEVICE_ULTRAVIOLET_LAMP_DETAIL = ZSA_GOV_URL + "app/stock/selectDetails4";

    public static final String GET_ORDER_DETAIL = ZSA_GOV_URL + "app/punishReforming/selectByPrimaryKey";
    public static final String ZLZG_PRINT = ZSA_GOV_URL + "app/punishReforming/printByPdf";
    public static final String GET_PQ_LIST = ZSA_GOV_URL + "app/areaDsfxg/getListByOrgId";
    public static final String GET_RECORD_CODE = ZSA_GOV_URL + "app/punishLaw/getCode";
    public static final String GET_LABEL_lIST = ZSA_GOV_URL + "app/organization/getLabelList";
    public static final String GET_LABLE_OPEN = ZSA_GOV_URL + "app/organization/getOpenLabel";

    //获取配置
    public static final String LOGIN_CONFIG = ZSA_GOV_URL + "yqSupervise/getSuperviseSwitch";

    /**
     * 设备预警
     */
    //历史预警列表 /app/stock/getStockHistory
    public static final String STOCK_HISTORY = ZSA_GOV_URL + "app/stock/getStockHistory";
    //消毒灭菌器告警数据 /app/stock/getStockHistoryBySterilizer
    public static final String STICK_DEVICE_STERILIZER = ZSA_GOV_URL + "app/stock/getStockHistoryBySterilizer";
    //预警查看详情 /app/stock/getStockHistoryDetail
    public static final String STICK_HISTORY_NEW = ZSA_GOV_URL + "app/stock/getStockHistoryDetail";
    public static final String STOCK_LIST_NEW = ZSA_GOV_URL + "app/stock/getListByUser";
    public static final String DEVICE_DETAIL = "https://www.vendor.example/statusweb/stock/device-status.html";
    /**
     * 统计数据
     */
    public static final String STATISTICS_FIRST = ZSA_GOV_URL + "app/Statistics/selectBaseOrganizationListCounts";
    public static final String STATISTICS_SCONEND = ZSA_GOV_URL + "app/Statistics/byDetail";
    public static final String STATISTICS_THIR = ZSA_GOV_URL + "app/Statistics/byDetailList";
    //职能人员
    public static final String STATIATICDS_REGION = ZSA_GOV_URL + "app/userOrganization/selectSuperviseList";
    public static final String ORGANIZATION_ASCRIPTION = ZSA_GOV_URL + "app/organizationAscription/getChildRegionMap";
    public static final String ASCRION_RGTIONID = ZSA_GOV_URL + "app/organizationAscription/getSuperviseByRegionId";
    /**
     * 消息列表
     */

    public static final String MSG_SELECT_LIST =  ZSA_GOV_URL + "app/messageSys/selectAll";
    /**
     * These informationConfig endpoints are distinct from the messageSys pair MSG_SELECT_LIST and
     * MSG_DETAIL, which stay defined beside them.
     */
    public static final String MSG_SELECT_LIST_NEW =  ZSA_GOV_URL + "app/informationConfig/selectAppPage";
    public static final String MSG_DETAIL =  ZSA_GOV_URL + "app/messageSys/selectById";
    public static final String MSG_DETAIL_NEW =  ZSA_GOV_URL + "app/informationConfig/selectAppDetails";
    public static final String MSG_LIST_NUM =  ZSA_GOV_URL + "app/informationConfig/selectUnread";


    /**
     * PM2.5列表
     */

    public static final String PM25_RECORD = ZSA_GOV_URL + "app/stockPm/getStockPmList";
    public static final String PM25_STAT_LINE = ZSA_GOV_URL + "app/stockPm/selectStatLine";
    public static final String PM25_CURRENT_DETAIL = ZSA_GOV_URL + "app/stockPm/getLatestDetail";

    /**
     * 采购详情
     */
    public static final String PURCHASE_DETAIL = ZSA_GOV_URL + "app/purchaseCount/getDetail";
    public static final String PURCHASE_LIST = ZSA_GOV_URL + "app/purchaseCount/getPurchaseOrganizationLst";
    public static final String PURCHASE_DETAIL_LIST = ZSA_GOV_URL + "app/warehousDetail/selectSelective";

    /**
     * 添加剂
     */
    public static final String ADDITIVE_DETAIL = ZSA_GOV_URL + "app/additiveCount/getAdditiveDetail";
    public static final String ADDITIVE_LIST = ZSA_GOV_URL + "app/additiveCount/getAdditiveOrganizationLst";
    /**
     * Same address as ADDITIVE_DETAIL just above; both reach additiveCount/getAdditiveDetail.
     */
    public static final String ADDITIVE_MANAGEMENT_DETAIL = ZSA_GOV_URL + "app/additiveCount/getAdditiveDetail";
    public static final String UPDATEWAREHOUSDETAIL = ZSA_GOV_URL + "app/additiveCount/updateWarehousDetail";

    //已撤除未上报
    public static final String CLEAR_SUPERVISE_REPORT = ZSA_GOV_URL + "app/check/updateCheckMeFlag";

    /**
     * 已撤除未上报
     */
    public static final String GET_SUPERVISE_REPORT_LIST = ZSA_GOV_URL + "app/youCheckMe/select";

    //获取模板列表
    public static final String GET_TEMPLATE_LIST = ZSA_GOV_URL + "app/educateModuleDsf/getTemplatelist";
    /**
     * Differs from GET_TEMPLATE_LIST only by controller, educateModule rather than
     * educateModuleDsf.
     */
    public static final String GET_TEMPLATE_LIST_BY_QUESTION = ZSA_GOV_URL + "app/educateModule/getTemplatelist";

    //接收检查任务
    public static final String GET_CHECK_TASK = ZSA_GOV_URL + "app/randomTask/receiveTask";
    //获取检查结果
    public static final String GET_CHECK_TASK_STATUS = ZSA_GOV_URL + "app/randomTask/selectRandomTask";

    //个人检查任务
    public static final String GET_MINE_TASK = ZSA_GOV_URL + "app/randomTask/myRandomTask";
    //所有检查任务
    public static final String GET_ALL_TASK = ZSA_GOV_URL + "app/randomTask/allRandomTask";
    //退回检查任务
    public static final String RETURN_CHECK_TASK = ZSA_GOV_URL + "app/randomTask/returnTask";
    //完成检查
    public static final String FINISH_CHECK_TASK = ZSA_GOV_URL + "app/randomTask/finishTask";

    /**
     * The userReport receiveTask and returnTask pair uses the same action names as GET_CHECK_TASK
     * and RETURN_CHECK_TASK under randomTask; the controller segment alone keeps the two flows
     * apart.
     */
    public static final String GET_REPORT_TASK = ZSA_GOV_URL + "app/userReport/receiveTask";
    public static final String RETURN_REPORT_TASK = ZSA_GOV_URL + "app/userReport/returnTask";

    public static final String USER_REPORT_INSERT_USER_REPORT = ZSA_GOV_URL + "app/userReport/insertUserReport";
    public static final String USER_REPORT_SELECT_COMMIT_LIST = ZSA_GOV_URL + "app/userReport/selectCommitList";
    public static final String USER_REPORT_SELECT_HAND_LIST = ZSA_GOV_URL + "app/userReport/selectHandleList";
    public static final String USER_REPORT_SELECT_USER_REPORT_DETAIL = ZSA_GOV_URL + "app/userReport/selectUserReportDetail";
    public static final String USER_REPORT_SWLECT_XONTROL_LIST = ZSA_GOV_URL + "app/userReport/selectControlList";
    public static final String USER_REPORT_UPDATE_USER_REPORT = ZSA_GOV_URL + "app/userReport/updateUserReport";


    //根据检查单位id获取企业信息
    public static final String GET_THIRD_ORGANIZATION = ZSA_GOV_URL + "app/sysOrganizationDsfxg/getOrgList";
    public static final String GET_THIRD_JQ_ORGANIZATION = ZSA_GOV_URL + "app/sysOrganizationDsfxg/getJqOrgList";
    /**
     * Same address as GET_ENTERPRISE_INFOMATION_NEW_LIST in the claim group below.
     */
    public static final String GET_DETAIL_MANAGE = ZSA_GOV_URL + "app/sysOrganizationDsfxg/getDetailById";
    public static final String QIYE_MANAGE = ZSA_GOV_URL + "app/sysOrganizationDsfxg/list";
    public static final String SUBMITCHECK_SHOP = ZSA_GOV_URL + "app/sysOrganizationDsfxg/submitCheck";
    //获取可监督的街道列表
    public static final String GET_STREET_BY_ORG_ID = ZSA_GOV_URL + "app/organization/getStreetByOrgId";
    /**
     * Saves through organizationImgDsfxg, while DICTIONARY_SELECT_SAVEIMAGE saves through
     * organization/saveImg; both names start with DICTIONARY though neither path lies under
     * dictionary.
     */
    public static final String DICTIONARY_NEW_SAVEIMAGE = ZSA_GOV_URL + "app/organizationImgDsfxg/saveImg";

    //获取检查人员列表
    public static final String THIRD_CHECK_STAFF_LIST = ZSA_GOV_URL + "app/userOrganization/getInspectorListDsf";
    public static final String GET_INSPECT_OR_LIST_JQ = ZSA_GOV_URL + "app/userOrganization/getInspectorListJq";

    //修改巡检结果
    public static final String UPDATE_HANDLE = ZSA_GOV_URL + "app/checkDsf/updateHandle";
    //问题反馈
    public static final String THIRD_CHECK_CHANGE = ZSA_GOV_URL + "app/feedbackDsf/isPass";
    //问题反馈列表
    public static final String THIRD_CHECK_CHANGE_INFO = ZSA_GOV_URL + "app/feedbackDsf/getListByResultId";

    //上传解释
    public static String UpExpalin_DSF = ZSA_GOV_URL + "app/checkDsf/updateExplain";
    //获取不合格项列表
    public static final String GET_UNQUALIFIED_LIST = ZSA_GOV_URL + "app/checkDsf/getUnqualifiedList";

    /**
     * The checkDsf actions from here on (getBatch, getResult, getResultRecord, getResultReserve,
     * publicityResult, deleteResult, checkClose, saveDraft, newConclusionSave, getStatistics,
     * getMyResultList, updateExplain) each also appear under check, checkLhfj and checkSpecial, so
     * the four controllers form parallel sets of constants.
     */
    public static final String THIRD_CHECK_BATCH = ZSA_GOV_URL + "app/checkDsf/getBatch";
    public static final String THIRD_CHECK_HANDLE = ZSA_GOV_URL + "app/checkDsf/resolve";
    public static final String THIRD_CHECK_LIST = ZSA_GOV_URL + "app/checkDsf/getMyResultList";
    public static final String THIRD_CHECK_PUBLICITY = ZSA_GOV_URL + "app/checkDsf/publicityResult";
    /**
     * Same address as THIRD_CHECK_LIST two constants above.
     */
    public static final String THIRD_CHECK_PUBLICITY_LIST = ZSA_GOV_URL + "app/checkDsf/getMyResultList";
    public static final String THIRD_CHECK_QUESTION_LIST = ZSA_GOV_URL + "app/educateModuleDsf/list";
    public static final String THIRD_CHECK_QUESTION_REVIEW = ZSA_GOV_URL + "app/checkDsf/getResultReserve";
    public static final String DSF_CHECK_TABLE = ZSA_GOV_URL + "app/checkDsf/getResultRecord";


    //分配企业
    public static final String CLAIM_ORGANIZATION = ZSA_GOV_URL + "app/sysOrganizationDsfxg/claimOrganization";
    //获取已认领的企业列表
    public static final String GET_CLAIM_COM = ZSA_GOV_URL + "app/sysOrganizationDsfxg/getClaimList";
    //获取基础信息
    public static final String GET_ENTERPRISE_INFOMATION_NEW_LIST = ZSA_GOV_URL + "app/sysOrganizationDsfxg/getDetailById";
    //获取基础信息过渡
    public static final String GET_ENTERPRISE_INFOMATION_OLD_LIST = ZSA_GOV_URL + "app/sysOrganizationDsfxg/getBaseMessage";

    /**
     * 自查整改
     */

    //获取任务列表
    public static final String GET_SELF_CHECK_LIST_GETMYRESULTLIST = ZSA_GOV_URL + "app/check/getMyResultList";

    //获取我的整改列表
    public static final String GET_SELF_CHECK_LIST_FEEDBACK = ZSA_GOV_URL + "app/check/getEnterpriseFeedback";

    public static final String GET_SELF_CHECK_LIST_PUBLICITYRESULT = ZSA_GOV_URL + "app/check/publicityResult";

    //删除整改结果
    public static final String GET_SELF_CHECK_LIST_DETAILRESULT = ZSA_GOV_URL + "app/check/deleteResult";
    public static final String GET_SELF_CHECK_LIST_CONCLUSIONSAVE = ZSA_GOV_URL + "app/check/newConclusionSave";
    /**
     * QIYEZGINFO three constants down holds the same address.
     */
    public static final String GET_SELF_CHECK_LIST_GETPEOPLELIST = ZSA_GOV_URL + "app/check/getPeopleList";
    public static final String GET_SELF_CHECK_LIST_GETRESULTLIST = ZSA_GOV_URL + "app/check/getResultList";
    public static final String GET_SELF_CHECK_LIST_GETSTATISTICS = ZSA_GOV_URL + "app/check/getStatistics";
    public static final String QIYEZGINFO = ZSA_GOV_URL + "app/check/getPeopleList";
    /**
     * saveDraft under check; ADD_THIRD_CHECK_TO_DRAFT, ADD_CHECK_LHPJ_TO_DRAFT and
     * ADD_HOTPOT_TO_DRAFT are its checkDsf, checkLhfj and checkSpecial counterparts.
     */
    public static final String ADD_CHECK_TO_DRAFT = ZSA_GOV_URL + "app/check/saveDraft";

    /**
     * 温度详情折线图
     */
    public static final String TEMPERATURE_DETAIL_LINE_SELECT = ZSA_GOV_URL + "app/wkNode/selectStatLine";
    //温度详情将列表
    public static final String TEMPERATURE_DETAIL_LIST = ZSA_GOV_URL + "app/wkNode/wkDetailList";

    // 修改温度节点名称
    public static final String TEMPERATURE_UPDATE_NAME = ZSA_GOV_URL + "app/wkNode/updateName";

    public static final String MONITOR_SELECTCHECKID = ZSA_GOV_URL + "app/monitor/selectCheckCodeByOrganizationId";

    /**
     * 大功率设备
     */
    public static final String GET_HIGH_POWER_DEVICE_DETAIL = ZSA_GOV_URL + "app/dftionStatistics/wkDetailList";
    public static final String GET_HIGH_POWER_DEVICE_LIST = ZSA_GOV_URL + "app/stock/getCqListByUser";
    public static final String GET_HIGH_POWER_DEVICE_TEMP_DATA = ZSA_GOV_URL + "app/wkNode/selectMinuteStatLine";

    /**
     * 人员资质变更
     */
    //获取列表
    public static final String STAFF_LIST = ZSA_GOV_URL + "app/userOrganization/getInspectorList";
    //根据id查看员工信息
    public static final String USER_ORGANIZATION_SELECTBYID = ZSA_GOV_URL + "app/userOrganization/selectById";
    //新建员工信息
    public static final String USER_ORGANIZATION_SAVE = ZSA_GOV_URL + "app/userOrganization/save";
    //删除员工信息
    public static final String USER_ORGANIZATION_DELETE = ZSA_GOV_URL + "app/userOrganization/deleteById";

    /**
     * 部门与班组
     */
    public static final String DEPARTMENT_SELECTDELISTBYUSERID = ZSA_GOV_URL + "app/department/selectOrganizationDepartment";
    public static final String BUMENINSERT = ZSA_GOV_URL + "app/department/insert";
    public static final String BUMENUPDATE = ZSA_GOV_URL + "app/department/update";
    /**
     * The department and team group delete endpoints are declared without final while their insert
     * and update neighbours are final, so only the two delete addresses can be reassigned at run
     * time.
     */
    public static String DEPARTMENT_Delete = ZSA_GOV_URL + "app/department/delete";
    public static final String GROUP_SELECTDELISTBYUSERID = ZSA_GOV_URL + "app/teamGroup/select";
    public static final String BANZUINSERT = ZSA_GOV_URL + "app/teamGroup/insert";
    public static final String BANZUUPDATE = ZSA_GOV_URL + "app/teamGroup/update";
    public static String BANZU_Delete = ZSA_GOV_URL + "app/teamGroup/delete";


    //获取切片的url
    public static final String GETURL_BY_BRANCHID = ZSA_GOV_URL + "app/taishun7906/getUrlByBranchId";
    /**
     * Same path as GETURL_BY_BRANCHID with Hls added to the action name, so the two reach separate
     * server actions.
     */
    public static final String GETURL_BY_BRANCHID_HLS = ZSA_GOV_URL + "app/taishun7906/getUrlByBranchIdHls";


    /**
     * 监控播放
     */
    //获取RtspUrl
    public static final String QUERYMONITOR_5010_RTSP = ZSA_OP_URL + "hikmessMonitor/queryMonitor5010Rtsp";
    /**
     * Built on ZSA_OP_URL, so it resolves under /zsaop/ with no "app/" segment, and moving
     * ZSA_GOV_URL leaves it in place.
     */
    public static final String SELECT_MONITOR_USER_BY_ORGANIZATION_ID = ZSA_OP_URL + "monitor/selectMonitorUserByOrganizationId";


    //快速预警新增
    public static final String SUQUCIKWARNING_ADD = ZSA_GOV_URL + "app/qucikWarning/insert";
    public static final String SUQUCIKWARNING_REGIONID = ZSA_GOV_URL + "app/qucikWarning/selectByRegionId";
    public static final String SUQUCIKWARNING_MY = ZSA_GOV_URL + "app/qucikWarning/selectByMyId";
    public static final String USER_SHIJING_DELETE = ZSA_GOV_URL + "app/qucikWarning/updateWarning";
    public static final String SUQUCIKWARNING_SELECTALL = ZSA_GOV_URL + "app/warningConfigure/selectAll";
    public static final String SUQUCIKWARNING_DETAIL = ZSA_GOV_URL + "app/qucikWarning/selectById";
    public static final String SUQUCIKWARNING_ISPASS = ZSA_GOV_URL + "app/qucikWarning/updateIsPass";


    /**
     * 检查抽样
     */
    public static final String SUSAMPLE_SELECT = ZSA_GOV_URL + "app/suSample/select";
    /**
     * Updates and deletes go to enSample while the select above goes to suSample, so the three
     * sampling constants span two controllers.
     */
    public static final String SAMPLE_UPDATE = ZSA_GOV_URL + "app/enSample/update";
    public static final String SAMPLE_DELETE = ZSA_GOV_URL + "app/enSample/delete";

    /**
     * 修改密码
     */
    public static final String MODIY_PWD = ZSA_GOV_URL + "app/user/updatePassword";

    //根据统计id获取统计的详情
    public static final String DFTION_DETIL = ZSA_GOV_URL + "app/dftionStatistics/selectDftionDetail";
    public static final String DFTION_LIST = ZSA_GOV_URL + "app/dftionStatistics/selectDftionList";
    public static final String DISINFECTION_LEDGER_DELETE = ZSA_GOV_URL + "app/dftionStatistics/deleteById";
    public static final String GET_TABLE_WARE_ACCOUNT = ZSA_GOV_URL + "app/dftionStatistics/cjDetailList";
    public static final String GET_TABLE_WARE_ACCOUNT_DETAIL = ZSA_GOV_URL + "app/dftionStatistics/infoDetailList";
    /**
     * Holds only a path, with no scheme or host, so it cannot be requested as is; a caller must
     * join it to a base first, and because it has no leading slash that base has to end in one, as
     * WFW_BASE_URL does. GET_PUBLIC_TOKEN and the zsadatamanage paths are built the same way.
     */
    public static final String USE_RECORD_DETAIL = "zsaledger/fuelUseRecord/detail";
    public static final String USE_RECORD_PAGE_LIST = "zsaledger/fuelUseRecord/pageList";
    //巡检的列表
    public static final String INSPECTIONSELECTLIST = ZSA_GOV_URL + "app/InspectionStatistics/selectInspectionList";
    public static final String INSPECTIONSELECT_SECOND_LIST = ZSA_GOV_URL + "app/InspectionStatistics/selectInspectionDetail";

    /**
     * 农药与废弃物台账
     */
    public static final String PESTICIDESBILL_DETAIL = ZSA_GOV_URL + "app/pesticidesBill/selectPesticidesBillDetail";
    public static final String PESTICIDESBILL_LIST = ZSA_GOV_URL + "app/pesticidesBill/selectPesticidesBillList";
    public static final String PESTICIDE_DELETE = ZSA_GOV_URL + "app/pesticidesBill/del";
    public static final String SELECT_WASTE_BILL_DETAIL = ZSA_GOV_URL + "app/wasteBill/selectWasteBillDetail";
    public static final String SELECT_WASTE_BILL_LIST = ZSA_GOV_URL + "app/wasteBill/selectWasteBillList";


    /**
     * 学校食堂
     */
    public static final String XY_DC = "https://cloud.vendor.example/schoolCheck/#/schoolCheck?superviseId=";
    /**
     * Ends in "userId=", so the caller appends the value, e.g. an id of 42 gives
     * "...isSupervise=1&userId=42". Plain string joining does not percent-encode, so a value
     * holding "&", "#" or a space must be encoded first; and because the query sits after "#/", it
     * lives in the fragment and is read by the page script.
     */
    public static final String XJ_ZP = "https://cloud.vendor.example/schoolCheck/#/patrolCapture?isSupervise=1&userId=";
    /**
     * This school address and the ones after it use hosts that no base constant in this class
     * holds, so each is edited on its own line.
     */
    public static final String SCHOOL_GOVERNMENT = "https://gov-b.example/zzdH5School/#/searchSchool?superviseId=";
    public static final String SCHOOL_GOVERNMENT_NEW = "https://gov-c.example/zzdH5/#/loadingPage?superviseId=";

    public static final String CY_YJS = "https://www.vendor.example/statusweb/h5/linanminiProgram/#/pages/login/loginIndex?userAccount=";

    /**
     * 视频监控
     */
    public static final String SHIPIN_URL = "https://www.vendor.example/statusweb/h5/sunshineVideoH5/#/monitor/index?allotType=1&organizationId=";
    /**
     * Appending an organization id after "receiveOrgId=" completes the address; since the query
     * follows "#/aiNav", it belongs to the fragment.
     */
    public static final String WEB_VIDEO_URL = "https://www.vendor.example/statusweb/zzd/index.html#/aiNav?receiveOrgId=";

    /**
     * H5页面
     */
    public static final String COM_INFO_WARNING = "https://www.vendor.example/statusweb/h5/gov-info-warning/index.html#/";
    /**
     * Carries a fixed query, "plaform=supervision", inside the fragment, so a caller adding more
     * parameters must start them with "&", not "?"; WD_YJ on the next line has the same shape.
     */
    public static final String DSB_YJ = "https://www.vendor.example/statusweb/h5/supervisionIot/#/mouseBaffleWarning?plaform=supervision";
    public static final String WD_YJ = "https://www.vendor.example/statusweb/h5/supervisionIot/#/temperatureWarning?plaform=supervision";
    /**
     * Ends in "?", so a caller appends a whole query such as "a=1&b=2" with no leading separator.
     * Here there is no "#", so that query reaches the server, while in FY_ZX, JY_JC and NB_HHB the
     * "?" follows "#/...", so their appended queries stay in the fragment.
     */
    public static final String DT_FX = "https://gov-a.example/checkModule/quantizedNew?";
    public static final String FY_ZX = "https://portal.example/statusweb/h5/epidemitcAdmin/#/epidemitcIndex?";
    public static final String JY_JC = "https://cloud.vendor.example//statusweb/h5/detectionmodule/#/index?";
    public static final String NB_HHB = "https://cloud.vendor.example/ningboBillboard/#/supervise/index?";
    /**
     * The three print pages share the recordTable folder and differ by file name. Each ends in
     * "id=", and since these addresses have no "#", the appended id is sent to the server as a
     * real query parameter.
     */
    public static final String PRINT_URL_1889 = "https://www.vendor.example/statusweb/h5/recordTable/getscore.html?id=";
    public static final String PRINT_URL_506 = "https://www.vendor.example/statusweb/h5/recordTable/points.html?id=";
    public static final String PRINT_URL_507 = "https://www.vendor.example/statusweb/h5/recordTable/index.html?id=";
    public static final String PRIVACY_PROTOCOL = "https://www.vendor.example/statusweb/h5/govAgreement/privacy.html";
    public static final String PRIVACY_PROTOCOL_USER = "https://www.vendor.example/statusweb/h5/govAgreement/index.html";
    /**
     * This and the _NEW version on the next line use different hosts and routes (selectMenu versus
     * loadSelectMenu), yet both expect the user id appended at the end.
     */
    public static final String RURAL_FAMILY_FEAST = "https://cloud.vendor.example/pro_zsaGoods/#/selectMenu?userId=";
    public static final String RURAL_FAMILY_FEAST_NEW = "https://gov-c.example/zzdH5/#/loadSelectMenu?userId=";
    /**
     * SUN_BLOCK takes a parentId and SUN_BLOCK_DETAIL an id, both appended after the fragment
     * route.
     */
    public static final String SUN_BLOCK = "https://cloud.vendor.example/statusweb/h5/sunShineBlock/#/sunShineBlock?parentId=";
    public static final String SUN_BLOCK_DETAIL = "https://cloud.vendor.example/statusweb/h5/sunShineBlock/#/detailSunShineBlockCopy?id=";
    /**
     * Ends in "#/", so the caller appends the route name, and nothing after the hash reaches the
     * server.
     */
    public static final String THIRD_MANAGE = "https://cloud.vendor.example/statusweb/h5/yqTpmUniH5/#/";
    /**
     * The host carries an explicit port, 9443, which is part of the address; without it, requests
     * would go to the scheme's default port.
     */
    public static final String ZD_HD_BZ = "https://gov-d.example:9443/majorActivity/#/activityList?superviseId=";

    //保留问题
    public static final String CHECK_GETRESULTRESERVE = ZSA_GOV_URL + "app/check/getResultReserve";
    //随机检查的结果
    public static final String GET_TEST_LIST = ZSA_GOV_URL + "app/exam/getCheckExams";
    //公示检查结果
    public static final String CHECK_PUBLICITYSAVE = ZSA_GOV_URL + "app/check/publicitySave";

    //根据线上考试id获取批次
    public static final String CHECK_GETBATCH = ZSA_GOV_URL + "app/check/getBatch";

    /**
     * 图片验证码
     */
    public static final String GET_IMG_CODE_USING = "https://cloud.vendor.example/pro-access-collect/log-collect-server/log/accessLog/getImgCode";

    /**
     * GET_IMG_CODE_USING, this one and REQUEST_LIMIT_USING all begin with the DATA_MASKING_URL
     * text but are written out in full, so they do not follow changes to that constant.
     */
    public static final String CHECK_IMG_CODE_USING = "https://cloud.vendor.example/pro-access-collect/log-collect-server/log/accessLog/checkImgCode";

    public static final String REQUEST_LIMIT_USING = "https://cloud.vendor.example/pro-access-collect/log-collect-server/log/accessLog/requestLimit";
    // 更多设备
    public static final String STICK_MORE_DEVICE_LIST = ZSA_GOV_URL + "app/stockItem/selectList";
    // 更多设备-太空杀菌微波消毒柜-查看实时设备
    public static final String GET_DISINFECTION_DETAIL = ZSA_GOV_URL + "app/stock/selectDetails1";
    // 设备预警历史
    public static final String GET_DEVICE_WARINING_HIS = ZSA_GOV_URL + "app/stock/selectStockHistoryStament";
    // 查看远红外光栅消毒机设备
    public static final String GET_INFRARED_GRATING_DETAIL = ZSA_GOV_URL + "app/stock/selectDetails20";
    // 数据脱敏的地址
    public static final String DATA_MASKING_URL = "https://cloud.vendor.example/pro-access-collect/";
    //查询统计图例
    public static final String SYNTHETICAL_LIST = ZSA_GOV_URL + "app/syntheticalStatistics/selectSyntheticalList";
    public static final String SYNTHETICAL_SETAIL = ZSA_GOV_URL + "app/syntheticalStatistics/selectSyntheticalDetail";
    /**
     * Path only, with no host, like the other zsadatamanage constants on the following lines; each
     * must be joined to a base ending in a slash before it can be requested.
     */
    public static final String SYNC_TASK_ID = "zsadatamanage/riskRuleScore/zheShiAnTask/supCheckTaskEnd";
    public static final String SELF_CHECK_TASK_DETAIL = "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/querySelfCheckInfo";
    public static final String GET_SELF_CHECK = "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/addSelfCheckAuditUser";
    // 同步检查的结果
    public static final String SYNC_TASK_ID_AFTER_PASS_AUDIT = "zsadatamanage/riskRuleScore/zheShiAnTask/passTheAudit";
    public static final String SELF_CHECK_LIST = "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/querySelfCheckList";
    public static final String SELF_TASK_HANDLE = "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/addSelfCheckAudit";
    public static final String CANCEL_SELF_CHECK = "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/addSelfCheckCancel";
    /**
     * exam/selectBaseListEs; STAFF_INSPECTION_QIYE_LIST uses the same action name under userCheck,
     * a separate address.
     */
    public static final String SELECT_BASELISTES = ZSA_GOV_URL + "app/exam/selectBaseListEs";


    /**
     * Same address as ORG_EXAMINE_INSERT near the end; QIYE_DEL on the next line deletes through
     * the same controller.
     */
    public static final String INSERT_SELECTIVE = ZSA_GOV_URL + "app/sysOrganizationDsfxg/insertSelective";
    public static final String QIYE_DEL = ZSA_GOV_URL + "app/sysOrganizationDsfxg/delete";
    /**
     * Unlike most H5 links here, this address has no "#", so the appended orgId travels to the
     * server as a normal query parameter.
     */
    public static final String HEALTH_CODE_URL = "https://www.vendor.example/statusweb/h5/healthCode/jumpbox.html?orgId=";


    /**
     * Path only, under zsaiot, with no host; it can be requested only after a caller joins it to a
     * base.
     */
    public static final String QUERY_EXIST = "zsaiot/stockwarningstat/api/queryExist";

    public static final String CHECK_LHPJ_QUESTION_LIST = ZSA_GOV_URL + "app/educateModuleLhfj/list";
    /**
     * Same address as CHECK_LHPJ_LIST further down.
     */
    public static final String CHECK_LHPJ_PUBLICITY_LIST = ZSA_GOV_URL + "app/checkLhfj/getMyResultList";
    //提交答卷
    public static final String THIRD_CHECK_SUBMIT_ANSWER = ZSA_GOV_URL + "app/educateModuleDsf/publicitySave";

    public static final String SUBMIT_CHECK_LHPJ = ZSA_GOV_URL + "app/checkLhfj/newConclusionSave";

    // 发布结果
    public static final String CHECK_LHPJ_PUBLICITY = ZSA_GOV_URL + "app/checkLhfj/publicityResult";
    // 结果保留的查询
    public static final String CHECK_LHPJ_QUESTION_REVIEW = ZSA_GOV_URL + "app/checkLhfj/getResultReserve";

    public static final String CHECK_LHPJ_SUBMIT_ANSWER = ZSA_GOV_URL + "app/educateModuleLhfj/publicitySave";

    /**
     * checkClose exists under checkLhfj here, under checkSpecial (ZXJC_SET_CHECK_CLOSE), under
     * check (JDJC_SET_CHECK_CLOSE) and under checkDsf (DSFJC_SET_CHECK_CLOSE).
     */
    public static final String LHFJ_SET_CHECK_CLOSE = ZSA_GOV_URL + "app/checkLhfj/checkClose";
    public static final String LHFJ_CHECK_TABLE = ZSA_GOV_URL + "app/checkLhfj/getResultRecord";
    /**
     * Points at getStatistics, the action that ADD_THIRD_CHECK, GET_HOTPOT_INFO and
     * GET_SELF_CHECK_LIST_GETSTATISTICS reach under the other check controllers.
     */
    public static final String ADD_CHECK_LHPJ = ZSA_GOV_URL + "app/checkLhfj/getStatistics";

    public static final String ADD_CHECK_LHPJ_TO_DRAFT = ZSA_GOV_URL + "app/checkLhfj/saveDraft";
    public static final String CHECK_LHPJ_LIST = ZSA_GOV_URL + "app/checkLhfj/getMyResultList";
    public static final String CHECK_LHPJ_BATCH = ZSA_GOV_URL + "app/checkLhfj/getBatch";
    public static final String CHECK_LHPJ_DELETE = ZSA_GOV_URL + "app/checkLhfj/deleteResult";
    public static final String CHECK_LHPJ_DETAIL = ZSA_GOV_URL + "app/checkLhfj/getResult";

    // 根据组织id获取组织的员工信息
    public static final String GET_EXECUTOR_LIST = ZSA_GOV_URL + "app/assignment/selectSupervisorList";
    //获取可指派员工的预警企业列表
    public static final String GET_SAMPLING_WARNING_LIST = ZSA_GOV_URL + "app/assignment/selectAllAssignment";
    public static final String GET_ORG_LIST = ZSA_GOV_URL + "app/checkGroup/getOrgList";
    //获取获取我的预警列表
    public static final String GET_MINE_SAMPLING_WARNING_LIST = ZSA_GOV_URL + "app/assignment/selectAssignmentByUserId";
    public static final String SEND_PUSH_TO_PERSON = ZSA_GOV_URL + "app/assignment/sendApp";
    public static final String SEND_MSG_TO_PERSON = ZSA_GOV_URL + "app/assignment/messageSms";

    //获取任务详情
    public static final String GET_TASK_DETAIL = ZSA_GOV_URL + "app/assignment/selectAssignmentById";
    //获取任务统计
    public static final String GET_TASK_UN_HANDLE = ZSA_GOV_URL + "app/assignment/selectTaskStatistics";
    //提交该小组与员工信息
    public static final String SUBMIT_ASSIGN = ZSA_GOV_URL + "app/assignment/submitTo";
    //提交反馈结果
    public static final String SUBMIT_FEEDBACK = ZSA_GOV_URL + "app/assignment/submitAssignment";

    //处理消毒告警
    public static final String HAND_DISINFECTION_WARNING_HANNLDE = ZSA_GOV_URL + "app/stock/updateWarnHandle";
    //删除检查组
    public static final String DELETE_CHECK_GROUP = ZSA_GOV_URL + "app/checkGroup/deleteCheckGroup";
    //创建检查任务
    public static final String INSERT_CHECK_GROUP = ZSA_GOV_URL + "app/checkGroup/insertCheckGroup";

    public static final String GET_CHECK_GROUP_LIST = ZSA_GOV_URL + "app/checkGroup/getCheckGroupList";

    public static final String GET_BLOCK_MANAGER_LIST = ZSA_GOV_URL + "app/checkGroup/getBlockManagerList";


    //获取预警信息
    public static final String GET_COMMAND_CENTRE_TASK = ZSA_GOV_URL + "app/assignment/selectAssignment";

    public static final String RECEIVE_WARNING_TASK = ZSA_GOV_URL + "app/assignment/receiveAssignment";

    public static final String RETURN_WARNING_TASK = ZSA_GOV_URL + "app/assignment/revokeAssignment";

    /**
     * Same address as GET_RESULT_LIST_FOR_SPECIAL further down.
     */
    public static final String GET_SPECIAL_LIST = ZSA_GOV_URL + "app/checkSpecial/getMyResultList";

    public static final String GET_SPECIAL_CHECK_TASK_LIST = ZSA_GOV_URL + "app/checkSpecial/getPageInfo";
    public static final String GET_SPECIAL_CHECK_TASK_DETAIL = ZSA_GOV_URL + "app/checkSpecial/selectByDto";

    public static final String CHECK_SPECIAL_BATCH = ZSA_GOV_URL + "app/checkSpecial/getBatch";
    public static final String CHECK_SPECIAL_DETAIL = ZSA_GOV_URL + "app/checkSpecial/getResult";
    /**
     * Same address as CHECK_SPECIAL_DETAIL above it.
     */
    public static final String CHECK_SPECIAL_GS_DETAIL = ZSA_GOV_URL + "app/checkSpecial/getResult";
    public static final String CHECK_SPECIAL_PUBLICITY = ZSA_GOV_URL + "app/checkSpecial/publicityResult";
    public static final String CHECK_SPECIAL_QUESTION_LIST = ZSA_GOV_URL + "app/educateModuleSpecial/list";
    public static final String CHECK_SPECIAL_QUESTION_REVIEW = ZSA_GOV_URL + "app/checkSpecial/getResultReserve";
    public static final String CHECK_SPECIAL_SUBMIT_ANSWER = ZSA_GOV_URL + "app/educateModuleSpecial/publicitySave";
    public static final String DELETE_SPECIAL_LIST = ZSA_GOV_URL + "app/checkSpecial/deleteResult";

    /**
     * Both online catering links set isZZD=0 in the fragment query and expect the supervise id
     * appended after "superviseId=".
     */
    public static final String ZHDC = "https://gov-b.example/onlineCatering/#/onlineIndex?isZZD=0&superviseId=";
    public static final String JKZ_HY = "https://gov-b.example/onlineCatering/#/healthVerification?isZZD=0&superviseId=";

    public static final String GET_YEAR_DINNER_LIST = ZSA_GOV_URL + "app/yearDinner/getList";
    public static final String GET_YEAR_DINNER_DETAIL = ZSA_GOV_URL + "app/yearDinner/findById";
    public static final String ADD_YEAR_DINNER_FEEDBACK = ZSA_GOV_URL + "app/yearDinner/insertFeedBack";

    public static final String GET_INFOMATION = ZSA_GOV_URL + "app/informationConfig/findInformationOrg";

    /**
     * Equal to ZSA_GOV_URL + "html/" but written out; it sits outside the "app/" tree and ends in
     * a slash, so a caller appends a page path to it.
     */
    public static final String INFOMATION_URL = "https://www.vendor.example/zsagov/html/";
    public static final String INFOMATION_NEW = "https://www.vendor.example/statusweb/h5/hyzx/#/home";
    public static final String ZXJC_SET_CHECK_CLOSE = ZSA_GOV_URL + "app/checkSpecial/checkClose";
    public static final String GET_DEDUCTION_STATISTICS = ZSA_GOV_URL + "app/checkSpecial/selectOrgScoer";

    public static final String SPECIAL_CHECK_TABLE = ZSA_GOV_URL + "app/checkSpecial/getResultRecord";

    public static final String SPECIAL_GET_LIST_BY_RESULT_ID = ZSA_GOV_URL + "app/feedbackSpecial/getListByResultId";

    public static final String FEEDBACK_SPECIAL = ZSA_GOV_URL + "app/feedbackSpecial/isPass";
    /**
     * Not final, like UpExpalin and UpExpalin_DSF, so it may be reassigned at run time.
     */
    public static String SPECIAL_UPLOAD_EXPLAIN = ZSA_GOV_URL + "app/checkSpecial/updateExplain";
    public static final String GET_HEALTH_CODE_BY_ORGANIZATION = ZSA_GOV_URL + "app/healthRule/getHealthCodeByOrganization";


    public static final String GET_ORGAN_LIST_BY_CONDITION = ZSA_GOV_URL + "app/organization/getOrganListByCondition";
    public static final String GET_ORGAN_DETAILS = ZSA_GOV_URL + "app/organization/getOrganDetails";
    // 员工健康证
    public static final String GET_HEALTH_CERTIFICATE = ZSA_GOV_URL + "app/healthCertificate/getHealthCertificate";


    public static final String GET_HEALTH_CERTIFICATE_LIST = ZSA_GOV_URL + "app/healthCertificate/getHealthCertificatePageInfo";
    public static final String UPLOAD_VIDEO_SUCCESS = "https://media.vendor.example/zsaVideos/app/videoFile/uploadSuccess";
    /**
     * Both image upload addresses here are non-final, so any class can point uploads elsewhere at
     * run time; they differ only in the action name, uploadFast versus uploadFastNew2.
     */
    public static  String UPLOAD_FILE = "https://media.vendor.example/zsaImg/fastDfs/uploadFast";
    public static  String UPLOAD_FILE_NEW = "https://media.vendor.example/zsaImg/fastDfs/uploadFastNew2";
    /**
     * Video uploads go to this address on the media host, while UPLOAD_10M_FILE below sends files
     * to the FILE_PREFIX service; only the latter follows a change of FILE_PREFIX.
     */
    public static final String UPLOAD_10M_VIDEO = "https://media.vendor.example/zsaVideos/app/videoFile/uploadVideo";
    public static final String UPLOAD_10M_FILE = FILE_PREFIX + "fileupload/file/uploadFile";


    /**
     * GET_TRANSFER_TASK, GET_TRANSFER_LIST and GET_TRANSFER_NEW hold the same address, and
     * CONFIRM_VIEW_TRANSFER, RECEIE_TRANSFER_TASK, CANCLE_TRANSFER_TASK and COMMIT_TRANSFER_TASK
     * all share checkDsf/updateCheck, so the server can tell these cases apart only by what each
     * request carries.
     */
    public static final String GET_TRANSFER_TASK = ZSA_GOV_URL + "app/checkDsf/getTransferList";
    public static final String GET_TRANSFER_LIST = ZSA_GOV_URL + "app/checkDsf/getTransferList";
    public static final String CONFIRM_VIEW_TRANSFER = ZSA_GOV_URL + "app/checkDsf/updateCheck";
    public static final String RECEIE_TRANSFER_TASK = ZSA_GOV_URL + "app/checkDsf/updateCheck";
    public static final String CANCLE_TRANSFER_TASK = ZSA_GOV_URL + "app/checkDsf/updateCheck";
    public static final String COMMIT_TRANSFER_TASK = ZSA_GOV_URL + "app/checkDsf/updateCheck";
    public static final String GET_TRANSFER_NEW = ZSA_GOV_URL + "app/checkDsf/getTransferList";


    // 获取上传图片地址
    public static final String GET_UPLOAD_IMG_URL = FILE_PREFIX + "file-upload/file/getUrl";

    /**
     * checkDsf counterpart of GET_SELF_CHECK_LIST_GETSTATISTICS.
     */
    public static final String ADD_THIRD_CHECK = ZSA_GOV_URL + "app/checkDsf/getStatistics";

    public static final String GET_HAND_DISINFECTION_WARNING_LIST = ZSA_GOV_URL + "app/stock/getDisinfectWarnPage";


    public static final String CHECK_DETAIL = ZSA_GOV_URL + "app/check/getResult";
    public static final String CHECK_TABLE = ZSA_GOV_URL + "app/check/getResultRecord";
    // 详情
    public static final String THIRD_CHECK_DETAIL = ZSA_GOV_URL + "app/checkDsf/getResult";

    //爱心档口模块
    public static final String GET_DINNER_DISINFECTION_ACCOUNT_LIST = ZSA_GOV_URL + "app/partyDftionProjects/selectDftionList";

    public static final String GET_DINNER_DISINFECTION_ACCOUNT_DETAIL = ZSA_GOV_URL + "app/partyDftionProjects/selectDftionDetail";

    public static final String GET_DINNER_SAMPLE_ACCOUNT_LIST = ZSA_GOV_URL + "app/partySample/select";

    public static final String GET_DINNER_PURCHASE_LEDGER_LIST = ZSA_GOV_URL + "app/partyWarehousCg/selectPage";

    public static final String GET_DINNER_PURCHASE_LEDGER_DETAIL = ZSA_GOV_URL + "app/partyWarehousCg/selectDetail";

    public static final String GET_DINNER_PURCHASE_LEDGER_DETAIL_LIST = ZSA_GOV_URL + "app/partyWarehousCg/selectDetailPage";

    //保存草稿
    public static final String ADD_THIRD_CHECK_TO_DRAFT = ZSA_GOV_URL + "app/checkDsf/saveDraft";

    public static final String ADD_TEST_PAPER = ZSA_GOV_URL + "app/userCheck/insertCheckTest";

    /**
     * punishScene and punishReforming each use selectAppBaseList, insertSelective, selectPage,
     * selectByPrimaryKey, deleteByPrimaryKey and printByPdf, while punishDecision and
     * punishSceneRecord below use selectAppBaseList, insert, select, selectDetail and getPdf.
     */
    public static final String ADD_DDCF = ZSA_GOV_URL + "app/punishScene/insertSelective";

    public static final String GET_DCCF_LIST = ZSA_GOV_URL + "app/punishScene/selectPage";

    //删除调查处罚
    public static final String DELETE_DCCF = ZSA_GOV_URL + "app/punishScene/deleteByPrimaryKey";

    public static final String GET_DDCF_DETAIL = ZSA_GOV_URL + "app/punishScene/selectByPrimaryKey";

    public static final String GET_DDCF_COMPANY_LIST = ZSA_GOV_URL + "app/punishScene/selectAppBaseList";

    public static final String PUNSISH_PRINT = ZSA_GOV_URL + "app/punishScene/printByPdf";

    public static final String GET_ORDER_COMPANY_LIST = ZSA_GOV_URL + "app/punishReforming/selectAppBaseList";
    public static final String GET_ORDER_LIST = ZSA_GOV_URL + "app/punishReforming/selectPage";

    public static final String DELETE_ZLZG = ZSA_GOV_URL + "app/punishReforming/deleteByPrimaryKey";

    public static final String ADD_ZLZG = ZSA_GOV_URL + "app/punishReforming/insertSelective";

    /**
     * Reaches punishReforming/send, an action the punishScene constants do not have.
     */
    public static final String SEND = ZSA_GOV_URL + "app/punishReforming/send";

    public static final String ORDER_TYPE = ZSA_GOV_URL + "app/punishConfigureItem/selectList";

    /**
     * 行政处罚决定
     */
    public static final String ADMINISTRATIVE_COMPANY_SELECT = ZSA_GOV_URL + "app/punishDecision/selectAppBaseList";
    public static final String ADMINISTRATIVE_DETAIL = ZSA_GOV_URL + "app/punishDecision/selectDetail";
    public static final String ADMINISTRATIVE_INSERT = ZSA_GOV_URL + "app/punishDecision/insert";
    public static final String ADMINISTRATIVE_LIST = ZSA_GOV_URL + "app/punishDecision/select";
    public static final String ADMINISTRATIVE_PRINT = ZSA_GOV_URL + "app/punishDecision/getPdf";

    /**
     * 现场笔录
     */
    public static final String FIELD_RECORD_COMPANY_SELECT = ZSA_GOV_URL + "app/punishSceneRecord/selectAppBaseList";
    public static final String FIELD_RECORD_DETAIL = ZSA_GOV_URL + "app/punishSceneRecord/selectDetail";
    public static final String FIELD_RECORD_INSERT = ZSA_GOV_URL + "app/punishSceneRecord/insert";
    public static final String FIELD_RECORD_LIST = ZSA_GOV_URL + "app/punishSceneRecord/select";
    public static final String FIELD_RECORD_PRINT = ZSA_GOV_URL + "app/punishSceneRecord/getPdf";

    /**
     * punishLaw has insert, selectDetail and select here, plus getCode in GET_RECORD_CODE, but no
     * print action among these constants.
     */
    public static final String PHOTO_RECORD_ADD = ZSA_GOV_URL + "app/punishLaw/insert";
    public static final String RECORD_DETAIL = ZSA_GOV_URL + "app/punishLaw/selectDetail";
    public static final String SITE_RECORD_LIST = ZSA_GOV_URL + "app/punishLaw/select";

    /**
     * 无证上报
     */
    public static final String ADD_NO_LICENSE = ZSA_GOV_URL + "app/unReport/insert";
    /**
     * DELETE_NO_LICENSE, EDIT_NO_LICENSE and NO_LICENSE_HANDLE all point at unReport/update, so
     * deleting, editing and handling differ only in the request content, not the address.
     */
    public static final String DELETE_NO_LICENSE = ZSA_GOV_URL + "app/unReport/update";
    public static final String EDIT_NO_LICENSE = ZSA_GOV_URL + "app/unReport/update";
    public static final String GET_NO_LICENSE_LIST = ZSA_GOV_URL + "app/unReport/select";
    public static final String GET_NO_LICENSE_TYPE = ZSA_GOV_URL + "app/unReport/selectGroupByType";
    public static final String NO_LICENSE_DETAIL = ZSA_GOV_URL + "app/unReport/detail";
    public static final String NO_LICENSE_HANDLE = ZSA_GOV_URL + "app/unReport/update";

    public static final String ADMIN_LIST = ZSA_GOV_URL + "app/securityPersonne/selectSecurityPersonneList";
    public static final String ADD_ADMIN = ZSA_GOV_URL + "app/securityPersonne/insertSecurityPersonne";

    public static final String ADMIN_DETAIL = ZSA_GOV_URL + "app/securityPersonne/selectSecurityPersonneById";

    public static final String ADMIN_EDIT = ZSA_GOV_URL + "app/securityPersonne/updateSecurityPersonne";

    public static final String ADMIN_DELETE = ZSA_GOV_URL + "app/securityPersonne/deleteSecurityPersonne";
    // 图谱
    public static final String SITUATION_SELECT_LEDGER = ZSA_GOV_URL + "app/situation/selectLedgerArea";

    public static final String SITUATION_SELECT_SUN = ZSA_GOV_URL + "app/situation/selectSunKitchenSituation";

    public static final String SITUATION_SELECT_SUN_LIST = ZSA_GOV_URL + "app/situation/selectSunKitchenSituationList";

    public static final String SITUATION_CHECK_AREA = ZSA_GOV_URL + "app/situation/selectCheckArea";
    public static final String SITUATION_CHECK_LINE = ZSA_GOV_URL + "app/situation/selectCheckLine";
    public static final String SITUATION_DIAGRAM = ZSA_GOV_URL + "app/situation/getOrgSituationDiagram";
    public static final String SITUATION_USER_DIAGRAM = ZSA_GOV_URL + "app/situation/getUserSituationDiagram";

    /**
     * check and checkDsf counterparts of LHFJ_SET_CHECK_CLOSE and ZXJC_SET_CHECK_CLOSE.
     */
    public static final String JDJC_SET_CHECK_CLOSE = ZSA_GOV_URL + "app/check/checkClose";
    public static final String DSFJC_SET_CHECK_CLOSE = ZSA_GOV_URL + "app/checkDsf/checkClose";


    public static final String GET_LOGIN_NAME = ZSA_GOV_URL + "app/userOrganization/getLoginName";
    public static final String SAVE_LOGIN_NAME = ZSA_GOV_URL + "app/userOrganization/allotAccount";


    /**
     * Same address as ORGANIZATION_UPDATEORGANIZATION_DETAIL; the next constant likewise equals
     * ORGANIZATION_SELECT_ORGANIZATION_MESSAGE.
     */
    public static final String UPDATE_ORG_INFO = ZSA_GOV_URL + "app/organization/updateOrganizationDetail";

    public static final String ORGANIZATION_SELECTORGNIZATION_EDITOR_NESSAGE = ZSA_GOV_URL + "app/organization/selectOrganizationMessage";



    /**
     * feedback counterpart of THIRD_CHECK_CHANGE_INFO and SPECIAL_GET_LIST_BY_RESULT_ID, which use
     * getListByResultId under feedbackDsf and feedbackSpecial.
     */
    public static final String ORGININFO = ZSA_GOV_URL + "app/feedback/getListByResultId";

    /**
     * USER_AUTH_SERVER_URL on the next line starts with this text but is a separate literal, so it
     * does not move when this base changes.
     */
    public static final String USER_AUTH_SERVER = "https://cloud.vendor.example/pro-linan-repast-api/userauthserver/";

    public static final String USER_AUTH_SERVER_URL = "https://cloud.vendor.example/pro-linan-repast-api/userauthserver/systemUser/loginNameCheck";
    public static final String LABEL_ITEM_SELECT_LIST = ZSA_GOV_URL + "app/labelItem/selectList";
    public static final String LABEL_ITEM_GET_BY_ORGANIZATION = ZSA_GOV_URL + "app/labelItem/getByOrganizationId";
    public static final String LABEL_ITEM_GET_UPDATE_ORGANIZATION_LABEL = ZSA_GOV_URL + "app/labelItem/updateOrganizationLabel";

    /**
     * THIRD_CHECK_SUBMIT_ANSWER, CHECK_LHPJ_SUBMIT_ANSWER and CHECK_SPECIAL_SUBMIT_ANSWER reach
     * the same publicitySave action under the Dsf, Lhfj and Special modules, and SUBMIT_JQ_QUE
     * reaches it under checkJq.
     */
    public static final String SUMITQUESTIOS_NEWURL = ZSA_GOV_URL + "app/educateModule/publicitySave";
    public static final String NEWQUESTION_URL = ZSA_GOV_URL + "app/educateModule/list";


    public static final String IS_HAVE_MANAGE_PERMISSION = ZSA_GOV_URL + "app/system/isHaveManagePermission";

    // 员工巡检客户端接口
    public static final String STAFF_INSPECTION_LIST = ZSA_GOV_URL + "app/userCheck/selectCheckUsers";
    public static final String STAFF_INSPECTION_DUTY_LIST = ZSA_GOV_URL + "app/userCheck/selectUserDutyList";
    public static final String STAFF_INSPECTION_QIYE_LIST = ZSA_GOV_URL + "app/userCheck/selectBaseListEs";
    public static final String STAFF_INSPECTION_DETAIL = ZSA_GOV_URL + "app/userCheck/selectUserCehckInfo";
    public static final String STAFF_INSPECTION_STAFF_LIST = ZSA_GOV_URL + "app/userCheck/selectUsers";

    public static final String USER_UPDATEUSER = ZSA_GOV_URL + "app/user/updateUser";

    public static final String USERORGANIZATION_GET_HEALTH = ZSA_GOV_URL + "app/kitchen/employeeDataNew";

    public static final String TEST_PAPER_LIST = ZSA_GOV_URL + "app/userCheck/selectUserCheckConfig";

    public static final String TEST_PAPER_CONFIGURATION = ZSA_GOV_URL + "app/userCheck/selectUserCheckConfigById";

    public static final String USER_SELECTBYID = ZSA_GOV_URL + "app/user/selectById";
    public static final String UPDATE_LNG_LAT = ZSA_GOV_URL + "app/user/updateIngByUserId";

    /**
     * 活动
     */
    public static final String ACTIVITY_ASAVEACTIVITY_RESULT = ZSA_GOV_URL + "app/activity/saveActivityResult";
    public static final String ACTIVITY_DELETE = ZSA_GOV_URL + "app/activity/deleteBypActivityId";
    public static final String ACTIVITY_DELETEBYID = ZSA_GOV_URL + "app/activity/deleteById";
    public static final String ACTIVITY_SAVE_ACTIVITY = ZSA_GOV_URL + "app/activity/saveActivity";
    public static final String ACTIVITY_SELEALL = ZSA_GOV_URL + "app/activity/selectAllByOrganizationId";
    public static final String ACTIVITY_SELECTBYACTIVITYID = ZSA_GOV_URL + "app/activity/selectByActivityId";
    public static final String ACTIVITY_SELECT_ORGANIZATIONID = ZSA_GOV_URL + "app/activity/selectByOrganizationId";

    /**
     * 公众评价
     */
    public static final String SELLER_COUNTLEVEL = ZSA_GOV_URL + "app/publicJudge/countJudgeLevel";
    public static final String SELLER_GETJUDGELIST = ZSA_GOV_URL + "app/publicJudge/getJudgeList";
    public static final String SELLER_INSERTJUDGE = ZSA_GOV_URL + "app/publicJudge/insertJudge";

    /**
     * Same address as DICTIONARY_DICTIONARY further down.
     */
    public static final String JIANDUTYPE = ZSA_GOV_URL + "app/dictionary/getDictionaryByType";
    public static final String JMS_NEW = ZSA_GOV_URL + "app/Problem/getPtf";

    public static final String ORGANIZATION_ELSECTPEOPLE_LIST = ZSA_GOV_URL + "app/userOrganization/selectPeopleList";
    public static final String ORGANIZATION_EMPLOYEEDATA = ZSA_GOV_URL + "app/kitchen/appEmployeeData";
    public static final String ORGANIZATION_INSERT_PARTNERSHIP_SELECT_ISRELATIONSHIP = ZSA_GOV_URL + "app/partnership/selectIsRelationship";
    public static final String ORGANIZATION_INSERT_PARTNERSHIP_SELECT_BYLICENSENO = ZSA_GOV_URL + "app/partnership/selectOrganizationDetailByLicenseno";
    public static final String ORGANIZATION_INSERT_PARTNERSHIP_DETAIL = ZSA_GOV_URL + "app/partnership/insertPartnershipOranizationDetail";
    public static final String ORGANIZATION_INSERT_PARTNERSHIP = ZSA_GOV_URL + "app/partnership/insertPartnership";
    public static final String ORGANIZATION_SELECTER_PARTNERSHIP_LIST = ZSA_GOV_URL + "app/partnership/selectPartnershipOrganizationListByOrganizationId";
    /**
     * Same address as ORGANIZATION_UPDATEORGANIZATION_HOME_SELECT_HOME_FOOD, whose path is also
     * selectOrganizationHomeMadeFood; the updateOrganizationHomeMadeFood path is held by
     * ORGANIZATION_UPDATEORGANIZATION_HOME_MADEFOOD.
     */
    public static final String ORGANIZATION_SELECTORGNIZATION_HOME_MADEFOOD = ZSA_GOV_URL + "app/organization/selectOrganizationHomeMadeFood";
    public static final String ORGANIZATION_SELECTER_PARTNERSHIP_DETAIL = ZSA_GOV_URL + "app/partnership/selectPartnershipOrganizationDetail";
    public static final String ORGANIZATION_NEW_GETIMGBYTYPE = ZSA_GOV_URL + "app/organizationImgDsfxg/getImgByType";
    public static final String ORGANIZATION_EMPLOYEE_SELECTHEALTH = ZSA_GOV_URL + "app/organizationEmployee/selectHealthImgByOrganizationId";
    public static final String ORGANIZATION_SELECTORGNIZATION_SAFETYBOOK = ZSA_GOV_URL + "app/organization/selectOrganizationSafetyBook";
    public static final String ORGANIZATION_SELECTORGNIZATION_SAFETY = ZSA_GOV_URL + "app/organization/selectOrganizationSafety";
    public static final String ORGANIZATION_SELECTORGNIZATION_LICENSE = ZSA_GOV_URL + "app/organization/selectOrganizationLicense";
    public static final String ORGANIZATION_SELECT_BASE_ORGANIZATION_MESSAGE = ZSA_GOV_URL + "app/organization/selectBaseOrganizationDetail";
    public static final String ORGANIZATION_UPDATEORGANIZATION_SAFETY = ZSA_GOV_URL + "app/organization/updateOrganizationSafety";
    /**
     * Reads organization/getImgByType, while ORGANIZATION_NEW_GETIMGBYTYPE reads
     * organizationImgDsfxg/getImgByType, so the two image lookups reach different controllers.
     */
    public static final String ORGANIZATION_UPDATE_GETIMGBYTYPE = ZSA_GOV_URL + "app/organization/getImgByType";
    public static final String ORGANIZATION_UPDATERATING = ZSA_GOV_URL + "app/organization/updateRating";
    public static final String ORGANIZATION_UPDATEORGANIZATION_DETAIL = ZSA_GOV_URL + "app/organization/updateOrganizationDetail";
    public static final String ORGANIZATION_SELECTORGANIZATIOND = ZSA_GOV_URL + "app/organization/selectOrganizationDetail";
    public static final String ORGANIZATION_SELECT_ORGANIZATION_MESSAGE = ZSA_GOV_URL + "app/organization/selectOrganizationMessage";
    public static final String ORGANIZATION_UPDATE_LICENSE = ZSA_GOV_URL + "app/organization/updateOrganizationLicense";
    public static final String DICTIONARY_GET_ITEM = ZSA_GOV_URL + "app/dictionary/getItemByParentId";
    public static final String ORGANIZATION_GETORGANIZATION_IMG = ZSA_GOV_URL + "app/organization/getOrganizationImg";
    public static final String ORGANIZATION_EDITBILLBOARD = ZSA_GOV_URL + "app/organization/editBillboard";

    public static final String ORGANIZATION_SELECTREGIONBYID = ZSA_GOV_URL + "app/region/selectRegionById";
    public static final String ORGANIZATION_UPDATEORGANIZATION_HOME_MADEFOOD = ZSA_GOV_URL + "app/organization/updateOrganizationHomeMadeFood";
    public static final String ORGANIZATION_UPDATEORGANIZATION_HOME_SELECT_HOME_FOOD = ZSA_GOV_URL + "app/organization/selectOrganizationHomeMadeFood";



    public static final String DICTIONARY_DICTIONARY = ZSA_GOV_URL + "app/dictionary/getDictionaryByType";
    public static final String DICTIONARY_SELECT_GROUO_LIST = ZSA_GOV_URL + "app/dictionary/selectGroupList";
    /**
     * Saves through organization/saveImg, not under dictionary; DICTIONARY_NEW_SAVEIMAGE is the
     * organizationImgDsfxg counterpart.
     */
    public static final String DICTIONARY_SELECT_SAVEIMAGE = ZSA_GOV_URL +"app/organization/saveImg";

    //所有的监督员
    public static final String GET_JGJ_LIST = ZSA_GOV_URL + "app/sysOrganizationDsfxg/getSuperviseList";
    //添加企业
    public static final String ORG_EXAMINE_INSERT = ZSA_GOV_URL + "app/sysOrganizationDsfxg/insertSelective";
    //修改企业
    public static final String ORG_EXAMINE_UPDATE = ZSA_GOV_URL + "app/sysOrganizationDsfxg/update";

    public static final String AUTO_WARN_SET = ZSA_GOV_URL + "app/safetyConfig/insertOrUpdate";
    public static final String AUTO_WARN_SET_DETAIL = ZSA_GOV_URL + "app/safetyConfig/selectDetails";

    public static final String GET_RESULT_LIST_FOR_SPECIAL = ZSA_GOV_URL + "app/checkSpecial/getMyResultList";
    /**
     * Posts to checkJq/newConclusionJfglSave, not to a publicitySave action; SUBMIT_JQ_QUE two
     * constants down is the checkJq publicitySave.
     */
    public static final String PUBLIC_ITY_SAVE = ZSA_GOV_URL + "app/checkJq/newConclusionJfglSave";
    public static final String SUBMIT_NEW_THIRD_CHECK = ZSA_GOV_URL + "app/checkDsf/newConclusionSave";
    public static final String SUBMIT_JQ_QUE = ZSA_GOV_URL + "app/checkJq/publicitySave";


    //监督检查
    public static final String ADD_HOTPOT_CHECK = ZSA_GOV_URL + "app/checkSpecial/newConclusionSave";
    public static final String THIRD_CHECK_COMPANY_LIST = ZSA_GOV_URL + "app/organization/selectBaseListDsf";

    public static final String GET_HOTPOT_INFO = ZSA_GOV_URL + "app/checkSpecial/getStatistics";
    public static final String ADD_HOTPOT_TO_DRAFT = ZSA_GOV_URL + "app/checkSpecial/saveDraft";
    public static final String THIRD_CHECK_DELETE = ZSA_GOV_URL + "app/checkDsf/deleteResult";
    public static final String GET_JF_JL_RESULT = ZSA_GOV_URL + "app/checkJq/getJfjlResult";

    public static final String GET_JF_GL_ORG_LIST = ZSA_GOV_URL + "app/sysOrganizationDsfxg/getJfglOrgList";

    public static final String GET_JF_JL_LIST = ZSA_GOV_URL + "app/checkJq/getJfjlResultList";

    /**
     * Not built on ZSA_GOV_URL; it sits on the zsacom path like LOGOFF_ACCOUNT and is written as a
     * full literal.
     */
    public static final String GET_TOKEN_BY_APPID = "https://www.vendor.example/zsacom/authentication/getTokenByAppId";

}
