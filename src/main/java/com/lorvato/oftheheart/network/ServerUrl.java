/*
 * Collects the server addresses the app calls: a base host read from a JVM system property with a
 * fallback, static endpoint strings built by appending a path to that base, a few complete
 * addresses that ignore it, and per-instance fields that choose between the base and an alternate
 * host from a stored boolean. Static fields are filled once, in declaration order, when the class
 * is first used, so each endpoint string keeps the base in place at that moment. Only the instance
 * fields see the stored switch.
 */
package com.lorvato.oftheheart.network;

import com.lorvato.oftheheart.utils.SPUtils;

/**
 * Mixes two kinds of state: the static endpoints are shared by the whole process, while useIp,
 * useIpEnabled, ip, agentIp and API are set up again for each new ServerUrl.
 */
public class ServerUrl
{
	/**
	 * System.getProperty returns the second argument when the property is unset. This line must
	 * stay above every endpoint that concatenates defaultIp, since Java rejects a simple-name read
	 * of a static field before its declaration. Assigning defaultIp later does not rewrite those
	 * strings; login, for one, keeps the base seen at class initialization.
	 */
	public static String defaultIp = System.getProperty("oftheheart.server", "http://203.0.113.10");
 	/**
 	 * Alternate host, read only by the instance fields at the end and only when the stored flag is
 	 * true; the static endpoints never use it.
 	 */
 	public String useIp = "http://192.168.100.190:8080";

	/**
	 * This address and the others up to wxPayUrl are complete strings not built from defaultIp, so
	 * setting the system property leaves them unchanged.
	 */
	public static String getHtml = "http://www.391k.com/api/xapi.ashx/info.json";    //get  数据接口
	/**
	 * The get and post notes are labels only; nothing in this class sets or checks the HTTP method
	 * used with any address.
	 */
	public static String getPost = "http://192.168.0.111:8012/app/photo/addAlbum";   //post  数据接口
	public static String uploadFile ="http://203.0.113.20:3000/upload/";  //post  数据接口
	//文件下载
	public static String downloadFile ="http://p.gdown.baidu.com/67327e8c8685bca04ccdd877dea57de6d44a01c4b3dedcf2a3e14a80da15b6c5633bfee4dafdbfc9a23b0541b9c595fabff514f4f95de457c2d85bcf9c73b5f4fdce21e0a06cd1829cfe52a561251e8dd2cda14c3089995a37860ab1619402fe3e143b38212ed7ae6f73caf02cf2b7eb494c21cce868c5abbf05fce5593b27fcdeecc405ba08a97ec964642314f444ff96c586125818c11dd0ef497961b1c8fd24aa654001e8ce1b7da5d826ad0aa21f3651f5e0abd6be3f1538926fee90cd002550638cf98ad3fe3b05ecc7f9fa138fce273455fa5877c35a225c555a91eaa5ce69af76bc1f38d31220c93f73ecd73854cae34f9a1fc070bae0bcdcea929b9e2dc5a65113bc2c41";
	public static String getImage ="http://images.csdn.net/20150817/1.jpg";   //get  数据接口
	/**
	 * 微信支付 统一预下单接口
	 */
	public static String wxPayUrl = "https://api.mch.weixin.qq.com/pay/unifiedorder";


