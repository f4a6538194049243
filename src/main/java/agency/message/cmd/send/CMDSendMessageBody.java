package agency.message.cmd.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageBody;
import agency.message.cmd.CmdStaticFinals;

import java.util.Vector;

/**
 * 远程命令消息体：服务器名、用户名（各40字节），命令（长度即消息头中的bodyLength），超时时间
 */
public class CMDSendMessageBody extends SendMessageBody
{

	private String serverName = "";

	private String userName = "";

	private String cmd = "";

	private int timeout;

	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	public Vector convertData()
	{
		Vector v = new Vector();
		DataUnit server = new DataUnit(serverName);
		server.setDataLength(CmdStaticFinals.STRING_LENGTH);
		v.add(server);
		DataUnit user = new DataUnit(userName);
		user.setDataLength(CmdStaticFinals.STRING_LENGTH);
		v.add(user);
		v.add(new DataUnit(cmd.trim()));
		v.add(new DataUnit((short) 4, timeout));
		return v;
	}

	public void setServerName(String serverName)
	{
		this.serverName = serverName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setCmd(String cmd)
	{
		this.cmd = cmd;
	}

	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
	}
}
