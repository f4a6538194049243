package agency.message.cmd;

import agency.MidLayerAccessException;
import agency.message.base.DomainManager;
import agency.message.base.HeadBodyMessage;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.cmd.receive.CMDReceiveMessage;
import agency.message.cmd.send.CMDMessageHead;
import agency.message.cmd.send.CMDSendMessageBody;

import java.util.Vector;

/**
 * 用于对远程svr进行cmd操作
 * 
 */
public class CMDAccess
{
	/**
	 * 不指定用户远程调度svr执行命令
	 * 
	 * @param domain
	 *            调度所在域
	 * @param server
	 *            服务器名
	 * @param cmd
	 *            命令详细
	 * @param timeout
	 *            超时时间
	 * @return Vector
	 * @throws MidLayerAccessException
	 */
	public synchronized static Vector remote(String domain, String server, String cmd, int timeout)
			throws MidLayerAccessException
	{
		// Both overloads are static synchronized on CMDAccess, so only one remote command runs at
		// a time.
		return CMDAccess.remote(domain, server, null, cmd, timeout);
	}

	/**
	 * 
	 * 远程调度svr执行命令
	 * 
	 * @param domain
	 *            域名
	 * @param server
	 *            远程服务器名 如:scada scd1-1
	 * @param user
	 *            用户
	 * @param cmd
	 *            命令详细
	 * @param timeout
	 *            超时时间
	 * @return 执行结果
	 * @throws MidLayerAccessException
	 */
	public synchronized static Vector remote(String domain, String server, String user, String cmd, int timeout)
			throws MidLayerAccessException
	{
		CMDMessageHead msgHead = new CMDMessageHead();
		// The length is taken from the trimmed command in the platform default charset, e.g. " ls
		// " counts 2 bytes. setCmd below receives the untrimmed text. A null cmd throws
		// NullPointerException here.
		msgHead.setBodyLength(cmd.trim().getBytes().length);
		msgHead.setPricode(CmdStaticFinals.PRICODE_CMD);
		msgHead.setSeccode(CmdStaticFinals.SECCODE_CMDSEND);

		CMDSendMessageBody body = new CMDSendMessageBody();
		// The body carries fixed placeholder names. Routing uses the server and user arguments
		// passed to sendAndReceive.
		body.setServerName("noneed");
		body.setUserName("noneed");
		body.setCmd(cmd);
		body.setTimeout(timeout);

		HeadBodyMessage message = new HeadBodyMessage();
		message.setMessageHead(msgHead);
		message.setMessageBody(body);

		CMDReceiveMessage msg = new CMDReceiveMessage();

		// This throws ClassCastException if the bus registered as "middata" is not a
		// RequestSyncServiceBus.
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus("middata");

		return (Vector) bus.sendAndReceive(DomainManager.getLocalDomain(), domain, server, user, message, msg);

	}
}
