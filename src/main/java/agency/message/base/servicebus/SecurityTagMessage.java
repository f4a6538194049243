/*
 * A message whose single data unit is the logged-in user's fingerprint bytes.
 */
package agency.message.base.servicebus;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

import login.LoginCtrl;

/**
 * 安全标签消息
 */
public class SecurityTagMessage extends SimpleMessage{
	

	public SecurityTagMessage(){
		
	}
	
	
	public Vector<DataUnit> convertData(){
		Vector vector = new Vector();
		// When no user is logged in, this fresh 32-byte array is sent instead. Otherwise it is
		// replaced by whatever array the user's fingerprint getter returns.
		byte[] bs = new byte[32];
		
		if(LoginCtrl.getInstance().getLoginMMIUser() != null){
			bs = LoginCtrl.getInstance().getLoginMMIUser().getFingerPrint();
		}
		vector.add(new DataUnit(bs));
		
		return vector;
	}
	
	
	

}