	/**
	 * 短信验证码接口
	 */
	public static String sendSms = defaultIp + "/app/login/sendSms";
	/**
	 * 登陆接口
	 */
	public static String login = defaultIp + "/app/login/login";
	/**
	 * 上传头像接口
	 */
	public static String upload = defaultIp + "/app/user/upload";
	/**
	 * 上传头像接口
	 */
	public static String updateHeamImg = defaultIp + "/app/user/updateHeamImg";
	/**
	 * 改昵称
	 */
	public static String updateNickname = defaultIp + "/app/user/updateNickname";
	/**
	 * 改性别
	 */
	public static String updateSex = defaultIp + "/app/user/updateSex";
	/**
	 * 改生日
	 */
	public static String updateBirthday = defaultIp + "/app/user/updateBirthday";
	/**
	 * 改签名
	 */
	public static String updateSignature = defaultIp + "/app/user/updateSignature";
	/**
	 * 通过userID查询正在咨询的订单
	 */
	public static String selectConsulOrderByUserid = defaultIp + "/app/consult/selectConsulOrderByUserid";
	/**
	 * 提现
	 */
	public static String withdrawalByUserid = defaultIp + "/app/user/withdrawalByUserid";
	/**
	 * 设置默认账户
	 */
	public static String updatePayTypeByUserid = defaultIp + "/app/user/updatePayTypeByUserid";
	/**
	 * 通过userID查询账号
	 */
	public static String selectAccountByUserId = defaultIp + "/app/user/selectAccountByUserId";
	/**
	 * 进入修改个人信息页查询个人信息
	 */
	public static String selectAppUserById = defaultIp + "/app/user/selectAppUserById";
	/**
	 * 修改个人信息
	 */
	public static String updateRealAppUser = defaultIp + "/app/user/updateRealAppUser";
	/**
	 * 点击占卜
	 */
	public static String selectHomeData = defaultIp + "/app/home/selectHomeData";
	/**
	 * 点击更多专业词库
	 */
	public static String selectMoreWords = defaultIp + "/app/home/selectMoreWords";
	/**
	 * 我的消息
	 */
	public static String selectMessageByType = defaultIp + "/app/message/selectMessageByType";
	/**
	 * 咨询师个人主页
	 */
	public static String selectConsultorByUserid = defaultIp + "/app/consult/selectConsultorByUserid";
	/**
	 * 发布提问
	 */
	public static String addAnswerByUserid = defaultIp + "/app/answer/addAnswerByUserid";
	/**
	 * 咨询大厅列表
	 */
	public static String selectConsultorLobby = defaultIp + "/app/home/selectConsultorLobby";
	/**
	 * 文章详情
	 */
	public static String selectWordsInfoById = defaultIp + "/app/home/selectWordsInfoById";
	/**
	 * 评论广场
	 */
	public static String selectWordsEvaById = defaultIp + "/app/home/selectWordsEvaById";
	/**
	 * 词语点赞和取消点赞
	 */
	public static String wordsPariseByUserid = defaultIp + "/app/home/wordsPariseByUserid";
	/**
	 * 评论词语提交
	 */
	public static String addWordsEvaByUserid = defaultIp + "/app/home/addWordsEvaByUserid";
	/**
	 * 评论点赞和取消点赞
	 */
	public static String wordsEvaPraiseByUserid = defaultIp + "/app/home/wordsEvaPraiseByUserid";
	/**
	 * 点击项目跳转
	 */
	public static String selectProjectInfoById = defaultIp + "/app/home/selectProjectInfoById";
	/**
	 * 查看更多项目
	 */
	public static String selectMoreProjectInfo = defaultIp + "/app/home/selectMoreProjectInfo";
	/**
	 * 查询所有的占卜师
	 */
	public static String selectConsultors = defaultIp + "/app/home/selectConsultors";
	/**
	 * 关注和取消关注
	 */
	public static String fousUserByUserid = defaultIp + "/app/home/fousUserByUserid";
	/**
	 * 查询当前用户是否已经被关注
	 */
	public static String selectFocusByUserid = defaultIp + "/app/user/selectFocusByUserid";
	/**
	 * 问答列表
	 */
	public static String selectAnswerList = defaultIp + "/app/answer/selectAnswerList";
	/**
	 * 问题详情
	 */
	public static String selectAnswerById = defaultIp + "/app/answer/selectAnswerById";
	/**
	 * 问题的回复列表
	 */
	public static String selectAnswerReplayByanswerId = defaultIp + "/app/answer/selectAnswerReplayByanswerId";
	/**
	 * 点击收听回复
	 */
	public static String updateAnswerReplayByanswerId = defaultIp + "/app/answer/updateAnswerReplayByanswerId";
	/**
	 * 方案评价页 -- 提交
	 */
	public static String addConsulOrderEvaByUserid = defaultIp + "/app/consult/addConsulOrderEvaByUserid";
	/**
	 * 方案评价页 -- 退款原因
	 */
	public static String addConsulOrderRefundByUserid = defaultIp + "/app/consult/addConsulOrderRefundByUserid";
	/**
	 * 塔罗牌列表
	 */
	public static String selectPaiList = defaultIp + "/app/answer/selectPaiList";
	/**
	 * 咨询师评价列表
	 */
	public static String selectConsultEvaByUserid = defaultIp + "/app/consult/selectConsultEvaByUserid";
	/**
	 * 星座列表
	 */
	public static String selectTypeByUserid = defaultIp + "/app/consult/selectTypeByUserid";
	/**
	 * 发布服务
	 */
	public static String addConsult = defaultIp + "/app/consult/addConsult";
	/**
	 * 按订单号查询订单消息
	 */
	public static String selectConsultOrderByOrdercodeStatus = defaultIp + "/app/consult/selectConsultOrderByOrdercodeStatus";
	/**
	 * 支付前信息提交
	 */
	public static String toinfopay = defaultIp + "/pay/toinfopay";
	/**
	 * 根据useid查询自己提问回答列表（我的答案）
	 */
	public static String selectAnswerListByUserid = defaultIp + "/app/user/selectAnswerListByUserid";
	/**
	 * 搜索咨询师
	 */
	public static String selectConsultorsBySearch = defaultIp + "/app/home/selectConsultorsBySearch";
	/**
	 * （"我的"）我回答的列表
	 */
	public static String selectConsulOrderListByUserid = defaultIp + "/app/consult/selectConsulOrderListByUserid";
	/**
	 * 完成订单
	 */
	public static String updateOrderFinish = defaultIp + "/app/consult/updateOrderFinish";
	/**
	 * 支付方式全部变为未选中
	 */
	public static String updatePayTypeNullByUserid = defaultIp + "/app/user/updatePayTypeNullByUserid";
	/**
	 * 添加占卜回复
	 */
	public static String addReplayAnswer = defaultIp + "/app/user/addReplayAnswer";
	/**
	 * 添加环信会话
	 */
	public static String addHuanMessage = defaultIp + "/app/user/addHuanMessage";
	/**
	 * 环信在线列表咨询列表
	 */
	public static String selectConListByUserid = defaultIp + "/app/consult/selectConListByUserid";
	/**
	 * 环信删除会话
	 */
	public static String deleteConByUserid = defaultIp + "/app/consult/deleteConByUserid";
	/**
	 * 环信更改在线状态
	 */
	public static String updateIsOnline = defaultIp + "/app/user/updateIsOnline";
	/**
	 * 生日查询星座接口
	 */
	public static String getCalender = defaultIp + "/app/user/getCalender";


	/**
	 * 星座
	 */
	public static String selectTypeData =  defaultIp + "/app/home/selectTypeData";

	/**
	 * Evaluated once while each instance is built, with false passed as the default under the key
	 * "isS"; a later change to the stored value reaches only instances created afterwards.
	 */
	public boolean useIpEnabled = SPUtils.getBoolean("isS", false);
	/**
	 * Instance initializers run top to bottom, so useIp and useIpEnabled are already set here:
	 * with the flag true ip is the alternate host, otherwise it is the same string as defaultIp.
	 */
	public String ip = useIpEnabled ? useIp : defaultIp;
	/**
	 * Takes the value of ip at construction; assigning ip afterwards changes neither agentIp nor
	 * API.
	 */
	public String agentIp = ip;
	/**
	 * The chosen host with a fixed mapping path appended; with the flag false this is defaultIp
	 * followed by that path, and static endpoints are never prefixed this way.
	 */
	public String API = agentIp + "/btlcommon/UserCompMapping/";

}
