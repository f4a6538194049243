/*
 * Answers every call through the Operate interface with null, whatever method name or parameters
 * arrive.
 */
package agency.rmiAccess.server;

import java.io.Serializable;

import support.interoper.Operate;

public class CmdAccessClientService implements Operate{
    public Serializable invoke(String methodName, Serializable inParam_) {
        return null;
    }
}
