/*
 * Holds compile-time constants: integer request codes from 1000 upward, each tagged by its javadoc
 * with a server action, a small group of transfer-kind codes, and string keys for message
 * attributes, conference extras, account states, action names and list items. Every field is
 * static final with a constant initializer, so javac copies the value into each class that reads
 * it; after a number or string here changes, those classes must be rebuilt or they keep the old
 * value.
 */
package com.lorvato.oftheheart.network;

/**
 * Has no state and no methods; the int fields are constant expressions, so they can serve directly
 * as case labels in a switch.
 */
public class Constant
{
/**
 * Request codes count up by one from here: sendSms is 1000 and login is 1001, 1021 is followed by
 * 1023, and the paging and payment codes at the end jump to 1100 and 1101.
 */
public static final int sendSms = 1000;
/**
 * Many codes share a name with an endpoint field in ServerUrl, such as login and sendSms; the link
 * is by name only, and neither class maps one to the other.
 */
public static final int login = 1001;

	/**
	 * 上传单个文件
	 */
	public static final int upload = 1002;
	/**
	 * 上传头像
	 */
	public static final int updateHeamImg = 1003;
	/**
	 * 改昵称
	 */
	public static final int updateNickname = 1004;
	/**
	 * 改性别
	 */
	public static final int updateSex = 1005;
	/**
	 * 改生日
	 */
	public static final int updateBirthday = 1006;
	/**
	 * 改签名
	 */
	public static final int updateSignature = 1007;
	/**
	 * 通过userID查询正在咨询的订单
	 */
	public static final int selectConsulOrderByUserid = 1008;
	/**
	 * 提现
	 */
	public static final int withdrawalByUserid = 1009;
	/**
	 * 设置默认账户
	 */
	public static final int updatePayTypeByUserid = 1010;
	/**
	 *查询账号
	 */
	public static final int selectAccountByUserId = 1011;
	/**
	 *进入修改个人信息页查询个人信息
	 */
	public static final int selectAppUserById = 1012;
	/**
	 *修改个人信息
	 */
	public static final int updateRealAppUser = 1013;
	/**
	 *点击占卜
	 */
	public static final int selectHomeData = 1014;
	/**
	 *点击更多专业词库
	 */
	public static final int selectMoreWords = 1015;
	/**
	 *我的消息
	 */
	public static final int selectMessageByType = 1016;
	/**
	 *咨询师个人主页
	 */
	public static final int selectConsultorByUserid = 1017;
	/**
	 *发布提问
	 */
	public static final int addAnswerByUserid = 1018;
	/**
	 * 咨询大厅列表
	 */
	public static final int selectConsultorLobby = 1019;
	/**
	 * 文章详情
	 */
	public static final int selectWordsInfoById = 1020;
	/**
	 *评论广场
	 */
	public static final int selectWordsEvaById = 1021;
	/**
	 *词语点赞和取消点赞
	 */
	public static final int wordsPariseByUserid = 1023;
	/**
	 *评论词语提交
	 */
	public static final int addWordsEvaByUserid = 1024;
	/**
	 *评论点赞和取消点赞
	 */
	public static final int wordsEvaPraiseByUserid = 1025;
	/**
	 * 点击项目跳转
	 */
	public static final int selectProjectInfoById = 1026;
	/**
	 * 查看更多项目
	 */
	public static final int selectMoreProjectInfo = 1027;
	/**
	 * 查询所有的占卜师
	 */
	public static final int selectConsultors = 1028;
	/**
	 * 关注和取消关注
	 */
	public static final int fousUserByUserid = 1029;
	/**
	 * 问答列表
	 */
	public static final int selectAnswerList = 1030;
	/**
	 * 问题详情
	 */
	public static final int selectAnswerById = 1031;
	/**
	 * 问题的回复列表
	 */
	public static final int selectAnswerReplayByanswerId = 1032;
	/**
	 * 点击收听回复
	 */
	public static final int updateAnswerReplayByanswerId = 1033;
	/**
	 * 查看是否已经关注
	 */
	public static final int selectFocusByUserid = 1034;
	/**
	 * 方案评价页 -- 提交
	 */
	public static final int addConsulOrderEvaByUserid = 1035;
	/**
	 * 方案评价页 -- 退款原因
	 */
	public static final int addConsulOrderRefundByUserid = 1036;
	/**
	 * 塔罗牌列表
	 */
	public static final int selectPaiList = 1037;
	/**
	 * 咨询师评价列表
	 */
	public static final int selectConsultEvaByUserid = 1038;
	/**
	 * 星座列表
	 */
	public static final int selectTypeByUserid = 1039;
	/**
	 * 发布服务
	 */
	public static final int addConsult = 1040;
	/**
	 * 按订单号查询订单消息
	 */
	public static final int selectConsultOrderByOrdercodeStatus = 1041;
	/**
	 * 支付前信息提交
	 */
	public static final int toinfopay = 1042;
	/**
	 * 根据useid查询自己提问回答列表（我的答案）
	 */
	public static final int selectAnswerListByUserid = 1043;
	/**
	 * 搜索咨询师
	 */
	public static final int selectConsultorsBySearch = 1044;
	/**
	 * （"我的"）我回答的列表
	 */
	public static final int selectConsulOrderListByUserid = 1045;
	/**
	 * 完成订单
	 */
	public static final int updateOrderFinish = 1017;
	/**
	 * 支付方式全部变为未选中
	 */
	public static final int updatePayTypeNullByUserid = 1046;
	/**
	 * 添加占卜回复
	 */
	public static final int addReplayAnswer = 1047;
	/**
	 * 添加环信会话
	 */
	public static final int addHuanMessage = 1048;
	/**
	 * 环信在线列表咨询列表
	 */
	public static final int selectConListByUserid = 1049;
	/**
	 * 环信删除会话
	 */
	public static final int deleteConByUserid = 1050;
	/**
	 * 环信更改在线状态
	 */
	public static final int updateIsOnline = 1051;
	/**
	 * 生日查询星座接口
	 */
	public static final int getCalender = 1052;
	/**
	 *星座
	 */
	public static final int selectTypeData = 1053;

