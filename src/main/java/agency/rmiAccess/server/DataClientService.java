/*
 * Serves data-client calls that are named by a method-name string. invoke matches the name
 * exactly, unpacks the positional Object[] parameter array with casts in the order the name lists,
 * and forwards to the static DataClient methods. A MidLayerAccessException from either read is
 * printed and then rethrown wrapped in a RuntimeException, so the caller sees a failure rather
 * than a null vector. Any name that no branch matches gets null.
 */
package agency.rmiAccess.server;

import agency.MidLayerAccessException;

import java.io.Serializable;
import java.util.Vector;

import support.DataClient;
import support.interoper.Operate;

public class DataClientService implements Operate{
    public Serializable invoke(String methodName,Serializable inParam_){
        if(methodName.equals("RTDBOpen")){
            Boolean ret = null;
            // RTDBOpen expects four strings in order: service, user, password and category. The
            // string DataClient returns goes back as the result.
            Object[] objParam = (Object[])inParam_;
            String serviceName = (String)objParam[0];
            String userName = (String)objParam[1];
            String userPassword = (String)objParam[2];
            String category = (String)objParam[3];

            String clt = DataClient.RTDBOpen(serviceName,userName,userPassword,category);
            return clt;
        }else if(methodName.equals("RTDBRead_String_String_Vector_String_String")){
            Vector ret = null;
            Object[] objParam = (Object[])inParam_;
            String serverName = (String)objParam[0];
            String user = (String)objParam[1];
            Vector names = (Vector)objParam[2];
            String type = (String)objParam[3];
            String dummy = (String)objParam[4];
            try{
                // Only this read overload calls DataClient.getDataClient() before reading. Its
                // result is not kept, so the call counts only for what it does inside DataClient.
                DataClient.getDataClient();
                ret = DataClient.RTDBRead(serverName, user, names, type, dummy);
            }catch(MidLayerAccessException ex){
                ex.printStackTrace();
                throw new RuntimeException(ex);
            }
            return ret;
        }else if(methodName.equals("RTDBRead_String_String_int_int_Vector_String_String")){
            Vector ret = null;
            Object[] objParam = (Object[])inParam_;
            String serverName = (String)objParam[0];
            String user = (String)objParam[1];
            // Both counts travel as Integer objects and are unboxed here. A null in slot 2 or slot
            // 3 throws NullPointerException before any read starts.
            int lastsecs = ((Integer)objParam[2]).intValue();
            int isRead = ((Integer)objParam[3]).intValue();
            Vector names = (Vector)objParam[4];
            String type = (String)objParam[5];
            String dummy = (String)objParam[6];
            try{
                ret = DataClient.RTDBRead(serverName, user, lastsecs, isRead, names, type, dummy);
            }catch(MidLayerAccessException ex){
                ex.printStackTrace();
                throw new RuntimeException(ex);
            }
            return ret;
        }
        // Unmatched method names fall through to null.
        return null;
    }
}
