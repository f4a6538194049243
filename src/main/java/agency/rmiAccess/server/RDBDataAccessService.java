/*
 * Serves the remote call for relational commands: invoke matches one method key, unpacks a
 * three-element Object array and runs RDBDataAccess.RDBCommand, returning its Vector, while any
 * other key returns null.
 */
package agency.rmiAccess.server;

import agency.MidLayerAccessException;
import agency.RDBDataAccess;

import java.io.Serializable;
import java.util.Vector;

import support.interoper.Operate;

/**
 * 同服务器上的RMI服务
 * 同本地调用的实现一样，也调用了<link>RDBDataAccess</link>类
 *  
 */
public class RDBDataAccessService implements Operate {

	/**
	 * 根据方法名调用对应的<link>RDBDataAccess</link>
	 * 
	 * @param methodName 方法名
	 * @param obj 参数
	 * 
	 * @return 方法的返回值
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Serializable invoke(String methodName, Serializable obj) {
		if (methodName.equals("RDBCommand_String_String_String")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			// The array holds sql, rdb and system in that order, but RDBCommand takes rdb before
			// sql.
			String sql = (String) objs[0];
			String rdb = (String) objs[1];
			String system = (String) objs[2];

			try {
				reVec = RDBDataAccess.RDBCommand(rdb, sql, system);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			return reVec;
		}
		return null;
	}

}