	/**
	 * 列表加载下一页
	 */
	public static final int update = 1100;

	/**
	 * 微信支付
	 */
	public static final int wxPayUrl = 1101;
/**
 * The five transfer-kind codes reuse the numbers 1000 to 1004, the same as sendSms through
 * updateHeamImg; POSTSTRING and login are both 1001, so an int alone does not show which group it
 * came from.
 */
public static final int POSTSTRING = 1001; //提交
public static final int UPLOADFILE = 1002;//上传文件
public static final int DOWNLOADFILE = 1003;//下载
public static final int GETHTML = 1000;//获取文本
public static final int GETIMAGE = 1004;//获取图片

	/**
	 * rong cloud static final variable
	 */
	// 融云发送的红包消息
	public final static String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

	/**
	 * rong cloud end
	 */

	/**
	 * hx cloud static final variable
	 */
	public static final String EXTRA_CONFERENCE_ID = "confId";
	/**
	 * Holds the same key text as MSG_ATTR_CONF_PASS, so in any map or extras bundle the two names
	 * read and write one entry.
	 */
	public static final String EXTRA_CONFERENCE_PASS = "password";
	public static final String EXTRA_CONFERENCE_IS_CREATOR = "is_creator";
	public static final String EXTRA_CONFERENCE_INVITER = "inviter";
	public static final String EXTRA_CONFERENCE_GROUP_ID = "group_id";

	/**
	 * Only the text of these keys matters to sender and receiver, so changing a value breaks
	 * anything written with the old text.
	 */
	public static final String EM_CONFERENCE_TYPE = "em_conference_type";
	public static final String EM_CONFERENCE_ID = "em_conference_id";
	public static final String EM_CONFERENCE_PASSWORD = "em_conference_password";
	public static final String EM_MEMBER_NAME = "em_member_name";
	public static final String EM_CONFERENCE_OP = "em_conference_op";
	/**
	 * Compare incoming text with these values through equals, because == matches only the same
	 * String instance.
	 */
	public static final String OP_INVITE = "invite";
	public static final String OP_REQUEST_TOBE_SPEAKER = "request_tobe_speaker";
	public static final String OP_REQUEST_TOBE_AUDIENCE = "request_tobe_audience";

	/**
	 * MSG_ATTR_CONF_ID is camel case while EXTRA_CONFERENCE_ID is short and the EM_ keys use
	 * underscores, so keys that look alike are not interchangeable.
	 */
	public final static String MSG_ATTR_CONF_ID = "conferenceId";
	public final static String MSG_ATTR_CONF_PASS = "password";
	public final static String MSG_ATTR_EXTENSION = "msg_extension"; // 消息的扩展属性

	/**
	 * A check against these must match the whole string exactly, case included: "conflict" matches
	 * but "Conflict" does not.
	 */
	public final static String ACCOUNT_CONFLICT = "conflict";
	public final static String ACCOUNT_REMOVED = "account_removed";
	public final static String ACCOUNT_FORBIDDEN = "user_forbidden";
	public final static String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
	public final static String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";

	/**
	 * Action names; both sides must use these constants for the text to match.
	 */
	public final static String ACTION_GROUP_CHANAGED = "action_group_changed";
	public final static String ACTION_CONTACT_CHANAGED = "action_contact_changed";

	/**
	 * if is a chat group
	 */
	public static final String GROUP_USERNAME = "item_groups";
	public static final String CHAT_ROOM = "item_chatroom";
	public static final String CHAT_ROBOT = "item_robots";

	/**
	 * new friend invitation
	 */
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
}
